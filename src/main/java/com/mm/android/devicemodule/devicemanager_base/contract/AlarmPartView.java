/*
 * View contract for alarm parts: a presenter can hide the list, show a count, show an empty state,
 * or pass in a list of AlarmPartEntity.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AlarmPartView extends IBaseView {

    void hideAlarmParts();

    void showAlarmPartCount(int count);

    void showAlarmPartEmpty();

    void showAlarmParts(List<AlarmPartEntity> list);
}
