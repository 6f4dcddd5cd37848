/*
 * Gives the same row and behaviour as PlayCenterControlView but takes the full-screen button out
 * of the layout. The button still exists, so setFullScreenState still works on it.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The compact middle control row: talk only, without the full-screen button.
 */
public class PlayCenterControlLiteView extends PlayCenterControlView {

    public PlayCenterControlLiteView(Context context) {
        this(context, null);
    }

    public PlayCenterControlLiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE rather than INVISIBLE lets the other four buttons share its space through their
        // weights.
        fullScreen.setVisibility(View.GONE);
    }
}
