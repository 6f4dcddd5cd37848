/*
 * Presenter contract for device channels, with a getter for the device and a refresh call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface DeviceChannelPresenter extends IBasePresenter {
    /**
     * Returns the concrete ArrayList type rather than List, while setChannelNames accepts any List
     * of names.
     */
    ArrayList<String> getChannelList();

    DeviceEntity getDevice();

    void refreshChannels();

    void setChannelNames(List<String> names);
}
