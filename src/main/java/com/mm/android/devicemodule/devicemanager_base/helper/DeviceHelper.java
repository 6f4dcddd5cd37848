/*
 * One eager instance carries the subscribe pages' editing state. startSubscribe loads a device's
 * current subscription, the pages then change alarms and the message switch through the setters,
 * and createPushTask sends the result. startSubscribe must run first: before it, subscribeDevice
 * is null and the push task's getSn call fails.
 */
package com.mm.android.devicemodule.devicemanager_base.helper;

import android.content.Context;
import android.os.Handler;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account.AccountService;
import app.manager.Providers;

/**
 * Device questions that depend on the signed-in account, and the alarm subscription being edited on
 * the subscribe pages: the device, the alarms subscribed (each for its channels, -1 for the whole
 * device), whether alarm messages are on, and the channel shown.
 */
public class DeviceHelper {
    private static final DeviceHelper INSTANCE = new DeviceHelper();
    private DeviceEntity subscribeDevice;
    private List<SubscribeBean> subscribeList = new ArrayList<>();
    private boolean subscribeEnabled;
    /**
     * -1 stands for the whole device; any other value is a channel number.
     */
    private int subscribeChannel = -1;

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    /** Whether a cloud account is signed in (devices are then shared through the cloud). */
    public boolean isCloudAccount() {
        AccountService user = Providers.getUserProvider();
        // A missing provider counts as not signed in rather than throwing.
        return user != null && user.isLogin();
    }

    /** Whether the app may show notifications. */
    public boolean isNotificationEnabled() {
        return androidx.core.app.NotificationManagerCompat.from(Providers.getAppProvider().getAppContext()).areNotificationsEnabled();
    }

    /** Starts editing the device's subscription, as read, for a channel (-1 the whole device). */
    public void startSubscribe(DeviceEntity device, SubscribeFullBean subscription, int channel) {
        subscribeDevice = device;
        // A new list, so adding beans does not touch the subscription's own list. The beans
        // themselves are shared, so a setNums on one is also seen through the subscription.
        subscribeList = new ArrayList<>(subscription.getEvents());
        // The comparison is null-safe: null, or any value other than on, leaves messages off.
        subscribeEnabled = "on".equals(subscription.getDeviceMessageSwitch());
        subscribeChannel = channel;
    }

    public List<SubscribeBean> getSubscribeList() {
        return subscribeList;
    }

    public boolean isSubscribeEnabled() {
        return subscribeEnabled;
    }

    public void setSubscribeEnabled(boolean enabled) {
        subscribeEnabled = enabled;
    }

    /** The channel whose alarms are edited (0 for a single-channel device's whole-device page). */
    public int getCurrentChannel() {
        // Clamps -1 to 0, so the whole-device page edits channel 0. Any real channel number is
        // returned unchanged.
        return Math.max(subscribeChannel, 0);
    }

    /** A recorder (type 3) that reports its battery. */
    public boolean isBatteryLowSupported() {
        return subscribeDevice != null && subscribeDevice.hasAbility("BatteryLow");
    }

    public void setChannelAlarm(int alarmId, boolean enabled) {
        setAlarm(alarmId, getCurrentChannel(), enabled);
    }

    /** The alarm for the whole device (channel -1). */
    public void setAllChannelAlarm(int alarmId, boolean enabled) {
        setAlarm(alarmId, -1, enabled);
    }

    /** The alarm for one of the device's alarm inputs (numbered from 1). */
    public void setAlarmInput(int alarmId, int input, boolean enabled) {
        setAlarm(alarmId, input, enabled);
    }

    /**
     * Because channel is an Integer, nums.remove(channel) removes that value. With an int it would
     * remove by index, for example deleting the element at index 3 instead of the value 3.
     */
    private void setAlarm(int alarmId, Integer channel, boolean enabled) {
        SubscribeBean bean = null;
        // The loop does not break, so if two beans share the alarm id, the last one is used.
        for (SubscribeBean one : subscribeList) {
            bean = one.getAlarmId() == alarmId ? one : bean;
        }
        if (bean == null) {
            bean = new SubscribeBean();
            bean.setAlarmId(alarmId);
            bean.setNums(new ArrayList<>());
            subscribeList.add(bean);
        }
        List<Integer> nums = new ArrayList<>(bean.getNums());
        // Removing and then re-adding keeps a channel from appearing twice. With nums [1, 3],
        // enabling 1 gives [3, 1] and disabling 1 gives [3]. remove drops only the first match.
        nums.remove(channel);
        if (enabled) {
            nums.add(channel);
        }
        bean.setNums(nums);
    }

    public String getAlarmName(Context context, int alarmId) {
        // Unknown ids fall back to a generic label that includes the id.
        switch (alarmId) {
            case 1:
                return context.getString(R.string.smart_detection);
            case 7:
                return context.getString(R.string.subscribe_alarm_device);
            case 8:
                return context.getString(R.string.subscribe_alarm_video);
            case 17:
                return context.getString(R.string.push_type_smartmotionhuman);
            case 18:
                return context.getString(R.string.push_type_smartmotionvehicle);
            case 34:
                return context.getString(R.string.text_goods_testing);
            default:
                return context.getString(R.string.subscribe_alarm_other, alarmId);
        }
    }

    /** Sends the subscription being edited to the cloud; posts what 1 with whether it was taken. */
    public BaseRxOnSubscribe createPushTask(final Handler handler) {
        return new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Keyed by the alarm id as a string. Beans with the same id overwrite each other,
                // and the later one wins.
                HashMap<String, List<Integer>> events = new HashMap<>();
                for (SubscribeBean bean : subscribeList) {
                    events.put(String.valueOf(bean.getAlarmId()), bean.getNums());
                }
                // One on/off value, taken from the edited switch, fills several arguments below;
                // the third argument is always on.
                String on = subscribeEnabled ? "on" : "off";
                // The whole-device value -1 is sent as -7, and a channel number is sent as its
                // digits, for example 2 as "2".
                String channel = subscribeChannel == -1 ? "-7" : String.valueOf(subscribeChannel);
                // Also needs a signed-in user, since getUserInfo is called directly. Shared
                // devices (getIsShared 1) send 01 and others send an empty string.
                boolean done = Providers.getSaasProvider().setSubscribeConfig(String.valueOf(Providers.getUserProvider().getUserInfo().getUserId()),
                        subscribeDevice.getSn(), on, on, "on", on, channel, events, new HashMap<Integer, List<FaceDBInfo>>(), 2,
                        subscribeDevice.getIsShared() == 1 ? "01" : "", 15 * 1000);
                // Posts message 1 to the handler with the Boolean result as obj, for the caller to
                // read when it handles the message.
                handler.obtainMessage(1, done).sendToTarget();
            }
        };
    }
}
