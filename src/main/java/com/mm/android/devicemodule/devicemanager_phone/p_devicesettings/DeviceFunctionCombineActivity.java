/*
 * Builds the device page in code and keeps it in step with DeviceSettingsPresenter. onCreate lays
 * out the name, a rows container and the restart button. From the cloud device's type and
 * abilities it decides which switches and entries to add, and it wires each switch to a presenter
 * setter. onResume then asks for the current state, through the presenter and, for a few values,
 * from the cloud directly through read. The answers come back through the DeviceSettingsView
 * methods, which fill rows with showValue and switches with showSwitch and cache the values some
 * entries start their screens with.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.telrilor.AllAlarmOutInfo;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceEditActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceLogcatActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm.FireAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.SpecialDiskStateActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting.RemoteNetSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting.SensorSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume.DeviceVolumeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_leaveword.LeaveWordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceAwakeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceWorkingModeActivity;
import com.mm.android.phone.remoteconfig.SnoozeConfigActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.manager.Providers;

/**
 * The device page, opened by route with the Device under AppConstant.DEVICE (and optionally the
 * channel under "channelNum"): the device's name, the ability switches DeviceSettingsPresenter reads
 * from the cloud, each toggled through the presenter's setter, a row for each value the presenter
 * hands over, an entry for each settings screen (see addEntries) and restart. Rows are made on
 * first use, each under its label's string id as view id.
 */
