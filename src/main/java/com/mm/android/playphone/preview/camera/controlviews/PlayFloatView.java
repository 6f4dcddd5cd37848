/*
 * Keeps one centred text panel inside a view that starts hidden. show remembers the mode, writes
 * its enum name on the panel and makes the whole view visible. hide closes only when asked for the
 * mode currently shown, while hideAll and a tap on the panel clear the remembered mode and hide
 * unconditionally.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

/**
 * Floating panel over the landscape preview for one setting at a time (preset, stream, split,
 * zoom, rotate, net adapt or colour). A tap on the panel closes it.
 */
public class PlayFloatView extends BaseView {

    public enum FloatMode {
        preset,
        stream,
        split,
        zoom,
        rotate,
        netadapt,
        color
    }

    protected PreviewPresenter presenter;
    private final TextView panel;
    private FloatMode shown;

    public PlayFloatView(Context context) {
        this(context, null);
    }

    public PlayFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new TextView(context);
        panel.setGravity(Gravity.CENTER);
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(0x99000000);
        // Clicks on the panel come back to onClick here, which is what makes any tap close the
        // floating view.
        panel.setOnClickListener(this);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    public void show(FloatMode mode) {
        shown = mode;
        // The panel text is the raw enum constant name, e.g. show(FloatMode.netadapt) displays
        // netadapt.
        panel.setText(mode.name());
        setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel if it shows mode.
     */
    public void hide(FloatMode mode) {
        // shown is null after hideAll, so a later hide of any mode does nothing; hide(null) in
        // that state matches and simply hides again.
        if (shown == mode) {
            hideAll();
        }
    }

    public void hideAll() {
        shown = null;
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        hideAll();
    }
}
