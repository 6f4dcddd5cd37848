/*
 * Presenter contract covering a device's online mode, type, loading, refresh, delete, open,
 * connect, naming, index and saved-state restore.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper.DeviceType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceOpenPresenter extends IBasePresenter {
    void setOnlineMode(boolean onlineMode);

    void setDeviceType(DeviceType deviceType);

    /**
     * setDeviceType takes a DeviceType, but this getter returns an int, so callers compare the
     * result against int values.
     */
    int getDeviceType();

    void startLoad();

    void refreshDevice();

    void deleteDevice(Device deviceEntity);

    void openDevice(Device deviceEntity, Context context);

    /**
     * Receives two strings, a ttsToken and a code.
     */
    void connectDevice(String ttsToken, String code);

    void saveName(String deviceName);

    boolean isOnline();

    void setIndex(int index, boolean bConnectType);

    /**
     * If the caller passes the activity's savedInstanceState, the Bundle is null on a first
     * launch. It arrives together with a request code.
     */
    void restoreState(Bundle savedInstanceState, int requestCode);
}