public class DeviceFunctionCombineActivity extends BaseActivity implements DeviceSettingsView {
    /**
     * Made in onCreate for every device, even a null one; all loads and sets go through it, and
     * its answers come back through the view methods below.
     */
    private DeviceSettingsPresenter<DeviceFunctionCombineActivity> presenter;
    private Device device;
    /**
     * -1 when the intent has no "channelNum"; some calls clamp it to 0 with Math.max, others pass
     * -1 as it is.
     */
    private int channelNum;
    private TextView nameView;
    /**
     * Holds every switch and row; row() looks existing rows up by id only inside it.
     */
    private LinearLayout rows;
    private Switch lightSwitch;
    private Switch pirSwitch;
    private Switch wdrSwitch;
    private Switch trackSwitch;
    private Switch tlsSwitch;
    private Switch audioSwitch;
    private Switch messageSwitch;
    private Button restartButton;
    /** True while a switch is set from a presenter answer, so that no set is sent back. */
    private boolean showing;
    /** Values read for the device that the settings screens are started with. */
    private SolarWorkMode workMode;
    private DeviceEventReportConfig eventReportConfig;
    private boolean fireAlarmOn;
    /**
     * 1 for PAL, 2 for NTSC, 0 when unknown, as setFrameRate stores it; the frame rate entry
     * starts its screen with it.
     */
    private int frameRateType;
    /** The alarm sensor type: normally open (true) or closed. */
    private boolean sensorOpen;
    /**
     * The entries each kind of device gets (see addEntries): video ones for all but the cloud types
     * that have no video channels, the working mode and wake-ups for a device that sleeps.
     */
    private boolean video;
    /**
     * Set in onCreate from the "Dormant" ability; it adds the working mode and wake-up entries and
     * makes onResume load the solar work mode.
     */
    private boolean solar;
    private static final int REQUEST_SENSOR = 1;
    /**
     * A single thread, so the calls handed to read run one after another in the order they were
     * given.
     */
    private final ExecutorService cloud = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (Device) getIntent().getSerializableExtra(AppConstant.DEVICE);
        channelNum = getIntent().getIntExtra("channelNum", -1);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        nameView.setId(R.id.device_page_name);
        nameView.setText(device != null ? device.getDeviceName() : "");
        list.addView(nameView);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        list.addView(rows);
        restartButton = new Button(this);
        restartButton.setId(R.id.device_page_restart);
        restartButton.setText(R.string.device_page_restart);
        list.addView(restartButton);
        // Called before the null checks below, so ArcSettingEntries also gets a null device.
        com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcSettingEntries.addTo(this, list, device);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);

        // The presenter is made before the checks, so the view methods have one even for a device
        // without a cloud record.
        presenter = new DeviceSettingsPresenter<>(this, new DevicePresenter(device, channelNum), null);
        // Without a cloud device the page stops with the name and a restart button that has no
        // listener; video and solar stay false, and onResume returns at once too.
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final String sn = device.getCloudDevice().getSn();
        int type = device.getCloudDevice().getDeviceType();
        // SearchHistoryModel searches no channel of cloud types 11 (alarm hub), 20 (access
        // controller) and 23: they have no video channels.
        video = type != 11 && type != 20 && type != 23;
        // A device with the "Dormant" ability sleeps (BindDeviceTask leaves its subscriptions on).
        solar = device.getCloudDevice().hasAbility("Dormant");
        if (video) {
            // Each switch starts disabled and is enabled by showSwitch once its state has been
            // read.
            lightSwitch = addSwitch(R.id.device_page_breathing_light, R.string.device_page_breathing_light, on -> presenter.setBreathingLight(on, device));
            pirSwitch = addSwitch(R.id.device_page_alarm_pir, R.string.device_page_alarm_pir, on -> presenter.setAlarmPir(on, device));
            wdrSwitch = addSwitch(R.id.device_page_wide_dynamic, R.string.device_page_wide_dynamic, on -> presenter.setWideDynamic(on, device));
            trackSwitch = addSwitch(R.id.device_page_track_follow, R.string.device_page_track_follow, on -> presenter.setTrackFollow(on, device));
        }
        tlsSwitch = addSwitch(R.id.device_page_tls, R.string.device_page_tls, on -> presenter.setTlsEnable(on, device));
        // Decided once here; onResume loads the audio state only when this switch was made.
        if (hasAudioEncode()) {
            audioSwitch = addSwitch(R.id.device_page_audio_encode, R.string.device_page_audio_encode, on -> presenter.setAudioEncodeControl(on, device));
        }
        // Unlike most reads, the message switch gets channelNum unclamped, so a page without a
        // channel sends "-1".
        messageSwitch = addSwitch(R.id.device_page_message, R.string.device_page_message, on -> presenter.setDeviceMessageSwitch(on, sn, String.valueOf(channelNum)));
        // Entries are added after the switches, so their rows come next; rows that showValue makes
        // later for other labels go below them.
        addEntries();
        // The presenter asks for confirmation, and a finished restart comes back through
        // onDeviceRestarted.
        restartButton.setOnClickListener(v -> presenter.confirmRestart(sn));
    }

    /** Reads the device's values each time the page shows, so a change a screen saved is shown on return. */
    @Override
    protected void onResume() {
        super.onResume();
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final String sn = device.getCloudDevice().getSn();
        // No channel (-1) is read as channel "0".
        final String channel = String.valueOf(Math.max(channelNum, 0));
        if (video) {
            presenter.loadBreathingLight(device);
            presenter.loadAlarmPir(device);
            presenter.loadWideDynamic(device);
            presenter.loadTrackFollow(device);
            presenter.loadAiFireControl(device);
            presenter.loadMotionSensitivity(device);
            // Asked of the cloud directly rather than through the presenter: "PAL" gives 1, "NTSC"
            // gives 2, and anything else or null gives 0, which shows the bare label.
            read(() -> Providers.getSaasProvider().getVideoStandard(sn, 15 * 1000),
                    standard -> setFrameRate("PAL".equals(standard) ? 1 : "NTSC".equals(standard) ? 2 : 0));
        }
        presenter.loadTlsEnable(device);
        if (audioSwitch != null) {
            presenter.loadAudioEncodeState(device);
        }
        presenter.loadDeviceMessageSwitch(sn, String.valueOf(channelNum));
        if (solar) {
            presenter.loadSolarWorkMode(true, device);
        }
        // The ringtone and every load below it run for each kind of device.
        presenter.loadRingtone(sn, Math.max(channelNum, 0));
        presenter.loadEventReportConfig(sn, channel);
        presenter.loadDeviceAddInfo(sn);
        presenter.loadShareState(device);
        presenter.loadWifiInfo(device);
        presenter.loadUpgradeState(device);
        presenter.refreshDeviceState(device);
        // A failed read leaves the sensor row and sensorOpen as they were.
        read(() -> Providers.getSaasProvider().getAbilitySwitch(sn, channel, "sensorOpen", 15 * 1000), this::showSensorType);
    }

    private void showSensorType(boolean open) {
        // Kept so the sensor entry starts its screen with the state shown here.
        sensorOpen = open;
        showValue(R.string.remote_sensor_type, getString(open ? R.string.common_open : R.string.common_close));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 402: the video standard screen saved one.
        if (resultCode == 402) {
            setFrameRate(data.getIntExtra("frameRateTypeSave", 0));
        } else if (resultCode == 403) {
            // 403: the edit screen closed; its name screen kept any new name with the device.
            if (data.getIntExtra("linkChannelNum", 0) > 0) {
                setChannelCount(data.getIntExtra("linkChannelNum", 0));
            }
            // Rereads the stored device off the main thread and copies its cloud record and name
            // into the page's device, so later entries open with the edited device.
            read(() -> DeviceDao.getInstance(this, Providers.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(device.getCloudDevice().getSn()), stored -> {
                device.setCloudDevice(stored);
                device.setDeviceName(stored.getDeviceName());
                showDeviceName(stored.getDeviceName());
            });
        } else if (requestCode == REQUEST_SENSOR && resultCode == RESULT_OK) {
            // The value is written first and shown after: a successful write shows the new state,
            // a failed one the old sensorOpen, so choosing open when the write returns false still
            // shows closed.
            final boolean open = data.getBooleanExtra("is_open", false);
            read(() -> Providers.getSaasProvider().setAbilitySwitch(device.getCloudDevice().getSn(), String.valueOf(Math.max(channelNum, 0)), "sensorOpen", open, 15 * 1000),
                    done -> showSensorType(done ? open : sensorOpen));
        }
    }

    /**
     * Reads (or writes) a value off the main thread, in order, and shows the answer on the main
     * thread (nothing when the call fails).
     */
    private <T> void read(Callable<T> read, Consumer<T> show) {
        // Queued on the single cloud thread; the caller does not wait for it.
        cloud.execute(() -> {
            try {
                T value = read.call();
                // show runs only after a successful call; an exception is printed and nothing is
                // shown, so a failed entry tap simply does nothing.
                runOnUiThread(() -> show.accept(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The device under AppConstant.DEVICE, for the screens that read a bundle. */
    private Bundle deviceBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, device);
        return bundle;
    }

    /** Starts screen with the device under "device" and the given extras. */
    private void open(Class<?> screen, int requestCode, Object... extras) {
        // Every screen gets the whole Device under "device" besides its extras.
        Intent intent = new Intent(this, screen).putExtra("device", device);
        // extras alternate a String key and its value, so an odd count throws
        // ArrayIndexOutOfBoundsException and a key that is not a String throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Integers and Booleans take their own putExtra overloads; any other value, a String
            // or null included, goes through the Serializable one, and a value that is not
            // Serializable throws ClassCastException.
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], (java.io.Serializable) value);
            }
        }
        // Results are matched in onActivityResult by the result codes 402 and 403 from any screen,
        // and by REQUEST_SENSOR for the sensor screen.
        startActivityForResult(intent, requestCode);
    }

    /**
     * The audio encode switch is for a device with one of its abilities, read as
     * DeviceSettingsPresenter.loadAudioEncodeState reads them: a door station's (19) on its channel.
     */
    private boolean hasAudioEncode() {
        // A device has the switch if it has any one of these three abilities.
        List<String> abilities = java.util.Arrays.asList("AudioEncodeControl", "AudioEncodeControlV2", "AECV3");
        // Any type but 19 is checked against the device's own abilities.
        if (device.getCloudDevice().getDeviceType() != 19) {
            return abilities.stream().anyMatch(device.getCloudDevice()::hasAbility);
        }
        // A missing channel list counts as empty, which gives false.
        for (Channel channel : device.getChannelList() == null ? Collections.<Channel>emptyList() : device.getChannelList()) {
            ChannelEntity entity = channel.getChannelEntity();
            // With no channel (channelNum below 0) the first channel that has an entity decides;
            // otherwise the channel with that number does. The first match returns, even when it
            // lacks the abilities.
            if (entity != null && (channelNum < 0 || channel.getNum() == channelNum)) {
                return abilities.stream().anyMatch(entity::hasAbility);
            }
        }
        return false;
    }

    /**
     * The settings screens, one entry each, in the page's order; each is started with the extras
     * it reads. An entry the first commit's code gives to some devices only is added for those:
     * video ones (which read a video channel) unless the device has none, the working mode and
     * wake-ups for a device that sleeps, leave words for a door station (19: DeviceVtoAreaFragment
     * opens this page for its door's channel, whose LeaveMsg recordings LeaveWordActivity lists).
     * Device-type entries (the alarm hub's) go at the end of this list.
     */
    private void addEntries() {
        // The edit screen returns result code 403 when it closes, which makes onActivityResult
        // reread the device.
        addEntry(R.string.device_function_edit, () -> open(CloudDeviceEditActivity2.class, 0, "device", device.getCloudDevice(),
                "device_arc", device, "defence", AppConstant.Defence.unDefence.name()));
        addEntry(R.string.device_module_door_access_temporary_password, () -> open(DeviceTempPasswordActivity.class, 0));
        if (video) {
            // Started with request code 401; the screen's result code 402 carries the saved rate
            // back.
            addEntry(R.string.device_module_video_frame_rate, () -> open(DeviceVideoFrameRateActivity.class,
                    401, "frameRateType", frameRateType));
            // Started through goToActivity, with the device under AppConstant.DEVICE rather than
            // "device".
            addEntry(R.string.device_function_motion_area, () -> goToActivity(MotionAreaActivity.class, deviceBundle()));
        }
        addEntry(R.string.text_network_setting, () -> open(NetWorkSettingActivity.class, 0, "deviceSN", device.getCloudDevice().getSn()));
        if (video) {
            // Reads channel 0's time sections first; the schedule screen opens only if that read
            // succeeds.
            addEntry(R.string.detect_time_title, () -> read(() -> Providers.getSaasProvider().getLightTimeSection(device.getCloudDevice().getSn(), Collections.singletonList(0), 15 * 1000), schedule -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("time_section_info", schedule);
                bundle.putSerializable("device", device);
                goToActivity(ScheduleTimeListNewActivity.class, bundle);
            }));
            // Starts with fireAlarmOn, which stays false until setSoundSwitches reports the AI
            // fire control on.
            addEntry(R.string.device_function_fire_alarm, () -> open(FireAlarmActivity.class, 0, "channelNum", channelNum, "fire_alarm_state", fireAlarmOn));
        }
        addEntry(R.string.device_function_volume, () -> open(DeviceVolumeSettingActivity.class, 0));
        addEntry(R.string.remote_type_storage, () -> open(SpecialDiskStateActivity.class, 0));
        addEntry(R.string.device_page_remote_access, () -> open(RemoteNetSettingActivity.class, 0));
        addEntry(R.string.remote_net_setting_upnp, () -> open(UPnPConfigActivity.class, 0));
        // Starts with sensorOpen; the screen's OK result is written to the device in
        // onActivityResult.
        addEntry(R.string.remote_sensor_type, () -> open(SensorSettingActivity.class, REQUEST_SENSOR, "is_open", sensorOpen));
        if (solar) {
            addEntry(R.string.device_setting_working_mode, () -> {
                // workMode is null until setSolarWorkMode arrives with a mode; before that a tap
                // only shows the error toast.
                if (workMode != null) {
                    open(DeviceWorkingModeActivity.class, 0, "solar_work_mode", workMode);
                } else {
                    showToastInfo(R.string.solar_getdata_error);
                }
            });
            addEntry(R.string.device_function_awake_setting, () -> open(DeviceAwakeSettingActivity.class, 0));
        }
        // eventReportConfig is null until showEventReportConfig has run; open then passes a null
        // extra.
        addEntry(R.string.device_function_alarm_push, () -> open(AlarmPushActivity.class, 0, "alarm_id", -1, "channelNum", channelNum, "alarm_push_data", eventReportConfig));
        addEntry(R.string.device_function_ring, () -> open(DeviceRingSoundActivity.class, 0, "devSN", device.getCloudDevice().getSn()));
        // No screen is started here; the tap only asks the presenter to load the subscription
        // config for the channel and cloud device.
        addEntry(R.string.device_page_alarm_subscription, () -> presenter.loadSubscribeConfig(channelNum, device.getCloudDevice()));
        addEntry(R.string.device_settings_cloud_logcat_title, () -> open(CloudDeviceLogcatActivity.class, 0, "deviceEntity", device.getCloudDevice()));
        if (device.getCloudDevice().getDeviceType() == 19) {
            // No channel (-1) is sent as channel 0.
            addEntry(R.string.leave_word, () -> open(LeaveWordActivity.class, 0, "deviceId", device.getId(), "channelId", Math.max(channelNum, 0)));
        }
        // The snooze screen is started without the device.
        addEntry(R.string.device_function_snooze, () -> startActivity(new Intent(this, SnoozeConfigActivity.class)));
        addEntry(R.string.device_page_upgrade, () -> presenter.openUpgradePage(device));
    }

    private Switch addSwitch(int id, int label, Consumer<Boolean> setter) {
        Switch s = new Switch(this);
        s.setId(id);
        s.setText(label);
        // Disabled until showSwitch reports a successful read, so the user cannot send a set
        // before the state is known.
        s.setEnabled(false);
        // setChecked in showSwitch fires this listener too, and while showing is true the change
        // is not sent. So a load that answers "on" checks the switch without sending it back,
        // while a user's tap sends the new state.
        s.setOnCheckedChangeListener((button, isChecked) -> {
            if (!showing) {
                setter.accept(isChecked);
            }
        });
        rows.addView(s);
        return s;
    }

    private void addEntry(int label, Runnable open) {
        // An entry's row is the same row that showValue writes to, so a value shown for this label
        // keeps the click.
        row(label).setOnClickListener(v -> open.run());
    }

    /** The row labelled label, made (under the label's id) the first time it is asked for. */
    private TextView row(int label) {
        // Looked up under the label's string id inside rows, so each label has at most one row.
        TextView row = rows.findViewById(label);
        if (row == null) {
            row = new TextView(this);
            row.setId(label);
            row.setText(label);
            // 40 dp in pixels: at density 2.0 this is 80 px.
            row.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            rows.addView(row);
        }
        return row;
    }

    /** Shows value after the row's label (the label alone for an empty value). */
    private void showValue(int label, String value) {
        // A label "Storage" with the value "2" shows "Storage: 2"; null or "" shows "Storage".
        row(label).setText(value == null || value.isEmpty() ? getString(label) : getString(label) + ": " + value);
    }

    private String onOff(boolean on) {
        return getString(on ? R.string.common_open : R.string.common_close);
    }

    /** A switch is usable once its state was read; it then shows that state. */
    private void showSwitch(Switch s, boolean success, boolean on) {
        // A switch not made for this device, such as the audio switch without its abilities,
        // ignores its answer.
        if (s == null) {
            return;
        }
        showing = true;
        s.setEnabled(success);
        // A failed read leaves the switch disabled and off, whatever on says; showing is true only
        // around these two calls.
        s.setChecked(success && on);
        showing = false;
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogFragment(this, null);
    }

    @Override
    public void hideProgressDialog() {
        hideProgressDialogFragment();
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
        // The duration is dropped, so every toast here is short.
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
        // The presenter's answers count as wanted until the page starts finishing.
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
        // The class given replaces any target already set on the intent.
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
        // Shown only when enabled; otherwise the row keeps just its label.
        showValue(R.string.device_page_face, enable ? onOff(mask) : "");
    }

    @Override
    public void setHumanSwitches(boolean enable, boolean light) {
        showSwitch(lightSwitch, enable, light);
    }

    @Override
    public void setAccessSwitches(boolean enable, boolean popup) {
        showValue(R.string.device_page_access_popup, enable ? onOff(popup) : "");
    }

    @Override
    public void setPtzSwitches(boolean enable, boolean autoCalibrate) {
        showSwitch(pirSwitch, enable, autoCalibrate);
    }

    /** The AI fire control state, shown on the fire alarm entry and handed to its screen. */
    @Override
    public void setSoundSwitches(boolean enable, boolean gender) {
        // Only an enabled state that is on counts, and that is what the fire alarm screen starts
        // with.
        fireAlarmOn = enable && gender;
        showValue(R.string.device_function_fire_alarm, enable ? onOff(gender) : "");
    }

    @Override
    public void setPtzSpeed(int speed) {
        showValue(R.string.device_page_ptz_speed, String.valueOf(speed));
    }

    @Override
    public void setDisplayMode(int mode) {
        showValue(R.string.device_page_display_mode, String.valueOf(mode));
    }

    @Override
    public void setAlarmSwitches(boolean snapshot, boolean record) {
        showSwitch(audioSwitch, snapshot, record);
    }

    @Override
    public void setRecordSwitches(boolean snapshot, boolean video) {
        showSwitch(tlsSwitch, snapshot, video);
    }

    @Override
    public void setRecordState(boolean audio, int mode, int mute) {
        showValue(R.string.device_page_record, onOff(audio) + ", " + mode + ", " + mute);
    }

    /** The solar work mode, shown on the working mode entry and handed to its screen. */
    @Override
    public void setSolarWorkMode(boolean panel, boolean coast, SolarWorkMode mode) {
        workMode = mode;
        // The value shows only with panel, coast and a mode; workMode is stored even when null,
        // which keeps the entry on its error toast.
        showValue(R.string.device_setting_working_mode, panel && coast && mode != null ? modeName(mode.getMode()) : "");
    }

    /** A mode code named as the working mode screen names its choices (6, 7 and 8). */
    private String modeName(String code) {
        // A null code is switched on as "" and falls to default, which returns null, so the row
        // shows its bare label; unknown codes are shown as they are.
        switch (code == null ? "" : code) {
            case "6": return getString(R.string.device_working_mode_sleep);
            case "7": return getString(R.string.device_working_mode_awake);
            case "8": return getString(R.string.device_working_mode_energy);
            default: return code;
        }
    }

    @Override
    public void setAlarmLinkage(boolean alarm, boolean sound, boolean light) {
        showValue(R.string.device_page_alarm_linkage, onOff(alarm) + ", " + onOff(sound) + ", " + onOff(light));
    }

    @Override
    public void setWifiEnabled(boolean enable) {
        showValue(R.string.device_page_wifi, onOff(enable));
    }

    @Override
    public void setStorageLimit(int percent) {
        showValue(R.string.device_page_storage_limit, percent + "%");
    }

    @Override
    public void setNightMode(boolean enable) {
        showValue(R.string.device_page_night_mode, onOff(enable));
    }

    @Override
    public void setAutoUpgrade(boolean enable) {
        showValue(R.string.device_page_auto_upgrade, onOff(enable));
    }

    @Override
    public void setFillLightConfig(FillLightLightConfigModel gearConfigInfo) {
        showValue(R.string.device_page_fill_light, String.valueOf(gearConfigInfo));
    }

    @Override
    public void setAudioSwitches(boolean gender, boolean noise) {
        showSwitch(trackSwitch, gender, noise);
    }

    @Override
    public void setMuteEnabled(boolean enable) {
        showValue(R.string.device_page_mute, onOff(enable));
    }

    @Override
    public void setMotionSwitches(boolean alarm, boolean trailing) {
        showSwitch(wdrSwitch, alarm, trailing);
    }

    @Override
    public void setResolution(int main, int sub) {
        showValue(R.string.device_page_resolution, main + " / " + sub);
    }

    @Override
    public void setOsdEnabled(boolean osd) {
        showValue(R.string.device_page_osd, onOff(osd));
    }

    /** The Wi-Fi the device is on, shown on the network entry. */
    @Override
    public void showBindStatus(boolean enable, String account) {
        showValue(R.string.text_network_setting, enable ? account : getString(R.string.device_page_not_connected));
    }

    @Override
    public void showDeviceInfo(String type, String status, int version) {
        showValue(R.string.device_page_device_info, type + ", " + status + ", " + version);
    }

    @Override
    public void showUpgradeInfo(boolean enable, String version, String date, DeviceVersion deviceVersion) {
        // The new software version shows only when enabled and version data is present; otherwise
        // the upgrade row keeps only its label, as hideUpgradeTip also leaves it.
        showValue(R.string.device_page_upgrade, enable && deviceVersion != null ? deviceVersion.getSWVersion() : "");
    }

    @Override
    public void showDiskCount(int count) {
        showValue(R.string.remote_type_storage, String.valueOf(count));
    }

    @Override
    public void hideUpgradeTip() {
        showValue(R.string.device_page_upgrade, "");
    }

    @Override
    public void showTimeRange(int start, int end) {
        showValue(R.string.device_page_time_range, start + " - " + end);
    }

    @Override
    public void showAddResult(boolean success, DeviceAddInfo deviceAddInfo) {
        showValue(R.string.device_page_device_info, success && deviceAddInfo != null ? deviceAddInfo.getStatus() : "");
    }

    @Override
    public void setSensitivity(boolean enable, int level) {
        showValue(R.string.device_page_motion_sensitivity, enable ? String.valueOf(level) : "");
    }

    @Override
    public void showSavingTip() {
        showToastInfo(R.string.common_msg_wait);
    }

    @Override
    public void setPushEnabled(boolean enable) {
        showValue(R.string.device_page_push, onOff(enable));
    }

    @Override
    public void setPlayRange(int start, int end) {
        showValue(R.string.device_page_time_range, start + " - " + end);
    }

    /** The events the device reports, counted on the alarm push entry and handed to its screen. */
    @Override
    public void showEventReportConfig(DeviceEventReportConfig config) {
        eventReportConfig = config;
        int on = 0;
        // Counts enabled events over all channels: channels with 3 and 1 enabled show "4".
        for (DeviceEventReportConfig.ChannelsElement channel : config.getChannels()) {
            for (DeviceEventReportConfig.ChannelsElement.EventStatusElement event : channel.getEventStatus()) {
                on += event.isEnable() ? 1 : 0;
            }
        }
        showValue(R.string.device_function_alarm_push, String.valueOf(on));
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo alarmOutInfo) {
        showValue(R.string.device_page_alarm_outputs, String.valueOf(alarmOutInfo));
    }

    @Override
    public void setFrameRate(int frameRate) {
        frameRateType = frameRate;
        // 1 shows "PAL", 2 shows "NTSC", and any other value shows only the label; frameRateType
        // keeps the value for the frame rate screen.
        showValue(R.string.device_module_video_frame_rate, frameRate == 1 ? "PAL" : frameRate == 2 ? "NTSC" : "");
    }

    @Override
    public void setBitrate(int bitrate) {
        showValue(R.string.device_page_bitrate, String.valueOf(bitrate));
    }

    @Override
    public void dismissDialog() {
        hideProgressDialog();
    }

    @Override
    public void setStreamType(int type) {
        showValue(R.string.device_page_stream_type, String.valueOf(type));
    }

    @Override
    public void showTitle(String name) {
        nameView.setText(name);
    }

    /** The ring in use, shown on the ringtone entry. */
    @Override
    public void showPasswordStatus(boolean enable, String deviceId) {
        showValue(R.string.device_function_ring, enable ? deviceId : "");
    }

    @Override
    public void clearSettings() {
        // Removes the switches and entries too; rows that showValue makes afterwards are plain
        // rows without click listeners.
        rows.removeAllViews();
    }

    @Override
    public void onSaveDone() {
        showToastInfo(R.string.common_msg_save_cfg_success);
    }

    @Override
    public void showSerialNumber(String deviceId) {
        showValue(R.string.device_page_serial, deviceId);
    }

    @Override
    public void showCloudUpgrade(boolean enable, NET_OUT_CHECK_CLOUD_UPGRADER cloudUpgrader) {
        showValue(R.string.device_page_upgrade, enable ? String.valueOf(cloudUpgrader) : "");
    }

    @Override
    public int getChannelIndex() {
        return channelNum;
    }

    @Override
    public void showTimeStamps(List<Long> timestamps) {
        // Only the number of timestamps is shown.
        showValue(R.string.device_page_time_range, String.valueOf(timestamps.size()));
    }

    /** The share state (the label tells who it is shared with). */
    @Override
    public void showCloudStatus(boolean enable, String tip) {
        showValue(R.string.device_page_share, enable ? tip : "");
    }

    @Override
    public void setChannelCount(int count) {
        showValue(R.string.device_page_channels, String.valueOf(count));
    }

    @Override
    public void showDiskState(int index, SDK_HARDDISK_STATE diskState) {
        showValue(R.string.remote_type_storage, String.valueOf(index));
    }

    @Override
    public void refreshView() {
        rows.invalidate();
    }

    @Override
    public void showSolarPanel() {
        // Makes the working mode row if it is missing, then shows it.
        row(R.string.device_setting_working_mode).setVisibility(View.VISIBLE);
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
        // The row is made on first use like any other, so hiding it keeps its place for when it
        // shows again.
        TextView row = row(R.string.device_page_item);
        row.setText(text);
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshItems() {
        rows.requestLayout();
    }

    /** No armed area: the hub's settings may be changed. */
    @Override
    public void showEmptyView() {
        showValue(R.string.device_page_no_armed_area, "");
    }

    @Override
    public void onDeviceRestarted() {
        // The button stays disabled, so one page can restart the device only once.
        restartButton.setEnabled(false);
        restartButton.setText(R.string.device_restart_success);
    }

    @Override
    public void setLightSwitches(boolean success, boolean isOn) {
        showSwitch(messageSwitch, success, isOn);
    }
}
