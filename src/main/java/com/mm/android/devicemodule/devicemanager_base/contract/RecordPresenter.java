/*
 * Presenter contract with a schedule call, a connection by IP and port, and a delete keyed by a
 * string.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RecordPresenter extends IBasePresenter {
    /**
     * The start time is a String, and the two ids are ints.
     */
    void setSchedule(String startTime, int deviceId, int id);

    void connectPort(String ip, int port);

    void deleteRecord(String group);
}
