/*
 * Passes its content view and size straight to StreamPopWindow and adds no behaviour of its own.
 */
package com.mm.android.playmodule.views.popwindow;

import android.view.View;

/**
 * The phone variant of the stream pop-up, with the compact stream settings layout.
 */
public class StreamSettingPopWindow extends StreamPopWindow {

    protected StreamSettingPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
