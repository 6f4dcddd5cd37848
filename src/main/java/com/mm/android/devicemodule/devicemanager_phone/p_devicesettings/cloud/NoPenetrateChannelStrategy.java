/*
 * Keeps XvrChannelStrategy's channel fetch, list and swipe menu; only the add-channel entry is
 * hidden.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.view.View;
import android.widget.TextView;

/** A recorder of one's own the cloud cannot reach through: its channels shown and edited, none added. */
public class NoPenetrateChannelStrategy extends XvrChannelStrategy {
    @Override
    public void initAddChannelView(TextView addChannel) {
        addChannel.setVisibility(View.GONE);
    }
}
