/*
 * Wraps a list of DoorAccessTempPwdBean that starts empty, so it is never null unless
 * setTempPwdList(null) is called. The getter returns the live list.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

import java.util.ArrayList;
import java.util.List;

/** The temporary passwords a device keeps. */
public class DoorAccessTempPwdList {
    private List<DoorAccessTempPwdBean> tempPwdList = new ArrayList<>();

    public List<DoorAccessTempPwdBean> getTempPwdList() { return tempPwdList; }
    public void setTempPwdList(List<DoorAccessTempPwdBean> tempPwdList) { this.tempPwdList = tempPwdList; }
}
