/*
 * Contract for a device's settings requests. Each takes the ids or values it needs plus an
 * LCBusinessHandler that receives the answer, so implementations return nothing and report back
 * through the handler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;

/** A device's settings requests (online check, area modes, password, serial); results arrive as what 1. */
public interface AwakeSettingView {
    void checkDeviceOnline(String deviceId, LCBusinessHandler handler);

    void setAreaMode(ArcDeviceAreaModeReq areaModeReq, LCBusinessHandler handler);

    void updateDevicePassword(String deviceId, String devUser, String devPassword, String type, LCBusinessHandler handler);

    void getDeviceSerial(String deviceId, LCBusinessHandler handler);
}
