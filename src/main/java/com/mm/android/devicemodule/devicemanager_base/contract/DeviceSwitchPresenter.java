/*
 * Presenter contract for switches: query calls for alarm, push and record state or all of them at
 * once, and setters for alarm, motion, push and record.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSwitchPresenter extends IBasePresenter {
    void queryAlarmState();

    void queryAllStates();

    void queryPushState();

    void queryRecordState();

    void setAlarmState(boolean enabled);

    void setMotionState(boolean enabled);

    void setPushEnabled(boolean enabled);

    void setRecordState(boolean enabled);
}
