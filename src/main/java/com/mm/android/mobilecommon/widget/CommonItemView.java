/*
 * Lays out a settings row in code as one horizontal LinearLayout with a fixed child order: title,
 * optional help text, spinner, error mark, switch, value text, arrow. The show methods set
 * visibilities so that spinner, error mark and switch act as alternatives in one slot. A single
 * listener field receives the switch, error and help taps. The bottom divider is painted in
 * onDraw, which is why drawing is switched on for this layout.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

/**
 * Settings row: a title (android:text in XML or showTitle), followed by a help mark when
 * android:hint gives one, and on the right an optional switch
 * (shown from the start with android:checkable="true" in XML, or by showSwitch),
 * a loading spinner or an error mark (tapped to retry), a value text and an arrow. Toggling the switch reports the state it had before the tap
 * and leaves the switch as it was, so the caller shows the new state once it is applied.
 */
public class CommonItemView extends LinearLayout {

    /** Each caller overrides what its row offers: the switch, or a retry on the error mark. */
    public interface OnCommonItemClickListener {
        default void onSwitchClick(boolean isOpen) {
        }

        default void onErrorClick() {
        }

        /** The help mark beside the title was tapped. */
        default void onTitleRightIconClick() {
        }
    }

    private final TextView titleView;
    private final Switch switchView;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final TextView rightContent;
    private final ImageView rightArrow;
    private final Paint dividerPaint = new Paint();
    /**
     * Whether onDraw paints the bottom line; off until showDivider(true).
     */
    private boolean divider;
    private OnCommonItemClickListener listener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // 16dp at the sides and 8dp at top and bottom; at density 3 that is 48 and 24 px.
        setPadding(padding, padding / 2, padding, padding / 2);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title take all the space the right-hand items leave,
        // which pushes them to the end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        boolean checkable = false;
        CharSequence help = null;
        if (attrs != null) {
            // The array index is what is read below: 0 text, 1 checkable, 2 hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable, android.R.attr.hint});
            titleView.setText(a.getText(0));
            checkable = a.getBoolean(1, false);
            help = a.getText(2);
            a.recycle();
        }
        if (help != null) {
            TextView helpView = new TextView(context);
            helpView.setText(help);
            helpView.setPadding(padding / 2, 0, padding / 2, 0);
            helpView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTitleRightIconClick();
                }
            });
            // Index 1 puts it directly after the title.
            addView(helpView, 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        loadingView = new ProgressBar(context);
        // The spinner and arrow are 1.5 times the padding, 24dp; at density 2, 32 + 16 = 48 px.
        int size = padding + padding / 2;
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(size, size));

        errorView = new TextView(context);
        errorView.setText("!");
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchView = new Switch(context);
        switchView.setVisibility(checkable ? VISIBLE : GONE);
        switchView.setOnClickListener(v -> {
            // The Switch has already toggled itself before this listener runs, so negating
            // recovers the state before the tap, and setting it back undoes the toggle. Off and
            // tapped: isChecked is true, wasOpen is false, the switch returns to off and the
            // listener gets false.
            boolean wasOpen = !switchView.isChecked();
            switchView.setChecked(wasOpen);
            if (listener != null) {
                listener.onSwitchClick(wasOpen);
            }
        });
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onErrorClick();
            }
        });

        rightContent = new TextView(context);
        rightContent.setVisibility(GONE);
        addView(rightContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightArrow = new ImageView(context);
        rightArrow.setImageResource(R.drawable.common_list_access_n);
        rightArrow.setVisibility(GONE);
        addView(rightArrow, new LayoutParams(size, size));
        dividerPaint.setColor(Color.LTGRAY);
        // A LinearLayout with no background skips onDraw by default, and the divider would then
        // never be painted.
        setWillNotDraw(false);
    }

    /** Text on the right (a value); clears loading and error marks. */
    public void showRightContent(String content) {
        // Spinner and error mark are cleared, but the switch keeps its visibility.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        rightContent.setText(content);
        rightContent.setVisibility(VISIBLE);
    }

    public void showRightArrow(boolean show) {
        rightArrow.setVisibility(show ? VISIBLE : GONE);
    }

    /** A line along the row's bottom. */
    public void showDivider(boolean show) {
        divider = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (divider) {
            // One pixel high at the very bottom, across the full width including padding.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }

    public void showSwitch(boolean show) {
        switchView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether the switch is on. */
    public boolean getSwitchOpen() {
        // After a tap this is still the old state, until the caller sets the new one.
        return switchView.isChecked();
    }

    public void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the switch in the given state (or hides it) and clears loading and error marks.
     */
    public void showSwitch(boolean show, boolean isOpen) {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        // setChecked does not fire the click listener, so showing a state reports no tap.
        switchView.setChecked(isOpen);
        switchView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * While loading the spinner replaces the switch.
     */
    public void showLoading(boolean show) {
        // Hiding the spinner does not bring the switch back; showSwitch does that.
        loadingView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            switchView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
    }

    /**
     * The error mark replaces the switch and the spinner.
     */
    public void showErrorView(boolean show) {
        // Hiding the error mark leaves the switch and spinner hidden as well.
        errorView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            switchView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener; with null, every tap is ignored because each call site checks
     * for it.
     */
    public void setOnCommonItemClickListener(OnCommonItemClickListener listener) {
        this.listener = listener;
    }
}
