/*
 * Extends IBaseView with one callback that hands the view a List of Channel, matching
 * ChannelSelectView's single method.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelView extends IBaseView {
    void showChannels(List<Channel> list);
}
