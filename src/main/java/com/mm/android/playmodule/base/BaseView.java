/*
 * Gives play control bars one click target. Every button made by addButton reports to this view's
 * onClick, which subclasses override and tell apart by the view passed in.
 */
package com.mm.android.playmodule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;

/**
 * Base of the play control bars: a FrameLayout that subclasses inflate their layout into. Clicks
 * on child views wired to this view arrive in onClick.
 */
public class BaseView extends FrameLayout implements View.OnClickListener {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** An icon button at the end of row, its clicks coming to onClick. */
    protected ImageView addButton(LinearLayout row, int icon) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setBackgroundResource(R.drawable.play_button_selected_bg);
        button.setOnClickListener(this);
        // Width 0 with weight 1 shares the row equally, so four buttons each get a quarter of its
        // width whatever their icons.
        row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /**
     * Subclasses handle their own buttons; this base has none.
     */
    @Override
    public void onClick(View v) {
    }
}
