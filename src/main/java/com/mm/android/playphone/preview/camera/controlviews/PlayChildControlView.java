/*
 * Base class for the overlays placed over the play window. It holds the presenter and the control
 * type, and setControlType stores the type before calling the subclass hook, so the hook and
 * getControlType always agree. getViewParams gives every overlay the same full-width placement at
 * the bottom of a RelativeLayout.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.widget.RelativeLayout;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

/**
 * A small control laid over the bottom of the play window for one function, chosen by its
 * control type. The host keeps a Boolean tag on it saying whether it is attached.
 */
public abstract class PlayChildControlView extends BaseView {
    protected PreviewPresenter presenter;
    /**
     * Zero until setControlType is called.
     */
    protected int controlType;

    public PlayChildControlView(Context context) {
        super(context);
        // Starts as Boolean.FALSE, the not-attached value of the tag the host keeps on this view.
        setTag(Boolean.FALSE);
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    public void setControlType(int controlType) {
        // Stored first, so onControlTypeChanged can read the field as well as its argument.
        this.controlType = controlType;
        onControlTypeChanged(controlType);
    }

    public int getControlType() {
        return controlType;
    }

    /**
     * Full width at the bottom of the play window container.
     */
    public RelativeLayout.LayoutParams getViewParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Shows the controls of controlType.
     */
    protected abstract void onControlTypeChanged(int controlType);
}
