package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceSettingsView;
import com.mm.android.devicemodule.devicemanager_base.devicesettings.DeviceSettingsPresenter;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.telrilor.AllAlarmOutInfo;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

/**
 * The device page, opened by route with the Device under AppConstant.DEVICE: the device's name,
 * the ability switches DeviceSettingsPresenter reads from the cloud (breathing light, PIR alarm,
 * wide dynamic range), each toggled through the presenter, and a restart button.
 */
public class DeviceFunctionCombineActivity extends BaseActivity implements DeviceSettingsView {
    private DeviceSettingsPresenter<DeviceFunctionCombineActivity> presenter;
    private Device device;
    private int channelNum = -1;
    private TextView nameView;
    private Switch lightSwitch;
    private Switch pirSwitch;
    private Switch wdrSwitch;
    private Button restartButton;
    /** True while a switch is set from a presenter answer, so that no set is sent back. */
    private boolean showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra(AppConstant.DEVICE);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        nameView.setId(R.id.device_page_name);
        nameView.setText(device != null ? device.getDeviceName() : "");
        list.addView(nameView);
        lightSwitch = addSwitch(list, R.id.device_page_breathing_light, R.string.device_page_breathing_light);
        pirSwitch = addSwitch(list, R.id.device_page_alarm_pir, R.string.device_page_alarm_pir);
        wdrSwitch = addSwitch(list, R.id.device_page_wide_dynamic, R.string.device_page_wide_dynamic);
        restartButton = new Button(this);
        restartButton.setId(R.id.device_page_restart);
        restartButton.setText(R.string.device_page_restart);
        list.addView(restartButton);
        com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcSettingEntries.addTo(this, list, device);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);

        presenter = new DeviceSettingsPresenter<>(this, new DevicePresenter(device, channelNum), null);
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        lightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!showing) {
                    presenter.setBreathingLight(isChecked, device);
                }
            }
        });
        pirSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!showing) {
                    presenter.setAlarmPir(isChecked, device);
                }
            }
        });
        wdrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!showing) {
                    presenter.setWideDynamic(isChecked, device);
                }
            }
        });
        restartButton.setOnClickListener(v -> presenter.confirmRestart(device.getCloudDevice().getSn()));
        presenter.loadBreathingLight(device);
        presenter.loadAlarmPir(device);
        presenter.loadWideDynamic(device);
    }

    private Switch addSwitch(LinearLayout list, int id, int label) {
        Switch s = new Switch(this);
        s.setId(id);
        s.setText(label);
        s.setEnabled(false);
        list.addView(s);
        return s;
    }

    /** A switch is usable once its state was read; it then shows that state. */
    private void showSwitch(Switch s, boolean success, boolean on) {
        showing = true;
        s.setEnabled(success);
        s.setChecked(success && on);
        showing = false;
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void showProgressDialog(int msgId, boolean cancelable) {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showToastInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastInfo(int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastInfo(String msg, int duration) {
        showToastInfo(msg);
    }

    @Override
    public void showToastInfo(int msgId, int duration) {
        showToastInfo(msgId);
    }

    @Override
    public Context getContextInfo() {
        return this;
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showErrorMessage(String message) {
        if (message != null) {
            showToastInfo(message);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Class dest) {
        intent.setClass(this, dest);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent, Class dest) {
        intent.setClass(this, dest);
        startActivity(intent);
    }

    @Override
    public void setFaceSwitches(boolean enable, boolean mask) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setHumanSwitches(boolean enable, boolean light) {
        showSwitch(lightSwitch, enable, light);
    }

    @Override
    public void setAccessSwitches(boolean enable, boolean popup) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setPtzSwitches(boolean enable, boolean autoCalibrate) {
        showSwitch(pirSwitch, enable, autoCalibrate);
    }

    @Override
    public void setSoundSwitches(boolean enable, boolean gender) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setPtzSpeed(int speed) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setDisplayMode(int mode) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setAlarmSwitches(boolean snapshot, boolean record) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setRecordSwitches(boolean snapshot, boolean video) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setRecordState(boolean audio, int mode, int mute) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setSolarWorkMode(boolean panel, boolean coast, SolarWorkMode mode) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setAlarmLinkage(boolean alarm, boolean sound, boolean light) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setWifiEnabled(boolean enable) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setStorageLimit(int percent) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setNightMode(boolean enable) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setAutoUpgrade(boolean enable) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setFillLightConfig(FillLightLightConfigModel gearConfigInfo) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setAudioSwitches(boolean gender, boolean noise) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setMuteEnabled(boolean enable) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setMotionSwitches(boolean alarm, boolean trailing) {
        showSwitch(wdrSwitch, alarm, trailing);
    }

    @Override
    public void setResolution(int main, int sub) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setOsdEnabled(boolean osd) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showBindStatus(boolean enable, String account) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showDeviceInfo(String type, String status, int version) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showUpgradeInfo(boolean enable, String version, String date, DeviceVersion deviceVersion) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showDiskCount(int count) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void hideUpgradeTip() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showTimeRange(int start, int end) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showAddResult(boolean success, DeviceAddInfo deviceAddInfo) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setSensitivity(boolean enable, int level) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showSavingTip() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setPushEnabled(boolean enable) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setPlayRange(int start, int end) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showEventReportConfig(DeviceEventReportConfig config) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo alarmOutInfo) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setFrameRate(int frameRate) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setBitrate(int bitrate) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void dismissDialog() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setStreamType(int type) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showTitle(String name) {
        nameView.setText(name);
    }

    @Override
    public void showPasswordStatus(boolean enable, String deviceId) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void clearSettings() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void onSaveDone() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showSerialNumber(String deviceId) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showCloudUpgrade(boolean enable, NET_OUT_CHECK_CLOUD_UPGRADER cloudUpgrader) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public int getChannelIndex() {
        return channelNum;
    }

    @Override
    public void showTimeStamps(List<Long> timestamps) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showCloudStatus(boolean enable, String tip) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void setChannelCount(int count) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showDiskState(int index, SDK_HARDDISK_STATE diskState) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void refreshView() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showSolarPanel() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showDeviceName(String name) {
        nameView.setText(name);
    }

    @Override
    public void showHint(String result) {
        showToastInfo(result);
    }

    @Override
    public void showWarning(String diskori_all_full) {
        showToastInfo(diskori_all_full);
    }

    @Override
    public void setItemText(String text, boolean visible) {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void refreshItems() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void showEmptyView() {
        // This page shows only the device name, its switches and restart.
    }

    @Override
    public void onDeviceRestarted() {
        restartButton.setEnabled(false);
        restartButton.setText(R.string.device_restart_success);
    }

    @Override
    public void setLightSwitches(boolean success, boolean isOn) {
        // This page shows only the device name, its switches and restart.
    }
}
