/*
 * Builds the messages tab in code: a title, an alarm count row, a system count row that opens
 * PersonMessageActivity, and a list of alarm rows. load asks the message provider for both lists,
 * each answered on its own main-thread Handler, and runs from onResume and whenever the tab is
 * unhidden. describe turns a reply into the empty, count or failure text, and the alarm reply also
 * rebuilds the rows. Tapping a row goes to openAlarm, which chooses between the message's own
 * recording and a playback from the device. onDestroyView clears the handlers and the views, so a
 * late reply is ignored.
 */
package com.mm.android.messagemodulephone.p_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.messagemodule.phone.PersonMessageActivity;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.manager.Providers;
import app.message.MessageService;

/**
 * Messages tab: how many alarm and system messages there are, reloaded each time the tab is shown,
 * and the alarm messages, each of which plays its recording when tapped. The system row opens
 * PersonMessageActivity.
 */
public class MessageCenterFragment2 extends BaseFragment {
    /**
     * The view fields are null before onCreateView and after onDestroyView; the handlers skip
     * their work while they are null.
     */
    private TextView alarmText;
    private TextView systemText;
    private LinearLayout alarmList;

    /**
     * Both the alarm count and the alarm rows are refreshed from the same reply.
     */
    private final Handler alarmHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (alarmText != null) {
                alarmText.setText(describe(msg, R.string.message_alarm_empty, R.string.message_alarm_count));
                // A failed or malformed reply clears the rows by passing an empty list.
                showAlarms(msg.what == 1 && msg.obj instanceof List ? (List<?>) msg.obj : new ArrayList<>());
            }
        }
    };

    /**
     * A separate handler keeps the two replies apart; system messages update only their count.
     */
    private final Handler systemHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (systemText != null) {
                systemText.setText(describe(msg, R.string.message_system_empty, R.string.message_system_count));
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.message_center_title);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        alarmText = new TextView(context);
        alarmText.setPadding(padding, padding, padding, padding);
        root.addView(alarmText);
        systemText = new TextView(context);
        systemText.setPadding(padding, padding, padding, padding);
        systemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(new Intent(getContext(), PersonMessageActivity.class));
            }
        });
        root.addView(systemText);
        alarmList = new LinearLayout(context);
        alarmList.setOrientation(LinearLayout.VERTICAL);
        root.addView(alarmList);
        return root;
    }

    /**
     * A message with a recording address plays it in the message video dialog; one without plays
     * the device's recording around the alarm in the message playback screen.
     */
    private void openAlarm(UniUserPushMessageInfo message) {
        // Any non-null record address, even an empty string, takes the direct-playback path.
        if (message.getRecordUrl() != null) {
            // The same getUsername(3) account is used here and in the device lookup below, so both
            // paths resolve the user the same way.
            Providers.getDMSSPlayCompatibleProvider().showPlayerForMessage(getActivity(),
                    Providers.getApiAccountCustomProvider().getUsername(3), message.getDeviceId(), "", message.getDeviceName(),
                    message.getChannelId(), message.getTime(), message.getRecordUrl(), message.getRecordUrl(), "0");
            return;
        }
        // Finds the stored device by the serial number that getDeviceId holds, in the current
        // account's database.
        DeviceEntity device = DeviceDao.getInstance(getContext(), Providers.getApiAccountCustomProvider().getUsername(3))
                .getDeviceBySN(message.getDeviceId());
        // If the device is no longer in the account, the tap has no effect.
        if (device != null) {
            Bundle bundle = new Bundle();
            // The playback screen gets DeviceManager's device, looked up by CLOUD_ID_BASE plus the
            // database id: database id 5 becomes CLOUD_ID_BASE + 5.
            bundle.putSerializable("device", DeviceManager.instance().getDeviceByID(DeviceManager.CLOUD_ID_BASE + device.getId()));
            // The channel id arrives as a string and is parsed, so "2" becomes channel 2.
            bundle.putInt("channel_id", Integer.parseInt(message.getChannelId()));
            bundle.putLong("alarm_time", message.getTime());
            Providers.getDMSSPlayCompatibleProvider().openPlayer(bundle, AppDefine.PlayType.message.ordinal());
        }
    }

    /** One row per alarm message (device and time); a tap plays the message's recording. */
    private void showAlarms(List<?> messages) {
        // Old rows are removed first, so each reload replaces the rows instead of adding to them.
        alarmList.removeAllViews();
        // Rows reuse the count row's padding, halved vertically: 32px stays 32 left and right and
        // becomes 16 top and bottom.
        int padding = alarmText.getPaddingLeft();
        for (Object item : messages) {
            // Every list item is taken as a UniUserPushMessageInfo; it is final so the click
            // lambda can capture it.
            final UniUserPushMessageInfo message = (UniUserPushMessageInfo) item;
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // getTime is read as epoch milliseconds.
            row.setText(message.getDeviceName() + "  " + TimeUtils.date2String(new Date(message.getTime()), "yyyy-MM-dd HH:mm:ss"));
            row.setOnClickListener(v -> openAlarm(message));
            alarmList.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so coming back from another screen refreshes the counts.
        load();
    }

    /** The main screen shows and hides its tabs, so the messages load again each time this one is shown. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads; hiding the tab does nothing.
        if (!hidden) {
            load();
        }
    }

    private void load() {
        MessageService messageService = Providers.getMessageProvider();
        // Without a provider, both count rows show the failure text and the alarm rows stay as
        // they were.
        if (messageService == null) {
            alarmText.setText(R.string.message_load_failed);
            systemText.setText(R.string.message_load_failed);
            return;
        }
        // Both requests go out together, and their replies can arrive in either order.
        messageService.loadAlarmList(alarmHandler);
        messageService.loadSystemMessage(systemHandler);
    }

    private String describe(Message msg, int emptyId, int countId) {
        // Success is what 1 with a List payload: an empty list picks emptyId, and a list of 4
        // formats countId with 4.
        if (msg.what == 1 && msg.obj instanceof List) {
            int count = ((List<?>) msg.obj).size();
            return count == 0 ? getString(emptyId) : getString(countId, count);
        }
        return getString(R.string.message_load_failed);
    }

    @Override
    public void onDestroyView() {
        // Pending replies are removed before the views are cleared; a reply posted later finds the
        // views null and is dropped.
        alarmHandler.removeCallbacksAndMessages(null);
        systemHandler.removeCallbacksAndMessages(null);
        alarmText = null;
        systemText = null;
        alarmList = null;
        super.onDestroyView();
    }
}
