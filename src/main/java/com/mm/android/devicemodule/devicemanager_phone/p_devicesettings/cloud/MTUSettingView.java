/*
 * Callbacks through which MTUSettingActivity receives the MTU values, the editable entity and the
 * save outcome.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** Shows the MTUs read (null: the device gave none) and whether a set was taken. */
public interface MTUSettingView extends IBaseView {
    void showPhoneNetMtu(int mtu);

    void showDeviceNetMtu(Integer mtu);

    /**
     * The entity given here is the one the activity later edits and sends back on save.
     */
    void showDeviceMtuEntity(DeviceMtuEntity entity);

    void showSetResult(boolean success);

    void showErrorInfo(String error);
}
