package com.mm.android.playmodule.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.base.PBRecordType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.play.core.module.R;
import app.play.core.module.mvp.model.RecordModel;
import app.play.core.module.mvp.model.RecordModelImpl;
import app.play.view.RecordQueryPresenter;
import app.play.view.RecordQueryView;

/**
 * One day's recordings of a channel ("devSN" the Device, "channelNum" the channel), of a record
 * type, from the device, listed each time the screen shows; each hour of them under a title row. previous (resetQuery) and next
 * (refreshRecords) go a day back and on. The recordings played from here are handed to the player
 * under "PLAYBACK_RECORD_INFOS_PLAY".
 */
public class PlayBackRecordPresenter<T extends RecordQueryView> extends BasePresenter<T> implements RecordQueryPresenter {
    public static final String RECORDS_KEY = "PLAYBACK_RECORD_INFOS_PLAY";
    private final RecordModel model = new RecordModelImpl();
    private final List<NET_RECORDFILE_INFO> records = new ArrayList<>();
    private Device device;
    private int channel;
    private Date date = new Date();
    private PBRecordType recordType;

    public PlayBackRecordPresenter(T view) {
        super(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        if (intent == null || mView.get() == null) {
            return;
        }
        device = (Device) intent.getSerializableExtra("devSN");
        channel = intent.getIntExtra("channelNum", 0);
        recordType = new PBRecordType(mView.get().getContextInfo().getString(R.string.pb_record_all), -1);
    }

    /** The screen is shown: the day in force is listed (again). */
    @Override
    public void onResume() {
        queryRecords(date, recordType);
    }

    /** A PaaS device: its recordings come by serial number through the cloud. */
    @Override
    public boolean isSearching() {
        return device != null && device.getCloudDevice() != null && device.getCloudDevice().getDevPlatform() == 2;
    }

    @Override
    public void queryRecords(Date date, PBRecordType eventType) {
        T view = mView.get();
        if (view == null) {
            return;
        }
        this.date = date;
        this.recordType = eventType;
        Calendar day = TimeUtils.date2Calendar(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long begin = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis();
        view.setLoadingState(true);
        // The device's search can take seconds, so it runs off the main thread; its answer is shown
        // there, unless the screen is gone or another day or type was asked for meanwhile.
        Handler main = new Handler(Looper.getMainLooper());
        ThreadPool.submit(() -> {
            List<NET_RECORDFILE_INFO> found = model.queryRecordFiles(device, channel, eventType.getRecordType(), begin, end, isSearching());
            main.post(() -> {
                T shown = mView.get();
                if (shown == null || date != this.date || eventType != this.recordType) {
                    return;
                }
                records.clear();
                records.addAll(found);
                List<RecordFileInfo> rows = new ArrayList<>();
                String hour = null;
                for (NET_RECORDFILE_INFO record : records) {
                    String recordHour = TimeUtils.date2String(new Date(Math.max(begin, record.startTime)), "HH:00");
                    if (!recordHour.equals(hour)) {
                        hour = recordHour;
                        rows.add(new RecordFileInfo(hour));
                    }
                    rows.add(new RecordFileInfo(record));
                }
                shown.setLoadingState(false);
                shown.showRecordInfo(TimeUtils.date2String(date, "yyyy/MM/dd"), eventType.getRecordTypeStr(), -1);
                shown.showRecordFiles(rows);
            });
        });
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public boolean isRecordLoaded() {
        return !records.isEmpty();
    }

    /** The day before. */
    @Override
    public void resetQuery() {
        queryRecords(new Date(date.getTime() - 24L * 3600 * 1000), recordType);
    }

    @Override
    public List<NET_RECORDFILE_INFO> getRecordFiles() {
        return records;
    }

    /** Recordings are listed, not played, here. */
    @Override
    public boolean isRecordPlaying() {
        return false;
    }

    /** What the player needs: the device, the channel and (held aside) the day's recordings. */
    @Override
    public Bundle getArguments() {
        WeakDataHolder.getInstance().saveData(RECORDS_KEY, records);
        Bundle bundle = new Bundle();
        bundle.putSerializable("devSN", device);
        bundle.putInt("channelId", channel);
        return bundle;
    }

    /** The day after. */
    @Override
    public void refreshRecords() {
        queryRecords(new Date(date.getTime() + 24L * 3600 * 1000), recordType);
    }

    @Override
    public int getRecordIndex() {
        return channel;
    }

    @Override
    public PBExtandInfo getExtendInfo() {
        return new PBExtandInfo(date, recordType);
    }

    /** No device here has its record search restricted. */
    @Override
    public boolean isQueryEnabled() {
        return false;
    }

    @Override
    public void uninit() {
        records.clear();
    }
}
