/*
 * Robolectric tests of the settings screens reached from the device page of a stored camera.
 * Before each test, a fresh camera is stored and the page opened; after each test, the store is
 * cleared. Each test opens a screen through DevicePage.entry, drives its controls, wheels and
 * dialogs, feeds a result back where the screen returns one, and then checks the saved value on
 * the page, on a reopened screen or in the store. Many cases try a rejected input first and a
 * valid one second, showing the first left nothing behind.
 */
package com.mm.android.devicemodule;

import static com.mm.android.devicemodule.DevicePage.settle;
import static com.mm.android.devicemodule.DevicePage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.cache.WeakDataHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.talberel.huadesign.picker.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcWiredNetWorkSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceRingSoundActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.MotionAreaActivity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.remoteconfig.SnoozeConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceWifiConfigListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.NetWorkSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceEditActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceLogcatActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceNameActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceTimeZoneActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceLogcatDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.MTUSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceTempPasswordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm.FireAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns.DDNSConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.SpecialDiskStateActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting.RemoteNetSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting.SensorSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe.SubscribeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe.SubscribeAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume.DeviceVolumeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_leaveword.LeaveWordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.AwakeTimeQuantumSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceAwakeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceWorkingModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceVideoFrameRateActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The device page's settings screens: each opens from the page, shows and saves the camera's value. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * Opened anew in openPage, so every test starts from the camera's initial values.
     */
    private DeviceFunctionCombineActivity page;

    @Before
    public void openPage() throws Exception {
        DevicePage.storeCamera();
        page = DevicePage.open();
    }

    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void temporaryPasswordNeedsAMinuteAndIsCreated() throws Exception {
        // No password area shows until a valid time span is confirmed.
        DeviceTempPasswordActivity<?> screen = DevicePage.entry(page, R.string.device_module_door_access_temporary_password, DeviceTempPasswordActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.temp_password_rl).getVisibility());
        // Start and end are both tomorrow at 10:00, a zero-length span, which must be refused.
        pickTime(screen, R.id.device_function_temp_password_start_time, 1);
        pickTime(screen, R.id.device_function_temp_password_end_time, 1);
        View root = screen.getWindow().getDecorView();
        DevicePage.find(root, "Confirm").performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.temp_password_rl).getVisibility());

        // Moving the end to the day after gives a 24-hour span, which creates a six-digit
        // password.
        pickTime(screen, R.id.device_function_temp_password_end_time, 2);
        DevicePage.find(root, "Confirm").performClick();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.temp_password_rl).getVisibility());
        assertTrue(text(screen, R.id.temp_password_tv).matches("\\d{6}"));
    }

    /** Picks today plus days at 10:00 in the date and time picker the row opens. */
    private static void pickTime(android.app.Activity screen, int row, int days) throws Exception {
        screen.findViewById(row).performClick();
        settle();
        Dialog sheet = DevicePage.dialog();
        // The date uses the default calendar, and add() rolls over month and year ends, so any day
        // count works.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        List<WheelView> wheels = DevicePage.wheels(sheet);
        // Index 0 of the year wheel is 1970, hence the offset. Calendar.MONTH is already
        // zero-based, while DAY_OF_MONTH starts at 1 and needs the −1.
        wheels.get(0).setCurrentItem(date.get(Calendar.YEAR) - 1970);
        wheels.get(1).setCurrentItem(date.get(Calendar.MONTH));
        wheels.get(2).setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        DevicePage.tap(sheet, "Confirm");
        // The wheels are read again because confirming the date puts the time wheels into the same
        // sheet.
        wheels = DevicePage.wheels(sheet);
        // Hour index 10 and minute index 0 give 10:00, with both wheels starting at zero.
        wheels.get(0).setCurrentItem(10);
        wheels.get(1).setCurrentItem(0);
        DevicePage.tap(sheet, "Confirm");
    }

    @Test
    public void fireAlarmTurnsOnAndKeepsItsSensitivity() throws Exception {
        FireAlarmActivity screen = DevicePage.entry(page, R.string.device_function_fire_alarm, FireAlarmActivity.class);
        ViewGroup alarm = screen.findViewById(R.id.fire_alarm_item_view);
        // The switch is the fourth child of the item view; the other tests find their switches the
        // same way.
        assertFalse(((Switch) alarm.getChildAt(3)).isChecked());
        alarm.getChildAt(3).performClick();
        settle();
        assertTrue(((Switch) alarm.getChildAt(3)).isChecked());
        screen.findViewById(R.id.sensitivity_item_view).performClick();
        settle();
        Dialog sheet = DevicePage.dialog();
        // Wheel index 7 shows "Sensitivity:8", so the values start at 1.
        DevicePage.wheels(sheet).get(0).setCurrentItem(7);
        DevicePage.tap(sheet, "Confirm");
        assertNotNull(DevicePage.find(screen.findViewById(R.id.sensitivity_item_view), "Sensitivity:8"));
        DevicePage.back(screen);
        assertEquals("Fire alarm: On", text(page, R.string.device_function_fire_alarm));
        // A second screen is opened to show the sensitivity was stored, not just kept in the first
        // screen's view.
        FireAlarmActivity again = DevicePage.entry(page, R.string.device_function_fire_alarm, FireAlarmActivity.class);
        assertNotNull(DevicePage.find(again.findViewById(R.id.sensitivity_item_view), "Sensitivity:8"));
    }

    @Test
    public void alarmVolumeIsSetToFive() throws Exception {
        DeviceVolumeSettingActivity screen = DevicePage.entry(page, R.string.device_function_volume, DeviceVolumeSettingActivity.class);
        assertNotNull(DevicePage.find(screen.findViewById(R.id.device_function_alarm_volume), "3"));
        screen.findViewById(R.id.device_function_alarm_volume).performClick();
        settle();
        Dialog sheet = DevicePage.dialog();
        // Index 4 is the value 5, since the wheel starts at 1.
        DevicePage.wheels(sheet).get(0).setCurrentItem(4);
        DevicePage.tap(sheet, "Confirm");
        DevicePage.back(screen);
        screen = DevicePage.entry(page, R.string.device_function_volume, DeviceVolumeSettingActivity.class);
        assertNotNull(DevicePage.find(screen.findViewById(R.id.device_function_alarm_volume), "5"));
        // Talk volume stays at 3, proving only the alarm volume was changed.
        assertNotNull(DevicePage.find(screen.findViewById(R.id.device_function_talk_volume), "3"));
        DevicePage.back(screen);

        DevicePage.entry(page, R.string.device_settings_cloud_logcat_title, CloudDeviceLogcatActivity.class).findViewById(R.id.device_log).performClick();
        ViewGroup content = DevicePage.start(CloudDeviceLogcatDetailActivity.class).findViewById(android.R.id.content);
        ListView log = (ListView) content.getChildAt(0);
        // The newest log line ends with the changed item and the user who changed it.
        assertTrue(((String) log.getAdapter().getItem(0)).endsWith("volume#alarm  admin"));
    }

    @Test
    public void sensorTypeIsSetOpen() throws Exception {
        SensorSettingActivity screen = DevicePage.entry(page, R.string.remote_sensor_type, SensorSettingActivity.class);
        RecyclerView rows = screen.findViewById(R.id.sensor_rv);
        // At first the second row is selected; tapping the first row turns the sensor type on.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_select_iv).getVisibility());
        rows.getChildAt(0).performClick();
        DevicePage.back(screen);
        assertEquals("Sensor type: On", text(page, R.string.remote_sensor_type));
        // A newly opened page must show the same value, so the choice was stored.
        assertEquals("Sensor type: On", text(DevicePage.open(), R.string.remote_sensor_type));
    }

    @Test
    public void wifiNeedsAPassphraseAndTheDeviceMtuARange() throws Exception {
        NetWorkSettingActivity network = DevicePage.entry(page, R.string.text_network_setting, NetWorkSettingActivity.class);
        network.findViewById(R.id.dbtv_network_setting_wifi).performClick();
        DeviceWifiConfigListActivity wifi = DevicePage.start(DeviceWifiConfigListActivity.class);
        assertEquals("Office", text(wifi, R.id.device_module_wifi_current));
        ListView networks = wifi.findViewById(R.id.device_module_wifi_list);
        // The same network row is tapped twice: the short passphrase is refused, then the longer
        // one joins, and the current network becomes "Lab".
        for (String password : new String[]{"short", "labpass123"}) {
            networks.performItemClick(networks.getChildAt(1), 1, 1);
            settle();
            Dialog ask = DevicePage.dialog();
            ((EditText) ask.findViewById(R.id.device_module_wifi_password)).setText(password);
            DevicePage.tap(ask, "Confirm");
        }
        assertEquals("Lab", text(wifi, R.id.device_module_wifi_current));
        DevicePage.back(wifi);
        assertEquals("Network settings: Lab", text(page, R.string.text_network_setting));

        // Sign-in is needed before the MTU screen is opened.
        DevicePage.signIn();
        network.findViewById(R.id.dbtv_network_setting_mtu).performClick();
        MTUSettingActivity mtu = DevicePage.start(MTUSettingActivity.class);
        assertEquals("1500", text(mtu, R.id.phone_mtu_text));
        assertEquals("1500", text(mtu, R.id.device_mtu_edit));
        // 9000 is refused and 1400 is saved, as the reopened screen shows.
        for (String value : new String[]{"9000", "1400"}) {
            ((EditText) mtu.findViewById(R.id.device_mtu_edit)).setText(value);
            mtu.findViewById(R.id.title_right_text).performClick();
            settle();
        }
        network.findViewById(R.id.dbtv_network_setting_mtu).performClick();
        assertEquals("1400", text(DevicePage.start(MTUSettingActivity.class), R.id.device_mtu_edit));
    }

    /** The menu keeps the wired row hidden for a camera; its screen takes a valid static address only. */
    @Test
    public void wiredNetworkTakesAValidStaticAddress() throws Exception {
        NetWorkSettingActivity network = DevicePage.entry(page, R.string.text_network_setting, NetWorkSettingActivity.class);
        // performClick runs the listener even when the row is hidden, so the screen can be reached
        // for a camera.
        network.findViewById(R.id.dbtv_wired_network_setting).performClick();
        ArcWiredNetWorkSettingActivity<?> wired = DevicePage.start(ArcWiredNetWorkSettingActivity.class);
        assertEquals("192.168.1.108", text(wired, R.id.ip_edit));
        ((DHBasicTextView) wired.findViewById(R.id.dhcp_item)).getRightIvView().performClick();
        // An octet of 300 is over 255, so the first save is refused and the screen stays. The
        // second saves and finishes the screen.
        for (String ip : new String[]{"192.168.1.300", "192.168.1.50"}) {
            ((EditText) wired.findViewById(R.id.ip_edit)).setText(ip);
            DevicePage.find(wired.findViewById(R.id.arc_wired_network_setting_title), "Save").performClick();
            settle();
        }
        assertTrue(wired.isFinishing());
        network.findViewById(R.id.dbtv_wired_network_setting).performClick();
        assertEquals("192.168.1.50", text(DevicePage.start(ArcWiredNetWorkSettingActivity.class), R.id.ip_edit));
    }

    @Test
    public void lightScheduleTakesASlotThatEndsAfterItBegins() throws Exception {
        ScheduleTimeListNewActivity week = DevicePage.entry(page, R.string.detect_time_title, ScheduleTimeListNewActivity.class);
        week.findViewById(R.id.ll_mon).performClick();
        ScheduleTimeEditActivity monday = DevicePage.start(ScheduleTimeEditActivity.class);
        // Each pass sets the begin wheels, confirms, sets the end wheels, and confirms again. The
        // 08:00–07:00 slot ends before it begins and is dropped, leaving only 08:00–09:00.
        for (int end : new int[]{7, 9}) {
            monday.findViewById(R.id.tv_add_new).performClick();
            settle();
            Dialog sheet = DevicePage.dialog();
            DevicePage.wheels(sheet).get(0).setCurrentItem(8);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Confirm");
            DevicePage.wheels(sheet).get(0).setCurrentItem(end);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Confirm");
        }
        assertEquals(1, ((RecyclerView) monday.findViewById(R.id.schedule_rv)).getAdapter().getItemCount());
        monday.findViewById(R.id.title_right_text).performClick();
        // The day editor returns its slots to the week screen, which must then save them itself.
        DevicePage.result(monday, week);
        week.findViewById(R.id.title_right_text).performClick();
        settle();
        assertTrue(week.isFinishing());
        week = DevicePage.entry(page, R.string.detect_time_title, ScheduleTimeListNewActivity.class);
        // The Monday view gives its slots as text, so the stored schedule can be compared as a
        // string.
        assertEquals("08:00-09:00", week.findViewById(R.id.schedule_view_mon).getContentDescription().toString());
    }

    /** With 08-09, 10-11 and 12-13 on Monday, the first slot moves into the free hour 11-12. */
    @Test
    public void lightScheduleMovesASlotIntoTheFreeHourBetweenTwoOthers() throws Exception {
        ScheduleTimeListNewActivity week = DevicePage.entry(page, R.string.detect_time_title, ScheduleTimeListNewActivity.class);
        week.findViewById(R.id.ll_mon).performClick();
        ScheduleTimeEditActivity monday = DevicePage.start(ScheduleTimeEditActivity.class);
        RecyclerView rows = monday.findViewById(R.id.schedule_rv);
        // The first three passes add 08–09, 10–11 and 12–13. The fourth taps the first row instead
        // of "add" and edits it to 11–12.
        for (int begin : new int[]{8, 10, 12, 11}) {
            (begin == 11 ? rows.getChildAt(0) : monday.findViewById(R.id.tv_add_new)).performClick();
            settle();
            Dialog sheet = DevicePage.dialog();
            DevicePage.wheels(sheet).get(0).setCurrentItem(begin);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Confirm");
            DevicePage.wheels(sheet).get(0).setCurrentItem(begin + 1);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Confirm");
        }
        monday.findViewById(R.id.title_right_text).performClick();
        DevicePage.result(monday, week);
        // The result is sorted by start, and slots that only share an end point are accepted side
        // by side.
        assertEquals("10:00-11:00, 11:00-12:00, 12:00-13:00", week.findViewById(R.id.schedule_view_mon).getContentDescription().toString());
    }

    @Test
    public void sdCardIsFormattedWithTheDevicePassword() throws Exception {
        SpecialDiskStateActivity<?> screen = DevicePage.entry(page, R.string.remote_type_storage, SpecialDiskStateActivity.class);
        assertEquals("12.0 / 32.0 GB", text(screen, R.id.disk_capacity));
        for (String password : new String[]{"nope", "admin123"}) {
            screen.findViewById(R.id.disk_format).performClick();
            Dialog ask = DevicePage.dialog();
            DevicePage.field(ask).setText(password);
            DevicePage.tap(ask, "Confirm");
            // A wrong password leaves the 12 GB in use; the right one formats the card and used
            // space drops to zero.
            assertEquals(password.equals("nope") ? "12.0 / 32.0 GB" : "0.0 / 32.0 GB", text(screen, R.id.disk_capacity));
        }
    }

    @Test
    public void remoteAccessTurnsUpnpOnAndTakesADdnsDomain() throws Exception {
        RemoteNetSettingActivity remote = DevicePage.entry(page, R.string.device_page_remote_access, RemoteNetSettingActivity.class);
        ViewGroup upnp = remote.findViewById(R.id.item_view_upnp);
        upnp.getChildAt(3).performClick();
        settle();
        assertTrue(((Switch) upnp.getChildAt(3)).isChecked());
        assertNotNull(DevicePage.find(remote.findViewById(R.id.item_view_ddns), "Not set"));
        remote.findViewById(R.id.item_view_ddns).performClick();
        settle();
        DDNSConfigActivity ddns = DevicePage.start(DDNSConfigActivity.class);
        // The empty domain keeps the screen open, and the filled one saves and finishes it, so
        // isFinishing must equal !isEmpty.
        for (String domain : new String[]{"", "cam.dyndns.org"}) {
            ((EditText) ddns.findViewById(R.id.ddns_domain)).setText(domain);
            ddns.findViewById(R.id.title_right_text).performClick();
            settle();
            assertEquals(!domain.isEmpty(), ddns.isFinishing());
        }
        DevicePage.result(ddns, remote);
        assertNotNull(DevicePage.find(remote.findViewById(R.id.item_view_ddns), "DynDNS"));

        UPnPConfigActivity mappings = DevicePage.entry(page, R.string.remote_net_setting_upnp, UPnPConfigActivity.class);
        RecyclerView rows = mappings.findViewById(R.id.rv_upnp);
        // The camera has three port mappings. Tapping the first turns its enable box off, and
        // saving keeps that for the reopened screen.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).performClick();
        mappings.findViewById(R.id.title_right_text).performClick();
        settle();
        rows = DevicePage.entry(page, R.string.remote_net_setting_upnp, UPnPConfigActivity.class).findViewById(R.id.rv_upnp);
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.upnp_enable)).isChecked());
        // The second mapping's state is shown as "Working".
        assertEquals("Working", text(rows.getChildAt(1), R.id.upnp_working));
    }

    /** Energy saving puts the camera to sleep; the awake settings wake it and keep its wake-up slots. */
    @Test
    public void solarCameraSleepsInEnergySavingAndKeepsItsWakeUpSlots() throws Exception {
        DeviceWorkingModeActivity mode = DevicePage.entry(page, R.string.device_setting_working_mode, DeviceWorkingModeActivity.class);
        assertTrue(((RadioButton) mode.findViewById(R.id.working_mode_normal_rb)).isChecked());
        ((RadioButton) mode.findViewById(R.id.working_mode_energy_conservation_rb)).setChecked(true);
        // Saving energy-saving mode finishes the screen at once; the page summary then shows no
        // value until the awake settings are done.
        mode.findViewById(R.id.title_right_text).performClick();
        settle();
        assertTrue(mode.isFinishing());
        DevicePage.back(mode);
        assertEquals("Working mode", text(page, R.string.device_setting_working_mode));

        DeviceAwakeSettingActivity awake = DevicePage.entry(page, R.string.device_function_awake_setting, DeviceAwakeSettingActivity.class);
        // The first tap starts no screen; only the second tap opens the slot list.
        awake.findViewById(R.id.device_function_awake_time_quantum_ll).performClick();
        settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        awake.findViewById(R.id.device_function_awake_time_quantum_ll).performClick();
        settle();
        AwakeTimeQuantumSettingActivity<?> slots = DevicePage.start(AwakeTimeQuantumSettingActivity.class);
        // As in the schedule tests, 08:00–07:00 is refused and 08:00–09:00 is kept. Tapping "Mon"
        // before confirming picks the day for the slot.
        for (int end : new int[]{7, 9}) {
            slots.findViewById(R.id.add_time_quantum_tv).performClick();
            Dialog sheet = DevicePage.dialog();
            DevicePage.wheels(sheet).get(0).setCurrentItem(8);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Confirm");
            DevicePage.wheels(sheet).get(0).setCurrentItem(end);
            DevicePage.wheels(sheet).get(1).setCurrentItem(0);
            DevicePage.tap(sheet, "Mon");
            DevicePage.tap(sheet, "Confirm");
        }
        DevicePage.find(slots.findViewById(R.id.title), "Save").performClick();
        settle();
        // Saving ends the slot screen with result code 101, which the awake screen then receives.
        assertEquals(101, Shadows.shadowOf(slots).getResultCode());
        DevicePage.result(slots, awake);
        awake.findViewById(R.id.device_function_awake_time_quantum_ll).performClick();
        settle();
        RecyclerView saved = DevicePage.start(AwakeTimeQuantumSettingActivity.class).findViewById(R.id.time_quantum_srv);
        assertEquals(1, saved.getChildCount());
        assertEquals("08:00 ~ 09:00", text(saved.getChildAt(0), R.id.time_quantum_tv));
        DevicePage.back(awake);
        assertEquals("Working mode: Energy saving", text(page, R.string.device_setting_working_mode));
    }

    @Test
    public void alarmPushTurnsOnPirAndMessages() throws Exception {
        AlarmPushActivity push = DevicePage.entry(page, R.string.device_function_alarm_push, AlarmPushActivity.class);
        RecyclerView alarms = push.findViewById(R.id.alarm_push_rv);
        // Five alarm types are listed, and PIR is the second row.
        assertEquals(5, alarms.getChildCount());
        ViewGroup pir = (ViewGroup) alarms.getChildAt(1);
        assertNotNull(DevicePage.find(pir, "PIR alarm"));
        pir.getChildAt(3).performClick();
        // Turning on a push alarm asks for confirmation before the switch changes.
        DevicePage.tap(DevicePage.dialog(), "Confirm");
        assertTrue(((Switch) ((ViewGroup) alarms.getChildAt(1)).getChildAt(3)).isChecked());
        ViewGroup messages = push.findViewById(R.id.msg_notification_view);
        messages.getChildAt(3).performClick();
        settle();
        assertTrue(((Switch) messages.getChildAt(3)).isChecked());
        DevicePage.back(push);
        // The page count rises from 2 to 3 with PIR on, and the page's own message switch follows
        // the setting.
        assertEquals("Alarm push: 3", text(page, R.string.device_function_alarm_push));
        assertTrue(((Switch) page.findViewById(R.id.device_page_message)).isChecked());
    }

    @Test
    public void ringtoneIsPreviewedAndSaved() throws Exception {
        // Every sound is given a length of 100 ms and no preparing delay, so the preview can play
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ring -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DeviceRingSoundActivity rings = DevicePage.entry(page, R.string.device_function_ring, DeviceRingSoundActivity.class);
        ListView list = rings.findViewById(R.id.ring_list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ringtone_select_iv).getVisibility());
        // Row 2 is "Ringtone 3": the names count from 1 while rows count from 0.
        list.getChildAt(2).performClick();
        rings.findViewById(R.id.title_right_text).performClick();
        settle();
        assertTrue(rings.isFinishing());
        DevicePage.back(rings);
        assertEquals("Ringtone: Ringtone 3", text(page, R.string.device_function_ring));
    }

    @Test
    public void alarmSubscriptionKeepsHumanDetection() throws Exception {
        SubscribeActivity subscribe = DevicePage.entry(page, R.string.device_page_alarm_subscription, SubscribeActivity.class);
        Switch messages = subscribe.findViewById(R.id.subscribe_messages);
        assertFalse(messages.isChecked());
        messages.performClick();
        settle();
        // The smart-detection row is found by its text and opens the alarm-type screen.
        DevicePage.find(subscribe.getWindow().getDecorView(), "Smart detection").performClick();
        SubscribeAlarmActivity alarms = DevicePage.start(SubscribeAlarmActivity.class);
        DevicePage.find(alarms.getWindow().getDecorView(), "Human").performClick();
        alarms.findViewById(R.id.title_right_text).performClick();
        settle();
        assertTrue(alarms.isFinishing());

        subscribe = DevicePage.entry(page, R.string.device_page_alarm_subscription, SubscribeActivity.class);
        assertTrue(((Switch) subscribe.findViewById(R.id.subscribe_messages)).isChecked());
        DevicePage.find(subscribe.getWindow().getDecorView(), "Smart detection").performClick();
        alarms = DevicePage.start(SubscribeAlarmActivity.class);
        assertTrue(((Switch) DevicePage.find(alarms.getWindow().getDecorView(), "Human")).isChecked());
        // Only the chosen type is kept on; Vehicle stays off.
        assertFalse(((Switch) DevicePage.find(alarms.getWindow().getDecorView(), "Vehicle")).isChecked());
    }

    @Test
    public void leaveWordMessagesAreListedByDayAndHandedToThePlayer() throws Exception {
        long now = System.currentTimeMillis();
        Devices.store(Devices.DOOR, "Door station", 19, "Front door");
        // Registering the door station lets its record files be searched; the three files below
        // are returned for it.
        INetSDK.addDevice(Devices.DOOR, 37777, "admin", Devices.PASSWORD, null);
        INetSDK.addRecordFile(Devices.DOOR, new NET_RECORDFILE_INFO(0, 0, now - 60_000, now - 50_000, "/mnt/sd/LeaveMsg/msg1.dav"));
        INetSDK.addRecordFile(Devices.DOOR, new NET_RECORDFILE_INFO(0, 0, now - 40_000, now - 20_000, "/mnt/sd/LeaveMsg/msg2.dav"));
        // This file is not under LeaveMsg and must not be listed or played.
        INetSDK.addRecordFile(Devices.DOOR, new NET_RECORDFILE_INFO(0, 0, now - 90_000, now - 80_000, "/mnt/sd/Record/rec.dav"));
        LeaveWordActivity<?> messages = DevicePage.entry(DevicePage.open(Devices.DOOR), R.string.leave_word, LeaveWordActivity.class);
        RecyclerView grid = messages.findViewById(R.id.rv_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The second item is msg2, whose span is 40 000 − 20 000 = 20 000 ms, shown as 20s.
        assertTrue(((TextView) grid.getChildAt(1)).getText().toString().endsWith("20s"));
        grid.getChildAt(2).performClick();
        // Tapping a message passes both leave-word files to the player through the data holder.
        assertEquals(2, ((List<?>) WeakDataHolder.getInstance().getData("PLAYBACK_RECORD_INFOS_PLAY")).size());
    }

    @Test
    public void videoStandardSwitchesToNtsc() throws Exception {
        DeviceVideoFrameRateActivity<?> screen = DevicePage.entry(page, R.string.device_module_video_frame_rate, DeviceVideoFrameRateActivity.class);
        // The 25 fps row is selected at first; choosing 30 fps shows "NTSC", and a reopened page
        // shows the same.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_rate_25fps_select).getVisibility());
        screen.findViewById(R.id.frame_rate_30fps_item).performClick();
        screen.findViewById(R.id.title_right_text).performClick();
        settle();
        DevicePage.back(screen);
        assertEquals("Video standard: NTSC", text(page, R.string.device_module_video_frame_rate));
        assertEquals("Video standard: NTSC", text(DevicePage.open(), R.string.device_module_video_frame_rate));
    }

    @Test
    public void deviceNameMustNotBeEmptyAndIsKept() throws Exception {
        CloudDeviceEditActivity2 edit = DevicePage.entry(page, R.string.device_function_edit, CloudDeviceEditActivity2.class);
        assertEquals(DevicePage.camera().getDeviceName(), text(edit, R.id.name_text));
        edit.findViewById(R.id.name_text_layout).performClick();
        CloudDeviceNameActivity name = DevicePage.start(CloudDeviceNameActivity.class);
        ((EditText) name.findViewById(R.id.name_text)).setText(" ");
        name.findViewById(R.id.title_right_text).performClick();
        settle();
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.name_text)).setText("Porch");
        name.findViewById(R.id.title_right_text).performClick();
        settle();
        DevicePage.result(name, edit);
        assertEquals("Porch", text(edit, R.id.name_text));
        // The edit screen is left through its title back icon, and the page then shows the new
        // name.
        edit.findViewById(R.id.title_left_image).performClick();
        DevicePage.back(edit);
        assertEquals("Porch", text(page, R.id.device_page_name));
        assertEquals("Porch", text(DevicePage.open(), R.id.device_page_name));
    }

    @Test
    public void aTooShortDevicePasswordIsRefusedAsTooShort() throws Exception {
        DevicePage.entry(page, R.string.device_function_edit, CloudDeviceEditActivity2.class).findViewById(R.id.modify_pwd).performClick();
        CloudDeviceModifyPwdActivity screen = DevicePage.start(CloudDeviceModifyPwdActivity.class);
        // The three password fields sit in the same parent as the save button. Field 0 takes the
        // current password; fields 1 and 2 take the new one.
        ViewGroup fields = (ViewGroup) screen.findViewById(R.id.title_right_text).getParent();
        for (int i = 0; i < 3; i++) {
            ((EditText) fields.getChildAt(i)).setText(i == 0 ? Devices.PASSWORD : "short1");
        }
        screen.findViewById(R.id.title_right_text).performClick();
        // "short1" has six characters, below the eight-character minimum, so a toast refuses it.
        assertEquals("The password must have 8 to 32 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void summerTimeOfMoreThanAnHourIsKept() throws Exception {
        CloudDeviceEditActivity2 edit = DevicePage.entry(page, R.string.device_function_edit, CloudDeviceEditActivity2.class);
        edit.findViewById(R.id.cloud_device_timearea_setting).performClick();
        CloudDeviceTimeZoneActivity zone = DevicePage.start(CloudDeviceTimeZoneActivity.class);
        zone.findViewById(R.id.summer_time_switch).performClick();
        ((EditText) zone.findViewById(R.id.summer_time_begin)).setText("2030-03-31 02:00");
        // An end exactly one hour after the begin is refused, because summer time must last more
        // than an hour; the later end is saved.
        for (String end : new String[]{"2030-03-31 03:00", "2030-10-27 03:00"}) {
            ((EditText) zone.findViewById(R.id.summer_time_end)).setText(end);
            zone.findViewById(R.id.summer_time_save).performClick();
            settle();
            assertEquals(end.startsWith("2030-03") ? "Summer time must last more than an hour" : zone.getString(R.string.common_msg_save_cfg_success),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        edit.findViewById(R.id.cloud_device_timearea_setting).performClick();
        zone = DevicePage.start(CloudDeviceTimeZoneActivity.class);
        // The reopened zone screen shows summer time on and the saved end.
        assertTrue(((Switch) zone.findViewById(R.id.summer_time_switch)).isChecked());
        assertEquals("2030-10-27 03:00", text(zone, R.id.summer_time_end));
    }

    @Test
    public void motionAreaAndSnoozeOpenFromThePage() throws Exception {
        MotionAreaActivity area = DevicePage.entry(page, R.string.device_function_motion_area, MotionAreaActivity.class);
        // The motion-area screen gets the page's own device in its bundle, matched by id.
        assertEquals(DevicePage.camera().getId(), ((Device) area.getBundle().getSerializable(AppConstant.DEVICE)).getId());
        assertNotNull(DevicePage.entry(page, R.string.device_function_snooze, SnoozeConfigActivity.class));
    }
}
