/*
 * Paging works through a find handle: getLeaveWordRecords reads under one handle and
 * deleteLeaveWords is passed one as well. loadLeaveWordRecords starts a load with or without a
 * progress display, and getLeaveWordInfos returns the messages held.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/** A door station's leave-word messages: read (more after a find handle), played, and the search closed. */
public interface ILeaveWordPresenter extends IBasePresenter {
    void loadLeaveWordRecords(boolean isProgress);

    void getLeaveWordRecords(long findHandle);

    void deleteLeaveWords(long findHandle);

    List<LeaveWordInfo> getLeaveWordInfos();

    /** What the file player needs to play one of them. */
    Bundle getPlaybackBundle();
}
