/*
 * Drives the detail page of one alarm accessory of a fixed model, filling and updating a layout of
 * rows, switches and labels. applyCaps shows or hides the enable and LED rows from the host
 * device's capabilities. applyPartInfo fills every row from an ArcPartInfo and the owning
 * DeviceEntity. The remaining setters and toggles then change single rows after later events. All
 * methods work on views looked up by id through the inherited findView, so the content view must
 * already exist. Several methods guard for a missing content view; applyCaps, applyPartInfo and
 * the type setters do not.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

public class WinPirArcPartView extends ArcPartBase {
    /**
     * The only per-instance state set here is the inherited model identifier; views are looked up
     * on demand rather than cached in fields.
     */
    public WinPirArcPartView() {
        this.deviceModel = "ARO-WIN2PIR-W2";
    }

    /**
     * Maps the launch-power code to a label: 0 shows auto, 1 shows low and 3 shows high. Code 2 or
     * any other value leaves the previous text in place. This is the same mapping applyPartInfo
     * uses for getRssi.
     */
    @Override
    public void showLaunchPower(int WirelessType) {
        if (this.getContentView() == null) return;
        TextView tv_wireless_type = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
        if (WirelessType == 0) {
            tv_wireless_type.setText(R.string.fun_alarm_trigger_auto);
        } else if (WirelessType == 1) {
            tv_wireless_type.setText(R.string.device_function_ring_volume_config_low);
        } else if (WirelessType == 3) {
            tv_wireless_type.setText(R.string.device_function_ring_volume_config_high);
        }
    }

    /**
     * Maps the contact type to a label: "NC" shows the close string and "NO" shows the open
     * string. Null or any other value leaves the label unchanged. There is no content-view check
     * here, so this must only be called once the layout exists.
     */
    public void setContactType(String ContactType) {
        if ("NC".equals(ContactType)) {
            TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_type_value);
            tv_type_value.setText(R.string.common_close);
        } else if ("NO".equals(ContactType)) {
            TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_type_value);
            tv_type_value.setText(R.string.common_open);
        }
    }

    /**
     * Every id passed to findView in this class is looked up within this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page_arc_winpir;
    }

    /**
     * Each capability flag controls a row and its tip text together, so the two are always shown
     * or hidden as a pair. When the caps object is null, both pairs are hidden, the same as when
     * neither feature is supported.
     */
    @Override
    public void applyCaps(DeviceCaps deviceCaps) {
        if (deviceCaps == null) {
            findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            findView(R.id.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findView(R.id.arc_part_led_tip).setVisibility(View.GONE);
        } else {
            if (deviceCaps.getSupDisableSensor()) {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            }
            if (deviceCaps.getSupDisableLed()) {
                findView(R.id.arc_part_rl_led_indicator).setVisibility(View.VISIBLE);
                findView(R.id.arc_part_led_tip).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.arc_part_rl_led_indicator).setVisibility(View.GONE);
                findView(R.id.arc_part_led_tip).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Registers each interactive row or switch with the inherited click handling. The temp_alarm
     * row is registered even while hidden; it only becomes visible when applyPartInfo finds
     * over-temperature support in the sensor caps.
     */
    @Override
    public void registerClickViews() {
        setClickListener(R.id.arc_part_ll_edit);
        setClickListener(R.id.arc_part_ll_allocation_area);
        setClickListener(R.id.arc_part_ll_enabled);
        setClickListener(R.id.arc_part_iv_defence_switch);
        setClickListener(R.id.arc_part_iv_home_mode_switch);
        setClickListener(R.id.arc_part_iv_mode_home_start_switch);
        setClickListener(R.id.arc_part_ll_delayed_time);
        setClickListener(R.id.arc_part_iv_alarm_linkage_signal_switch);
        setClickListener(R.id.arc_part_iv_alarm_linkage_video_switch);
        setClickListener(R.id.arc_part_iv_led_indicator_switch);
        setClickListener(R.id.arc_part_rl_single_intensity_check);
        setClickListener(R.id.arc_part_ll_cloud_upgrade);
        setClickListener(R.id.arc_part_ll_type);
        setClickListener(R.id.arc_part_ll_alarm_type);
        setClickListener(R.id.arc_part_ll_sensor_type);
        setClickListener(R.id.arc_part_rl_detector_test);
        setClickListener(R.id.arc_part_ll_launch_power);
        setClickListener(R.id.device_function_delete);
        setClickListener(R.id.arc_part_ll_video_channel);
        setClickListener(R.id.temp_alarm);
        setClickListener(R.id.arc_part_rl_external_input);
    }

    @Override
    public void applyPartInfo(ArcPartInfo arcPartInfo, DeviceEntity deviceEntity) {

        //名称
        TextView tv_name_value = (TextView) findView(R.id.arc_part_tv_edit_value);
        tv_name_value.setText(arcPartInfo.getName());
        TextView tv_enabled_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView tv_enable_value = (TextView) findView(R.id.arc_part_enable_tip_tv);
        // Status "0" and an empty or null status both show the open text. "1" shows
        // exclude-dismantle and "2" shows close. Any other value, for example "3", leaves both
        // labels as they were. setEnabledStatus repeats this mapping for later updates.
        if (!TextUtils.isEmpty(arcPartInfo.getSmartDevStatus())) {
            if ("0".equals(arcPartInfo.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_open);
                tv_enable_value.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(arcPartInfo.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_exclude_dismantle);
                tv_enable_value.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(arcPartInfo.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_close);
                tv_enable_value.setText(R.string.enable_tip_value_close);
            }
        } else {
            tv_enabled_value.setText(R.string.enable_value_open);
            tv_enable_value.setText(R.string.enable_tip_value_open);
        }
        //全天候布防
        View iv_defence_switch = findView(R.id.arc_part_iv_defence_switch);
        // This full-day value can be overridden further down: any alarm type other than Intrusion
        // calls setArmingEnabled(false), which forces this switch to selected.
        if (arcPartInfo.isFullDayAlarm()) {
            iv_defence_switch.setSelected(true);
        } else {
            iv_defence_switch.setSelected(false);
        }

        //居家模式
        View iv_home_mode_switch = findView(R.id.arc_part_iv_home_mode_switch);
        // Home mode is on only when the arm profile list contains "AtHome". A null list, or a list
        // without that entry, turns it off.
        if (arcPartInfo.getArmProfile() == null
                || !arcPartInfo.getArmProfile().contains("AtHome")) {
            iv_home_mode_switch.setSelected(false);
        } else {
            iv_home_mode_switch.setSelected(true);
        }

        //进入居家模式延时
        View iv_mode_home_start_switch = findView(R.id.arc_part_iv_mode_home_start_switch);
        iv_mode_home_start_switch.setSelected(arcPartInfo.getDelayEnable());
        // Signal linkage is on only when the first element of the bell list is -1. For example,
        // [-1, 2] turns it on, while [0], an empty list or null turns it off. The cast expects
        // that first element to be an Integer.
        if (arcPartInfo.getBellEnable() == null || arcPartInfo.getBellEnable().size() <= 0
                || (Integer) arcPartInfo.getBellEnable().get(0) != -1) {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        }
        //视频联动
        View iv_alarm_linkage_video_switch = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
        // Video linkage comes from the inherited isDeviceStored() rather than from the part info.
        iv_alarm_linkage_video_switch.setSelected(isDeviceStored());
        //指示灯操作

        View iv_led_indicator_switch = findView(R.id.arc_part_iv_led_indicator_switch);
        iv_led_indicator_switch.setSelected(arcPartInfo.getLedEnable());

        //触点类型
        if ("NC".equals(arcPartInfo.getSensorType())) {
            TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_type_value);
            tv_type_value.setText(R.string.common_close);
        } else if ("NO".equals(arcPartInfo.getSensorType())) {
            TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_type_value);
            tv_type_value.setText(R.string.common_open);
        }

        //报警类型
        if ("Intrusion".equals(arcPartInfo.getAlarmType())) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_intrusion);
            iv_defence_switch.setEnabled(true);
            iv_defence_switch.setAlpha(1f);
            iv_home_mode_switch.setEnabled(true);
            findView(R.id.arc_part_rl_home_mode).setAlpha(1f);
            iv_mode_home_start_switch.setEnabled(true);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(1f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(1f);
        } else if ("Fire".equals(arcPartInfo.getAlarmType())) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_fire);
            setArmingEnabled(false);
        } else if ("Medical".equals(arcPartInfo.getAlarmType())) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_medical);
            setArmingEnabled(false);
        } else if ("Panic".equals(arcPartInfo.getAlarmType())) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_panic);
            setArmingEnabled(false);
        } else if ("Gas".equals(arcPartInfo.getAlarmType())) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_gas);
            setArmingEnabled(false);
        }

        //探测器类型
        if ("Tamper".equals(arcPartInfo.getInputType())) {
            TextView tv_sensor_type_value = (TextView) findView(R.id.arc_part_tv_sensor_type_value);
            tv_sensor_type_value.setText(R.string.input_type_tamper);

            iv_defence_switch.setEnabled(false);
            findView(R.id.arc_part_ll_alarm_type).setEnabled(false);

            iv_defence_switch.setAlpha(0.5f);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(0.5f);
        } else if ("Sensor".equals(arcPartInfo.getInputType())) {
            TextView tv_sensor_type_value = (TextView) findView(R.id.arc_part_tv_sensor_type_value);
            tv_sensor_type_value.setText(R.string.input_type_sensor);

            if ("Intrusion".equals(arcPartInfo.getAlarmType())) {
                iv_defence_switch.setEnabled(true);
                iv_defence_switch.setAlpha(1f);
            }

            findView(R.id.arc_part_ll_alarm_type).setEnabled(true);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(1f);
        }

        //档位
        if (arcPartInfo.getRssi() == 0) {
            TextView tv_wireless_type = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
            tv_wireless_type.setText(R.string.fun_alarm_trigger_auto);
        } else if (arcPartInfo.getRssi() == 1) {
            TextView tv_wireless_type = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
            tv_wireless_type.setText(R.string.device_function_ring_volume_config_low);
        } else if (arcPartInfo.getRssi() == 3) {
            TextView tv_wireless_type = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
            tv_wireless_type.setText(R.string.device_function_ring_volume_config_high);

        }

        // The sensor caps are a JSON string parsed into SensorCaps. A null parse result counts as
        // no over-temperature support. This code only ever makes the row visible and never hides
        // it, so when support is absent the row keeps whatever visibility the layout already gives
        // it.
        String sensorcaps = arcPartInfo.getSensorCaps();
        SensorCaps gsonenty = Gsoner.getInstance().fromJson(sensorcaps, SensorCaps.class);
        boolean supportOverTemperatureAlarm = gsonenty != null && gsonenty.getSupportOverTemperatureAlarm();
        if (supportOverTemperatureAlarm) {
            findView(R.id.temp_alarm).setVisibility(View.VISIBLE);
        }
        //防区Id
        DHBasicTextView tvDefenceId = (DHBasicTextView) findView(R.id.defence_id);
        tvDefenceId.setRightTvViewText(String.valueOf(arcPartInfo.getIndexInfoIndex()));
        if (TextUtils.equals(arcPartInfo.getIndexInfoType(),"Device")){
              tvDefenceId.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else {
            tvDefenceId.setLeftText(context.getResources().getString(R.string.defence_id));
        }

        // deviceEntity is dereferenced directly, so it must be non-null. Its caps JSON decides
        // whether the id row is shown at all; a failed or null parse hides it.
        String caps = deviceEntity.getCaps();
        DeviceCaps gsonty2 = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        boolean supIndexInfo = gsonty2 != null && gsonty2.getSupIndexInfo();
        if (supIndexInfo) {
            tvDefenceId.setVisibility(View.VISIBLE);
        } else {
            tvDefenceId.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the selection of the defence switch as well as its availability. Disabling marks it
     * selected and greys all four arming rows to 0.5 alpha. Enabling clears the selection and
     * restores full opacity. For example, switching from Fire to Intrusion through setAlarmType
     * leaves the defence switch enabled but unselected.
     */
    void setArmingEnabled(boolean isEnabled) {
        if (isEnabled) {
            View iv_defence_switch = findView(R.id.arc_part_iv_defence_switch);
            iv_defence_switch.setEnabled(true);
            iv_defence_switch.setSelected(false);
            findView(R.id.arc_part_rl_defence).setAlpha(1f);
            View iv_home_mode_switch = findView(R.id.arc_part_iv_home_mode_switch);
            iv_home_mode_switch.setEnabled(true);
            findView(R.id.arc_part_rl_home_mode).setAlpha(1f);
            View iv_mode_home_start_switch = findView(R.id.arc_part_iv_mode_home_start_switch);
            iv_mode_home_start_switch.setEnabled(true);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(1f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(1f);
        } else {
            View iv_defence_switch = findView(R.id.arc_part_iv_defence_switch);
            iv_defence_switch.setSelected(true);
            iv_defence_switch.setEnabled(false);
            findView(R.id.arc_part_rl_defence).setAlpha(0.5f);
            View iv_home_mode_switch = findView(R.id.arc_part_iv_home_mode_switch);
            iv_home_mode_switch.setEnabled(false);
            findView(R.id.arc_part_rl_home_mode).setAlpha(0.5f);
            View iv_mode_home_start_switch = findView(R.id.arc_part_iv_mode_home_start_switch);
            iv_mode_home_start_switch.setEnabled(false);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(0.5f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(false);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(0.5f);
        }
    }

    /**
     * Picks between the has-new and no-new strings. A later setCloudUpgradeText call replaces this
     * text, and whichever runs last is what shows.
     */
    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        if (getContentView() == null) return;
        TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
        tv_type_value.setText(hasNewVersion ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
    }

    /**
     * Flips the switch's selected state using the view's current state. The view is therefore the
     * only record of this setting in this class.
     */
    public void toggleSignalLinkage() {
        if (getContentView() == null) return;
        View iv_alarm_linkage_signal_switch = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
        iv_alarm_linkage_signal_switch.setSelected(!iv_alarm_linkage_signal_switch.isSelected());
    }

    /**
     * Same flip pattern as toggleSignalLinkage, applied to the video linkage switch.
     */
    public void toggleVideoLinkage() {
        if (getContentView() == null) return;
        View iv_alarm_linkage_video_switch = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
        iv_alarm_linkage_video_switch.setSelected(!iv_alarm_linkage_video_switch.isSelected());
    }

    /**
     * Uses the same label mapping as applyPartInfo, but here Intrusion calls
     * setArmingEnabled(true). That clears the defence selection, whereas applyPartInfo keeps the
     * stored full-day value. Unknown types leave both the label and the controls unchanged.
     */
    @Override
    public void setAlarmType(String alarmType) {
        if ("Intrusion".equals(alarmType)) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_intrusion);
            setArmingEnabled(true);
        } else if ("Fire".equals(alarmType)) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_fire);
            setArmingEnabled(false);
        } else if ("Medical".equals(alarmType)) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_medical);
            setArmingEnabled(false);
        } else if ("Panic".equals(alarmType)) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_panic);
            setArmingEnabled(false);
        } else if ("Gas".equals(alarmType)) {
            TextView tv_alarm_type_value = (TextView) findView(R.id.arc_part_tv_alarm_type_value);
            tv_alarm_type_value.setText(R.string.alarm_type_gas);
            setArmingEnabled(false);
        }
    }

    /**
     * Shows an arbitrary string in the same label that showCloudUpgradeStatus writes.
     */
    @Override
    public void setCloudUpgradeText(String str) {
        if (getContentView() == null) return;
        TextView tv_type_value = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
        tv_type_value.setText(str);
    }

    /**
     * Flips the full-day defence switch. setArmingEnabled and the alarm-type handling can later
     * overwrite this selection.
     */
    public void toggleDefence() {
        if (getContentView() == null) return;
        View iv_defence_switch = findView(R.id.arc_part_iv_defence_switch);
        iv_defence_switch.setSelected(!iv_defence_switch.isSelected());
    }

    @Override
    public void setEditText(String str) {
        if (getContentView() == null) return;
        TextView tv_edit_value = (TextView) findView(R.id.arc_part_tv_edit_value);
        tv_edit_value.setText(str);
    }

    /**
     * Applies the same status mapping as applyPartInfo: "0", empty or null show open, "1" shows
     * exclude-dismantle, "2" shows close, and other values change nothing.
     */
    @Override
    public void setEnabledStatus(String status) {
        if (getContentView() == null) return;
        TextView tv_enabled_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView tv_enable_value = (TextView) findView(R.id.arc_part_enable_tip_tv);
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                tv_enabled_value.setText(R.string.enable_value_open);
                tv_enable_value.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(status)) {
                tv_enabled_value.setText(R.string.enable_value_exclude_dismantle);
                tv_enable_value.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(status)) {
                tv_enabled_value.setText(R.string.enable_value_close);
                tv_enable_value.setText(R.string.enable_tip_value_close);
            }
        } else {
            tv_enabled_value.setText(R.string.enable_value_open);
            tv_enable_value.setText(R.string.enable_tip_value_open);
        }
    }

    /**
     * Flips the delayed-home-start switch, which applyPartInfo initially sets from getDelayEnable.
     */
    public void toggleModeHomeStart() {
        if (getContentView() == null) return;
        View iv_mode_home_start_switch = findView(R.id.arc_part_iv_mode_home_start_switch);
        iv_mode_home_start_switch.setSelected(!iv_mode_home_start_switch.isSelected());
    }

    /**
     * Flips the home-mode switch, which applyPartInfo initially selects only when the arm profile
     * contains "AtHome".
     */
    public void toggleHomeMode() {
        if (getContentView() == null) return;
        View iv_home_mode_switch = findView(R.id.arc_part_iv_home_mode_switch);
        iv_home_mode_switch.setSelected(!iv_home_mode_switch.isSelected());
    }

    /**
     * Follows the same rules as the input-type block in applyPartInfo, but it dims or restores the
     * whole defence row rather than the switch alone. The alarmType passed in must be the current
     * one: Sensor re-enables the defence switch only when it is "Intrusion".
     */
    @Override
    public void showInputType(String inputType, String alarmType) {
        if ("Tamper".equals(inputType)) {
            TextView tv_sensor_type_value = (TextView) findView(R.id.arc_part_tv_sensor_type_value);
            tv_sensor_type_value.setText(R.string.input_type_tamper);

            findView(R.id.arc_part_iv_defence_switch).setEnabled(false);
            findView(R.id.arc_part_rl_defence).setAlpha(0.5f);

            findView(R.id.arc_part_ll_alarm_type).setEnabled(false);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(0.5f);
        } else if ("Sensor".equals(inputType)) {
            TextView tv_sensor_type_value = (TextView) findView(R.id.arc_part_tv_sensor_type_value);
            tv_sensor_type_value.setText(R.string.input_type_sensor);

            if ("Intrusion".equals(alarmType)) {
                findView(R.id.arc_part_iv_defence_switch).setEnabled(true);
                findView(R.id.arc_part_rl_defence).setAlpha(1f);
            }

            findView(R.id.arc_part_ll_alarm_type).setEnabled(true);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(1f);
        }
    }

    /**
     * Flips the LED indicator switch, which applyPartInfo initially sets from getLedEnable.
     */
    @Override
    public void toggleLedIndicator() {
        if (getContentView() == null) return;
        View iv_led_indicator_switch = findView(R.id.arc_part_iv_led_indicator_switch);
        iv_led_indicator_switch.setSelected(!iv_led_indicator_switch.isSelected());
    }
}
