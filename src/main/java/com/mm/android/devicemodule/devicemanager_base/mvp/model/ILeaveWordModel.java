/*
 * Contract for paging through leave-word messages. The first query opens a search over a day
 * range, later queries continue from a find handle, and deleteLeaveWords takes that handle to end
 * the search.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

/**
 * A door station's leave-word messages over its SDK. A read answers with what 1 and, in its data,
 * the messages ("leaveWordInfos"), their record files ("recordfile_infos") and the find handle of
 * the next page ("findHandle", 0 when there is none); else with the SDK's error code.
 */
public interface ILeaveWordModel {
    void queryLeaveWordRecords(long startYear, long startMonth, long startDay, int endYear, int endMonth, int endDay,
                               int deviceId, int channelId, Handler handler);

    void queryMoreLeaveWordRecords(int deviceId, Handler handler, long findHandle);

    void deleteLeaveWords(long findHandle, Handler handler);
}
