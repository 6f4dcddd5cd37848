/*
 * Recording-query provider. Every call except filterRecords and getRecordCount is void and takes a
 * Handler for its result. Those calls take either a RecReqParams bundle or explicit device and
 * channel ids, while the two exceptions return their value directly.
 */
package app.record;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

public interface RecordService<T> extends IBaseProvider {

    void queryRecordFile(RecReqParams params, Handler handler);

    /**
     * The channel is an int here but a String in queryRecordPage, queryRecordsByEvent,
     * queryEventRecords and queryRecordEvents, so callers convert to match each signature.
     */
    void queryChannelRecords(String deviceId, int channelId, int enable, Handler handler);

    void queryRecordSummary(RecReqParams params, Handler handler);

    List<RecordInfo> filterRecords(List<RecordInfo> records);

    void queryRecordPage( String deviceId, String channelId, int index, int count, RecordInfo.RecordEventType eventType, Handler handler);

    int getRecordCount();

    void queryRecordList(RecReqParams params, Handler handler);

    void queryRecordByTime(RecReqParams params, int time, Handler handler);

    /**
     * Times are int here and in queryRecordByTime but long in queryEventRecords, so a caller
     * holding long times must narrow them for these two calls.
     */
    void queryRecordsInRange(RecReqParams params, int startTime, int endTime, Handler handler);

    void queryRecordsByEvent(List<RecordInfo> records, String channelId, String deviceId, RecordInfo.RecordEventType eventType, Handler handler);

    void downloadRecord(RecReqParams params, int index, Handler handler);

    void queryEventRecords(String channelId, String deviceId, RecordInfo.RecordEventType eventType, long startTime, long endTime, Handler handler);

    void queryRecordEvents(String channelId, String deviceId, int index, int count,  Handler handler);
}
