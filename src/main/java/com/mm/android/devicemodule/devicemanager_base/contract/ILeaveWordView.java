/*
 * Two list calls, show and append, each take the messages with a timestamp. finishRefreshing
 * carries nothing, and showNoDevice carries an int total.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

/** Shows the messages by day (the first page, or all read so far), and that none could be read. */
public interface ILeaveWordView extends IBaseView {
    void showLeaveWordInfos(ArrayList<LeaveWordInfo> leaveWordInfos, long timestamp);

    void appendLeaveWordInfos(ArrayList<LeaveWordInfo> leaveWordInfos, long timestamp);

    void finishRefreshing();

    void showNoDevice(int total);
}
