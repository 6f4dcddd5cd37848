/*
 * Holds the view of a channel list and adds nothing to BasePresenter; the view itself shows the
 * channels.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.contract.ChannelView;
import com.mm.android.mobilecommon.mvp.BasePresenter;

/** The presenter of a channel list (ChannelAdapter's rows), whose view shows the channels. */
public class ChannelPresenter<T extends ChannelView> extends BasePresenter<T> {

    public ChannelPresenter(T view) {
        super(view);
    }
}
