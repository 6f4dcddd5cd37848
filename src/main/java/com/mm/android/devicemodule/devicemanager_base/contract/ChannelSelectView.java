/*
 * Extends IBaseView with one callback that hands the view a List of Channel; ChannelView declares
 * the same shape.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelSelectView extends IBaseView {
    void showChannelList(List<Channel> list);
}
