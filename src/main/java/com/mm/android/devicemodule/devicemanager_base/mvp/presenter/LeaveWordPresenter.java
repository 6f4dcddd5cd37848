/*
 * Loads a device's leave-word recordings through the model and turns them into a date-grouped,
 * row-padded list for the view. loadLeaveWordRecords asks for everything from 1970-01-01 to today
 * and sends the reply to handleLeaveWordData or handleVideoMessageData, depending on which key the
 * bundle holds. getLeaveWordRecords then appends further pages using the find handle that came
 * with the previous reply. Each path starts a thumbnail download for the new file paths and runs
 * buildLeaveWordGroups, which inserts headers and placeholders so each date group fills whole rows
 * of pageSize. dispatchIntentData has to run first because it sets the deviceId and channelId that
 * the queries use.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.devicemodule.devicemanager_base.contract.ILeaveWordPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ILeaveWordView;
import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ILeaveWordModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.LeaveWordModel;
import com.mm.android.devicemodule.devicemanager_phone.p_leaveword.LeaveWordImageDownloadTask;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.manager.Providers;
import app.base.module.resources.StringRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter for the leave-word screen. The raw records live in leaveWordInfos, the matching record
 * files live in recordFileInfos, and the view only ever receives the grouped copy.
 */
public class LeaveWordPresenter<T extends ILeaveWordView, F extends ILeaveWordModel> extends BasePresenter<T>
        implements ILeaveWordPresenter {

    protected F leaveWordModel;

    private int deviceId;
    private int channelId;
    private ArrayList<GetVideoMessageInfo> videoMessageInfos = new ArrayList<>();
    private List<NET_RECORDFILE_INFO> recordFileInfos;
    /**
     * Items per row and the modulus used for grouping: 3 by default, raised to 7 on tablets in the
     * constructor.
     */
    private int pageSize = 3;
    /**
     * Date of the group being built. It is reset to null before every buildLeaveWordGroups call so
     * that the first record always opens a new group.
     */
    private String lastGroupDate;
    private Context context;

    public LeaveWordPresenter(T view, Context context) {
        super(view);
        this.context = context;
        // The model is always a LeaveWordModel, whatever F is bound to; the cast is unchecked.
        leaveWordModel = (F) new LeaveWordModel(context);
        if (Providers.getAppProvider().isTablet()) {
            pageSize = 7;
        }
    }

    /**
     * Accumulated raw records without headers or placeholders. handleLeaveWordData and
     * handleVideoMessageData replace it, getLeaveWordRecords appends to it, and getLeaveWordInfos
     * exposes it.
     */
    private ArrayList<LeaveWordInfo> leaveWordInfos = new ArrayList<>();

    @Override
    public void getLeaveWordRecords(long findHandle) {
        DHBaseHandler getLeaveWordDataHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                LogUtil.d("LeaveWord", "getLeaveWordRecords is enter :" + msg.what);
                // Replies that arrive after the view is gone or inactive are dropped before the
                // view is touched.
                if (mView == null || mView.get() == null || !mView.get().isViewActive()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        ArrayList<LeaveWordInfo> leaveWordInfoList = bundle.getParcelableArrayList("leaveWordInfos");
                        if (leaveWordInfoList != null && leaveWordInfos != null) {
                            // New records are appended, and the full accumulated list is regrouped
                            // at the end, so the view gets the entire list rebuilt, not just the
                            // new page.
                            leaveWordInfos.addAll(leaveWordInfoList);
                        }
                        List<NET_RECORDFILE_INFO> recordFileInfoList = (List<NET_RECORDFILE_INFO>) bundle.getSerializable("recordfile_infos");
                        recordFileInfos.addAll(recordFileInfoList);
                        if (leaveWordInfoList != null && leaveWordInfoList.size() > 0) {
                            ArrayList<String> videoMd5List = new ArrayList<String>();
                            for (int videoIndex = 0; videoIndex < leaveWordInfoList.size(); videoIndex++) {
                                videoMd5List.add(leaveWordInfoList.get(videoIndex).getFilePath());
                            }
                            // Thumbnails are requested only for the records in this page, keyed by
                            // their file paths.
                            new LeaveWordImageDownloadTask(deviceId, videoMd5List).execute();
                        }
                        // The handle for the next page; the view passes it back to this method to
                        // continue.
                        long nextFindHandle = bundle.getLong("findHandle");
                        lastGroupDate = null;
                        ArrayList<LeaveWordInfo> showInfos = buildLeaveWordGroups(leaveWordInfos);
                        mView.get().appendLeaveWordInfos(showInfos, nextFindHandle);
                    }
                }
            }
        };
        leaveWordModel.queryMoreLeaveWordRecords(deviceId, getLeaveWordDataHandler, findHandle);
    }

    /**
     * Handles the first reply in its leave-word form by replacing both lists, downloading
     * thumbnails, grouping, and showing the result with the returned find handle.
     */
    private void handleLeaveWordData(Bundle data) {
        leaveWordInfos = data.getParcelableArrayList("leaveWordInfos");
        recordFileInfos = (List<NET_RECORDFILE_INFO>) data.getSerializable("recordfile_infos");

        if (leaveWordInfos != null && leaveWordInfos.size() > 0) {
            ArrayList<String> videoMd5List = new ArrayList<String>();
            for (int videoIndex = 0; videoIndex < leaveWordInfos.size(); videoIndex++) {
                videoMd5List.add(leaveWordInfos.get(videoIndex).getFilePath());
            }
            new LeaveWordImageDownloadTask(deviceId, videoMd5List).execute();
        }

        long findHandle = data.getLong("findHandle");

        lastGroupDate = null;

        ArrayList<LeaveWordInfo> showInfos = buildLeaveWordGroups(leaveWordInfos);

        mView.get().showLeaveWordInfos(showInfos, findHandle);
    }

    /**
     * Builds the display list by walking the records in order and starting a new group whenever a
     * record's date differs from lastGroupDate. Example with pageSize 3 and records dated A, B: A
     * adds header A and the record (size 2); B pads one placeholder dated A (size 3), then adds
     * header B and the record (size 5).
     */
    private ArrayList<LeaveWordInfo> buildLeaveWordGroups(ArrayList<LeaveWordInfo> leaveWordInfos) {
        ArrayList<LeaveWordInfo> showInfos = new ArrayList<>();
        if (leaveWordInfos == null || leaveWordInfos.size() == 0) {
            return showInfos;
        }

        for (int index = 0; index < leaveWordInfos.size(); index++) {
            long startTime = TimeUtils.changeTimeStrToStamp(leaveWordInfos.get(index).getStartTime(), "yyyy-MM-dd HH:mm:ss");
            long endTime = TimeUtils.changeTimeStrToStamp(leaveWordInfos.get(index).getEndTime(), "yyyy-MM-dd HH:mm:ss");
            // Records whose parsed end is not after their start, or whose length is zero or less,
            // are skipped and never get a date.
            if (endTime - startTime <= 0 || leaveWordInfos.get(index).getLength() <= 0) {
                continue;
            }
            //decorate .Put groupHeader into infos
            //The time complexity here is O(N),so it should not be a bottleneck.
            String date = leaveWordInfos.get(index).getStartTime().substring(0, 10);
            // The date is the first 10 characters of the start time, the "yyyy-MM-dd" part of
            // "yyyy-MM-dd HH:mm:ss", so start times shorter than 10 characters would throw.
            leaveWordInfos.get(index).setDate(date);
            if (leaveWordInfos.get(index).date.equals(lastGroupDate)) {
                showInfos.add(leaveWordInfos.get(index));
                // When a row fills up, a continuation header (not first in group) is added, but
                // only if the following record already carries the same date.
                if (showInfos.size() % pageSize == 0) {
                    if (index < leaveWordInfos.size() - 1) {
                        if (!TextUtils.isEmpty(leaveWordInfos.get(index + 1).date) && leaveWordInfos.get(index + 1).date.equals(lastGroupDate)) {
                            LeaveWordInfo sectionHeader = new LeaveWordInfo();
                            sectionHeader.setGroupHeader(true);
                            sectionHeader.setDate(lastGroupDate);
                            sectionHeader.setFirstInGroup(false);
                            showInfos.add(sectionHeader);
                        }

                    }

                }
            } else {
                // Pads the previous group with placeholders until the size is a multiple of
                // pageSize, so the new header starts a fresh row. For the first record the size is
                // 0 and nothing is padded.
                while (showInfos.size() % pageSize != 0) {
                    LeaveWordInfo placeHolderItem = new LeaveWordInfo();
                    placeHolderItem.setGroupHeader(false);
                    placeHolderItem.setDate(lastGroupDate);
                    placeHolderItem.setPlaceholder(true);
                    showInfos.add(placeHolderItem);
                }
                lastGroupDate = leaveWordInfos.get(index).date;

                LeaveWordInfo groupHeader = new LeaveWordInfo();
                groupHeader.setGroupHeader(true);
                groupHeader.setFirstInGroup(true);
                groupHeader.setDate(lastGroupDate);
                showInfos.add(groupHeader);
                showInfos.add(leaveWordInfos.get(index));
            }
        }

        return showInfos;
    }

    /**
     * Handles the first reply when it comes as video messages. It converts them to LeaveWordInfo,
     * then follows the same thumbnail, grouping and show steps with find handle 0. An empty or
     * missing list shows the no-device state with code 0.
     */
    private void handleVideoMessageData(Bundle data) {
        videoMessageInfos = (ArrayList<GetVideoMessageInfo>) data.getSerializable("videoMessageInfos");
        recordFileInfos = (List<NET_RECORDFILE_INFO>) data.getSerializable("recordfile_infos");
        if (videoMessageInfos != null && videoMessageInfos.size() > 0) {

            leaveWordInfos = convertVideoMessages(videoMessageInfos);

            if (leaveWordInfos != null && leaveWordInfos.size() > 0) {
                ArrayList<String> videoMd5List = new ArrayList<String>();
                for (int videoIndex = 0; videoIndex < leaveWordInfos.size(); videoIndex++) {
                    videoMd5List.add(leaveWordInfos.get(videoIndex).getFilePath());
                }
                new LeaveWordImageDownloadTask(deviceId, videoMd5List).execute();
            }

            lastGroupDate = null;

            ArrayList<LeaveWordInfo> showInfos = buildLeaveWordGroups(leaveWordInfos);

            mView.get().showLeaveWordInfos(showInfos, 0);
        } else {
            mView.get().showNoDevice(0);
        }
    }

    /**
     * Copies start time, end time, length, file path and thumbnail into new LeaveWordInfo objects.
     * Date and group flags are filled later by buildLeaveWordGroups; a null or empty input gives
     * an empty list.
     */
    private ArrayList<LeaveWordInfo> convertVideoMessages(List<GetVideoMessageInfo> videoMessageInfos) {
        ArrayList<LeaveWordInfo> messageInfos = new ArrayList<>();
        if (videoMessageInfos != null && videoMessageInfos.size() > 0) {
            for (GetVideoMessageInfo getVideoMessageInfo : videoMessageInfos) {
                LeaveWordInfo messageInfo = new LeaveWordInfo();
                messageInfo.setStartTime(getVideoMessageInfo.getStartTime());
                messageInfo.setEndTime(getVideoMessageInfo.getEndTime());
                messageInfo.setLength(getVideoMessageInfo.getLength());
                messageInfo.setFilePath(getVideoMessageInfo.getFilePath());
                messageInfo.setThumbnail(getVideoMessageInfo.getThumbnail());
                messageInfos.add(messageInfo);
            }
        }
        return messageInfos;
    }

    @Override
    public Bundle getPlaybackBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        WeakDataHolder.getInstance().saveData("PLAYBACK_RECORD_INFOS_PLAY", recordFileInfos);

        return bundle;
    }

    @Override
    public void deleteLeaveWords(long findHandle) {
        DHBaseHandler deleteLeaveWordDataHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {

            }
        };
        leaveWordModel.deleteLeaveWords(findHandle, deleteLeaveWordDataHandler);
    }

    @Override
    public List<LeaveWordInfo> getLeaveWordInfos() {
        return leaveWordInfos;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceId = intent.getIntExtra("deviceId", -1);
            channelId = intent.getIntExtra("channelId", 0);
            LogUtil.d("LeaveWord", "deviceId:" + deviceId);
        }

    }

    @Override
    public void loadLeaveWordRecords(boolean isProgress) {
        if (isProgress) {
            mView.get().showProgressDialog(StringRes.common_msg_wait, false);
        }
        DHBaseHandler getLeaveWordDataHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {

                LogUtil.d("LeaveWord", "getLeaveWordRecords is enter :" + msg.what);
                if (mView == null || mView.get() == null || !mView.get().isViewActive()) {
                    return;
                }
                mView.get().finishRefreshing();
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    // "leaveWordInfos" is checked before "videoMessageInfos", so a bundle holding
                    // both is treated as leave-word data.
                    if (bundle != null && bundle.containsKey("leaveWordInfos")) {
                        handleLeaveWordData(bundle);
                    } else if (bundle != null && bundle.containsKey("videoMessageInfos")) {
                        handleVideoMessageData(bundle);
                    } else {
                        mView.get().showNoDevice(0);
                    }
                } else {
                    // On failure, an Integer in msg.obj is passed to showNoDevice as the code;
                    // otherwise 0 is used.
                    if (msg.obj instanceof Integer) {
                        mView.get().showNoDevice((Integer) msg.obj);
                    } else {
                        mView.get().showNoDevice(0);
                    }
                }
            }
        };
        Calendar calendar = Calendar.getInstance();
        int endYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get a calendar month (January becomes 1).
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.d("LeaveWord", "getLeaveWordRecords endYear:" + endYear + "--endMonth:" + endMonth + "--endDay:" + endDay);

        // Queries from 1970-01-01 up to today's date for this device and channel.
        leaveWordModel.queryLeaveWordRecords(1970l, 1l, 1l, endYear, endMonth, endDay, deviceId, channelId, getLeaveWordDataHandler);
    }

}
