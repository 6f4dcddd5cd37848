/*
 * Subclass of PlayFloatView with no behaviour of its own: both constructors hand straight to the
 * parent, so showing, hiding and tap-to-close work exactly as there.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating panel of the compact preview layout; it behaves like PlayFloatView.
 */
public class PlayFloatLiteView extends PlayFloatView {

    public PlayFloatLiteView(Context context) {
        super(context);
    }

    public PlayFloatLiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
