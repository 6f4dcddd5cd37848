/*
 * Alarm provider whose calls mostly take an int alarm type. queryAlarmState and loadAlarmConfig
 * report through a Handler, the other void calls return nothing, and four getters return raw Class
 * values.
 */
package app.message;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm;

public interface AlarmService extends IBaseProvider {

    void startAlarm(int alarmType);

    void queryAlarmState(int alarmType, String deviceId, Handler handler);

    void setAlarmEnabled(int alarmType, boolean enable);

    void sendAlarmPush(int alarmType, IN_PushAlarm push, String countryCode);

    void loadAlarmConfig(Handler handler);

    void setAlarmSound(boolean isEnabled);

    void showAlarmNotification(int alarmType, IN_PushAlarm push);

    void removeAlarmNotification(int notificationId);

    void cancelAlarm(int alarmType);

    void stopAlarm(int alarmType);


    /**
     * These four return raw Class, so callers get no compile-time check on what kind of class
     * comes back.
     */
    Class getMainActivityClass();

    Class getAlarmActivityClass();

    Class getPushActivityClass();

    Class getDetailActivityClass();
}
