/*
 * View contract that a device-settings presenter drives. The view exposes its hosting
 * BaseActivity, starts activities, and receives the current values of many settings. It also
 * receives NetSDK results such as disk states and cloud upgrade checks, plus dialog and status
 * prompts. getActivity and getChannelIndex are the only calls that return a value. Every other
 * call pushes data into the view.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.telrilor.AllAlarmOutInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceSettingsView extends IBaseView {
    /**
     * Returns the host activity, which the presenter can use wherever it needs an Android context.
     */
    BaseActivity getActivity();

    void showErrorMessage(String message);

    /**
     * Takes a destination Class as well as the Intent and request code. The Class parameter is a
     * raw type.
     */
    void startActivityForResult(Intent intent, int requestCode, Class dest);

    void startActivity(Intent intent, Class dest);

    void setFaceSwitches(boolean enable, boolean mask);

    void setHumanSwitches(boolean enable, boolean light);

    void setAccessSwitches(boolean enable, boolean popup);

    void setPtzSwitches(boolean enable, boolean autoCalibrate);

    void setSoundSwitches(boolean enable, boolean gender);

    void setPtzSpeed(int speed);

    void setDisplayMode(int mode);

    void setAlarmSwitches(boolean snapshot, boolean record);

    void setRecordSwitches(boolean snapshot, boolean video);

    /**
     * The audio value is a flag, while mode and mute are ints.
     */
    void setRecordState(boolean audio, int mode, int mute);

    /**
     * Takes two flags plus the SolarWorkMode entity.
     */
    void setSolarWorkMode(boolean panel, boolean coast, SolarWorkMode mode);

    void setAlarmLinkage(boolean alarm, boolean sound, boolean light);

    void setWifiEnabled(boolean enable);

    void setStorageLimit(int percent);

    void setNightMode(boolean enable);

    void setAutoUpgrade(boolean enable);

    void setFillLightConfig(FillLightLightConfigModel gearConfigInfo);

    void setAudioSwitches(boolean gender, boolean noise);

    void setMuteEnabled(boolean enable);

    void setMotionSwitches(boolean alarm, boolean trailing);

    /**
     * Main and sub resolution arrive as two separate ints.
     */
    void setResolution(int main, int sub);

    void setOsdEnabled(boolean osd);

    void showBindStatus(boolean enable, String account);

    /**
     * The version here is an int, unlike the String version passed to showUpgradeInfo.
     */
    void showDeviceInfo(String type, String status, int version);

    /**
     * Carries both the version and date strings and the DeviceVersion bean they came with.
     */
    void showUpgradeInfo(boolean enable, String version, String date, DeviceVersion deviceVersion);

    void showDiskCount(int count);

    void hideUpgradeTip();

    void showTimeRange(int start, int end);

    /**
     * Reports success together with the DeviceAddInfo involved.
     */
    void showAddResult(boolean success, DeviceAddInfo deviceAddInfo);

    void setSensitivity(boolean enable, int level);

    void showSavingTip();

    void setPushEnabled(boolean enable);

    void setPlayRange(int start, int end);

    void showEventReportConfig(DeviceEventReportConfig config);

    void showAlarmOutputs(AllAlarmOutInfo alarmOutInfo);

    void setFrameRate(int frameRate);

    void setBitrate(int bitrate);

    void dismissDialog();

    void setStreamType(int type);

    void showTitle(String name);

    void showPasswordStatus(boolean enable, String deviceId);

    void clearSettings();

    void onSaveDone();

    void showSerialNumber(String deviceId);

    /**
     * Takes the NetSDK cloud upgrade check output structure directly, together with an enable
     * flag.
     */
    void showCloudUpgrade(boolean enable, NET_OUT_CHECK_CLOUD_UPGRADER cloudUpgrader);

    /**
     * Reads the current channel index from the view, the opposite direction to the other calls.
     */
    int getChannelIndex();

    void showTimeStamps(List<Long> timestamps);

    void showCloudStatus(boolean enable, String tip);

    /**
     * DiskStateView declares the same setChannelCount, showDiskState and showTimeStamps
     * signatures, so a class implementing both interfaces satisfies each pair with one method.
     */
    void setChannelCount(int count);

    /**
     * Takes a disk index and its NetSDK SDK_HARDDISK_STATE, the same shape as in DiskStateView.
     */
    void showDiskState(int index, SDK_HARDDISK_STATE diskState);

    void refreshView();

    void showSolarPanel();

    void showDeviceName(String name);

    void showHint(String result);

    void showWarning(String diskori_all_full);

    /**
     * Sets a text and its visibility in one call.
     */
    void setItemText(String text, boolean visible);

    void refreshItems();

    void showEmptyView();

    /** The device accepted the restart the presenter sent. */
    void onDeviceRestarted();

    /** The device message (push) switch: whether it could be read or set, and whether it is on. */
    void setLightSwitches(boolean success, boolean isOn);
}
