/*
 * Declares the operations of a device-list model: handler setup and release, login and password
 * changes, channel and state queries, adding, deleting and syncing devices, building menu items
 * and saving stream configs.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;

import java.util.List;

public interface DeviceListCallback {

    /**
     * Only getMenuItems returns a value; every other method is void and most receive a Handler
     * alongside their inputs.
     */
    void setHandler(DHBaseHandler handler);

    void release();

    void setDeviceTypeEnabled(DeviceConstantHelper.DeviceType devType, boolean enabled, Handler handler);

    void queryChannels(List<Device> deviceList, Handler handler);

    void addCloudDevices(List<DeviceEntity> deviceResults, Handler handler);

    void loginDevice(Handler handler, String deviceId, String devUser, String devPassword);

    void modifyDevicePassword(Handler handler, String deviceId, String devUser, String devPassword);

    void getDeviceInfoByChannel(Handler handler, String deviceId, int channel, String alarmSN);

    void deleteDevices(List<Device> deviceList, Handler handler);

    void syncDevices(List<Device> deviceList, Handler handler);

    void getCloudDeviceState(String dev, String alarmSN, Handler handler);

    List<NewMenuItem> getMenuItems(String[] dataSource);

    /**
     * saveStreamConfigs is the only method here that takes a Context and no Handler.
     */
    void saveStreamConfigs(final Context context, final List<DeviceStreamConfig> streamConfigs);

}
