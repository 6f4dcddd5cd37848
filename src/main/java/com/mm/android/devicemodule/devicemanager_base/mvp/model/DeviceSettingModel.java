/*
 * Issues four device requests to the provider from Providers.getSaasProvider(), each wrapped in a
 * BaseRxOnSubscribe and started with RxThread.createThread. Every task posts the provider's result
 * to the passed LCBusinessHandler as a message with what 1. The online check and the security
 * update post a boolean, the arm-mode change an ArcSetModeBean, and the serial lookup a String. No
 * task checks the handler for null, and a BusinessException from the provider skips the post.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.List;

import app.manager.Providers;

public class DeviceSettingModel implements AwakeSettingView {

    @Override
    public void checkDeviceOnline(String deviceId, LCBusinessHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isOnline = Providers.getSaasProvider().checkDeviceOnline(deviceId, 15000);
                handler.obtainMessage(1,  isOnline).sendToTarget();
            }
        };
        new RxThread().createThread(onSubscribe);
    }

    @Override
    public void setAreaMode(ArcDeviceAreaModeReq areaModeReq, LCBusinessHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The request's profile value goes to setArmMode in the alarm-serial position,
                // with the mode, the arm operation and the room ids passed as the areas.
                String deviceId = areaModeReq.getDeviceId();
                String devUser = areaModeReq.getDevUser();
                String devPassword = areaModeReq.getDevPassword();
                LogUtil.i("devPassword decode");
                String alarmSN = areaModeReq.getProfile();
                String areaMode = areaModeReq.getMode();
                String armOperate = areaModeReq.getArmOperate();
                List<Integer> areas = areaModeReq.getRoomIds();
                ArcSetModeBean result = Providers.getSaasProvider().setArmMode(deviceId, devUser, devPassword, alarmSN, areaMode, armOperate, areas, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(onSubscribe);
    }

    @Override
    public void updateDevicePassword(String deviceId, String devUser, String devPassword, String type, LCBusinessHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // type is forwarded unchanged to updateDeviceSecurity; this model does not check
                // it.
                boolean result = Providers.getSaasProvider().updateDeviceSecurity(deviceId, devUser, devPassword, type, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(onSubscribe);
    }

    @Override
    public void getDeviceSerial(String deviceId, LCBusinessHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String result = Providers.getSaasProvider().getDeviceSerial(deviceId, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(onSubscribe);
    }
}
