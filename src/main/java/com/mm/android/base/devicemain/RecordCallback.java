/*
 * Callback that fills a record list for the given request parameters and receives record events.
 */
package com.mm.android.base.devicemain;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

public interface RecordCallback {
    int queryRecords(RecReqParams recReqParams, List<RecordInfo> list);

    void onRecordEvent(long value, Object data);
}
