/*
 * Extends IBaseView with void callbacks that carry AlarmPartEntity and TelriLorAreaStatus lists,
 * ArcDeviceAreaModeReq requests, ArcSetModeBean settings and plain int codes. It also has
 * argument-free calls for loading, error, success and dismissal.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcModeView extends IBaseView {
    void dismissModeDialog();

    void showAlarmParts(List<AlarmPartEntity> list);

    void showAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void showAreaStatus(List<TelriLorAreaStatus> list);

    /**
     * showModeChanged and showModeFailure take the same ArcDeviceAreaModeReq and ArcSetModeBean
     * pair, so only the method name separates the two calls.
     */
    void showModeChanged(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean);

    void showModeCode(int mode);

    void showModeError();

    void showModeFailure(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean);

    void showModeIndex(int index);

    void showModeLoading();

    void showModeResult(int result, ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void showSetModeSuccess();
}
