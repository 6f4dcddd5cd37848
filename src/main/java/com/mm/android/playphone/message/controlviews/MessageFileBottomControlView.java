/*
 * Portrait bottom bar for a message's video; it behaves exactly like the file player's bar it
 * extends and offers only the constructor that takes attributes.
 */
package com.mm.android.playphone.message.controlviews;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.android.playphone.pfile.controlviews.FileBottomControlView;

/**
 * Bottom bar of a message's video in portrait: the file player's bar.
 */
public class MessageFileBottomControlView extends FileBottomControlView {

    public MessageFileBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
