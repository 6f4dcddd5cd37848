/*
 * showTempPasswordInfo passes the two flags with the password and its time range as strings.
 * reloadTempPasswordData takes no arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** Shows the temporary password read (whether one is set and expired) and reloads it once set. */
public interface TempPasswordViewContract extends IBaseView {
    void showTempPasswordInfo(boolean isSet, boolean isExpired, String tempPassword, String startTime, String endTime);

    void reloadTempPasswordData();
}
