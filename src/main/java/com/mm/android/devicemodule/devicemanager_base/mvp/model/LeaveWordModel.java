/*
 * Queries the door station's record files for a day range through the NetSDK on a new thread. It
 * keeps the files whose name contains the leave-message folder, turns each into a LeaveWordInfo
 * and posts it together with its raw record to the handler. Login comes from the device's cached
 * LoginHandle, and a missing handle or handle 0 fails the read. Because the whole range arrives at
 * once, the paging and closing calls answer at once with an empty page and with success.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Leave-word messages are the door station's recordings under its "LeaveMsg" folder, read at once
 * for the days asked (so there is never a next page); each one's capture is its file name with
 * ".jpg" for ".dav".
 */
public class LeaveWordModel implements ILeaveWordModel {
    private final Context context;

    public LeaveWordModel(Context context) {
        this.context = context;
    }

    @Override
    public void queryLeaveWordRecords(long startYear, long startMonth, long startDay, int endYear, int endMonth, int endDay,
                                      int deviceId, int channelId, Handler handler) {
        new Thread(() -> {
            Device device = DeviceManager.instance().getDeviceByID(deviceId);
            // A device the manager does not know leaves login null, which fails the read below.
            LoginHandle login = device == null ? null : LoginModule.instance().getLoginHandle(device);
            ArrayList<NET_RECORDFILE_INFO> files = new ArrayList<>();
            // The end bound is the midnight after the end day, since time(..., 1) adds a day, so
            // the whole end day is included. No login, handle 0 or a failed query all take the
            // error branch.
            if (login == null || login.handle == 0 || !INetSDK.QueryRecordFile(login.handle, channelId, -1,
                    time((int) startYear, (int) startMonth, (int) startDay, 0), time(endYear, endMonth, endDay, 1), files)) {
                // Posts what 0 with the login's error code, or with 0 when there was no device or
                // login.
                handler.obtainMessage(0, login == null ? 0 : login.errorCode).sendToTarget();
                return;
            }
            ArrayList<LeaveWordInfo> messages = new ArrayList<>();
            ArrayList<NET_RECORDFILE_INFO> records = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Walks the files backwards, so the page lists them in reverse of the SDK's order.
            for (int i = files.size() - 1; i >= 0; i--) {
                NET_RECORDFILE_INFO file = files.get(i);
                if (file.fileName.contains("LeaveMsg")) {
                    LeaveWordInfo message = new LeaveWordInfo();
                    message.setStartTime(format.format(file.startTime));
                    message.setEndTime(format.format(file.endTime));
                    // Gives the length in whole seconds from times in ms, so a file from 10000 to
                    // 25500 gives 15.
                    message.setLength((int) ((file.endTime - file.startTime) / 1000));
                    // Replaces every ".dav" in the name, not only the extension.
                    message.setFilePath(file.fileName.replace(".dav", ".jpg"));
                    messages.add(message);
                    records.add(file);
                }
            }
            Message answer = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putParcelableArrayList("leaveWordInfos", messages);
            data.putSerializable("recordfile_infos", records);
            // A find handle of 0 tells the caller there is no next page.
            data.putLong("findHandle", 0);
            answer.setData(data);
            answer.sendToTarget();
        }).start();
    }

    /** The start of the day (plus days), in ms. */
    private static long time(int year, int month, int day, int days) {
        Calendar calendar = Calendar.getInstance();
        // Clears every field first, so hours, minutes, seconds and ms are zero and the result is
        // midnight in the default time zone.
        calendar.clear();
        // Calendar months count from 0, hence month - 1. Calendar is lenient by default, so a day
        // past the month's end rolls over: the 31st of a 31-day month plus one gives the 1st of
        // the next month.
        calendar.set(year, month - 1, day + days);
        return calendar.getTimeInMillis();
    }

    /** There is no next page: the first read holds all the messages. */
    @Override
    public void queryMoreLeaveWordRecords(int deviceId, Handler handler, long findHandle) {
        // Answers at once on the caller's thread with two empty lists and no findHandle entry.
        Message answer = handler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putParcelableArrayList("leaveWordInfos", new ArrayList<LeaveWordInfo>());
        data.putSerializable("recordfile_infos", new ArrayList<NET_RECORDFILE_INFO>());
        answer.setData(data);
        answer.sendToTarget();
    }

    /** No search stays open, so there is nothing to close. */
    @Override
    public void deleteLeaveWords(long findHandle, Handler handler) {
        handler.obtainMessage(1).sendToTarget();
    }
}
