package com.mm.android.messagemodule.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm;

import java.util.Collections;

import app.manager.Providers;
import app.message.AlarmService;

/**
 * The account's alarm-push settings: the reminder switch and the daily push period, answered to
 * the settings screen through its handler (what 1, arg1 0 on success). The settings are kept per
 * account, in SharedPreferences named after the signed-in user, where the cloud service's answer
 * would otherwise come from.
 */
public class PushConfigProvider implements AlarmService {
    private static final String PREFS = "push_config";
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    private SharedPreferences prefs() {
        Context app = context != null ? context : MyApplication.getAppContext();
        return app.getSharedPreferences(PREFS + "_" + Providers.getApiAccountCustomProvider().getUsername(3), Context.MODE_PRIVATE);
    }

    /** Answers a UniPushConfigInfo: reminder on (status 1) by default, over the full day. */
    @Override
    public void loadAlarmConfig(Handler handler) {
        UniPushConfigInfo config = new UniPushConfigInfo();
        config.setStatus(prefs().getBoolean("remind", true) ? 1 : 0);
        config.setReceiveTime(Collections.singletonList(prefs().getString("receive_time", "00:00-23:59")));
        Message.obtain(handler, 1, 0, 0, config).sendToTarget();
    }

    /**
     * Stores the reminder switch (alarmType 1 on, 0 off) with its period "HH:mm-HH:mm"; answers
     * true once stored.
     */
    @Override
    public void queryAlarmState(int alarmType, String receiveTime, Handler handler) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean("remind", alarmType == 1);
        if (receiveTime != null && receiveTime.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) {
            editor.putString("receive_time", receiveTime);
        }
        editor.apply();
        Message.obtain(handler, 1, 0, 0, Boolean.TRUE).sendToTarget();
    }

    /** Whether an alarm push plays its sound. */
    @Override
    public void setAlarmSound(boolean isEnabled) {
        prefs().edit().putBoolean("alarm_sound", isEnabled).apply();
    }

    /**
     * Subscribes the phone to the pushes of the device whose id is given (as alarmType): a device
     * with push turned off (RPCCaps.bEnablePush false) refuses. The result is posted as a
     * MessageCenterEvent "message_subscribe_success"/"message_subscribe_failed" with the "deviceId".
     */
    @Override
    public void sendAlarmPush(int alarmType, IN_PushAlarm push, String countryCode) {
        boolean subscribed = push.RPCCaps != null && push.RPCCaps.bEnablePush;
        if (subscribed) {
            DeviceManager.instance().setDoorSubscribe(alarmType, 1);
        }
        MessageCenterEvent event = new MessageCenterEvent(subscribed ? "message_subscribe_success" : "message_subscribe_failed");
        event.getBundle().putInt("deviceId", alarmType);
        event.notifyEvent();
    }

    private static UnsupportedOperationException notHere() {
        return new UnsupportedOperationException("not part of the push settings");
    }

    @Override public void startAlarm(int alarmType) { throw notHere(); }
    @Override public void setAlarmEnabled(int alarmType, boolean enable) { throw notHere(); }
    @Override public void showAlarmNotification(int alarmType, IN_PushAlarm push) { throw notHere(); }
    @Override public void removeAlarmNotification(int notificationId) { throw notHere(); }
    @Override public void cancelAlarm(int alarmType) { throw notHere(); }
    @Override public void stopAlarm(int alarmType) { throw notHere(); }
    @Override public Class getMainActivityClass() { throw notHere(); }
    @Override public Class getAlarmActivityClass() { throw notHere(); }
    @Override public Class getPushActivityClass() { throw notHere(); }
    @Override public Class getDetailActivityClass() { throw notHere(); }
}
