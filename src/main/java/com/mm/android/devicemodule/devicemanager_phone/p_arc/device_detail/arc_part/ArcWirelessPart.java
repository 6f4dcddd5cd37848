/*
 * Shows the state of one wireless alarm zone on a detail page. It works only by changing
 * visibility, text, selection, enabled state and alpha on views found by id. applyCaps shows or
 * hides the enable and LED rows from device capabilities, and applyPartInfo fills every field from
 * an ArcPartInfo plus the caps JSON of the owning DeviceEntity. The remaining setters and toggles
 * later update one field each, and several of them return early while getContentView() is null.
 * Alarm type and input type both change whether the full-day defence switch is enabled, so
 * whichever of them is applied last decides its final state.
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

public class ArcWirelessPart extends ArcPartBase {
    public ArcWirelessPart() {
        // Fixes the inherited deviceModel to this single model string, so every instance of this
        // part reports the same model.
        deviceModel = "ARM310-W2";
    }

    @Override
    public int getLayoutId() {
        // Results of findView are dereferenced without null checks throughout this class, so every
        // id used here must resolve inside this layout.
        return R.layout.page_arc_wireless;
    }

    @Override
    public void applyCaps(DeviceCaps deviceCaps) {
        // A null caps object takes the same path as both flags being false: all four rows are
        // hidden. For example, a device that supports only LED disabling shows the LED row and its
        // tip but hides the enabled row and its tip.
        if (deviceCaps != null) {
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
        } else {
            findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            findView(R.id.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findView(R.id.arc_part_led_tip).setVisibility(View.GONE);
        }
    }

    @Override
    public void registerClickViews() {
        // Registers each of these 22 ids with the base click listener. Some of them, such as the
        // enabled row or temp_alarm, can be hidden by applyCaps or applyPartInfo, and a registered
        // but hidden view receives no taps.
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
        setClickListener(R.id.gateway_user_manual);
    }

    @Override
    public void applyPartInfo(ArcPartInfo arcPartInfo, DeviceEntity deviceEntity) {
        // These are plain locals filled from arcPartInfo below. No state is kept between calls
        // apart from the views themselves.
        boolean fullDayAlarm;
        boolean ledEnable;
        int rssi;
        String arcSensorInfo;

        //显示安防名称
        TextView arc_part_tv_edit_value = (TextView) findView(R.id.arc_part_tv_edit_value);
        arc_part_tv_edit_value.setText(arcPartInfo.getName());

        //显示启用状态
        TextView arc_part_tv_enabled_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView arc_part_enable_tip_tv = (TextView) findView(R.id.arc_part_enable_tip_tv);

        // TextUtils.isEmpty covers both null and "", and either falls back to the open texts. "0"
        // maps to open, "1" to exclude-dismantle and "2" to close. Any other value, such as "5",
        // leaves both texts as they were. setEnabledStatus repeats this mapping, so the two must
        // change together.
        if (!TextUtils.isEmpty(arcPartInfo.getSmartDevStatus())) {
            if ("0".equals(arcPartInfo.getSmartDevStatus())) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_open);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(arcPartInfo.getSmartDevStatus())) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_exclude_dismantle);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(arcPartInfo.getSmartDevStatus())) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_close);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_close);
            }
        } else {
            arc_part_tv_enabled_value.setText(R.string.enable_value_open);
            arc_part_enable_tip_tv.setText(R.string.enable_tip_value_open);
        }

        //显示全天布防状态
        View arc_part_iv_defence_switch = findView(R.id.arc_part_iv_defence_switch);
        // This selection can be overwritten further down: any non-intrusion alarm type calls
        // setDefenceControlsEnabled(false), which forces the switch to selected whatever
        // isFullDayAlarm returned.
        fullDayAlarm = arcPartInfo.isFullDayAlarm();
        if (fullDayAlarm) {
            arc_part_iv_defence_switch.setSelected(true);
        } else {
            arc_part_iv_defence_switch.setSelected(false);
        }

        //显示居家布防状态
        View arc_part_iv_home_mode_switch = findView(R.id.arc_part_iv_home_mode_switch);
        // The null check must come first because contains is called on the profile. The switch is
        // selected only when the profile contains "AtHome"; a null profile reads as off.
        if (arcPartInfo.getArmProfile() != null && arcPartInfo.getArmProfile().contains("AtHome")) {
            arc_part_iv_home_mode_switch.setSelected(true);
        } else {
            arc_part_iv_home_mode_switch.setSelected(false);
        }

        //显示居家布防延时启用状态
        findView(R.id.arc_part_iv_mode_home_start_switch).setSelected(arcPartInfo.getDelayEnable());

        // Only the first element of the list is examined. [-1, 2] selects the signal linkage
        // switch, [0] clears it, and a null or empty list also clears it.
        if (arcPartInfo.getBellEnable() != null && arcPartInfo.getBellEnable().size() > 0) {
            if (arcPartInfo.getBellEnable().get(0).intValue() == -1) {
                //显示联动喊话器告警了
                findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
            } else {
                findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
            }
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        //显示联动录像开关状态
        View arc_part_iv_alarm_linkage_video_switch = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
        // This switch comes from the base class's isDeviceStored(), not from arcPartInfo.
        arc_part_iv_alarm_linkage_video_switch.setSelected(isDeviceStored());

        //显示LED指示灯
        ledEnable = arcPartInfo.getLedEnable();
        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(ledEnable);

        //显示探测器类型
        if ("NC".equals(arcPartInfo.getSensorType())) {
            ((TextView) findView(R.id.arc_part_tv_type_value)).setText(R.string.common_close);
        } else if ("NO".equals(arcPartInfo.getSensorType())) {
            ((TextView) findView(R.id.arc_part_tv_type_value)).setText(R.string.common_open);
        }

        //显示告警类型
        if ("Intrusion".equals(arcPartInfo.getAlarmType())) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_intrusion);
            arc_part_iv_defence_switch.setEnabled(true);
            arc_part_iv_defence_switch.setAlpha(1f);
            findView(R.id.arc_part_iv_home_mode_switch).setEnabled(true);
            findView(R.id.arc_part_rl_home_mode).setAlpha(1f);
            findView(R.id.arc_part_iv_mode_home_start_switch).setEnabled(true);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(1f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(1f);
        } else if ("Fire".equals(arcPartInfo.getAlarmType())) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_fire);
            // Any alarm type other than the five listed here leaves the enabled state, alpha and
            // selection of the defence controls as they were before this call.
            setDefenceControlsEnabled(false);
        } else if ("Medical".equals(arcPartInfo.getAlarmType())) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_medical);
            setDefenceControlsEnabled(false);
        } else if ("Panic".equals(arcPartInfo.getAlarmType())) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_panic);
            setDefenceControlsEnabled(false);
        } else if ("Gas".equals(arcPartInfo.getAlarmType())) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_gas);
            setDefenceControlsEnabled(false);
        }

        //显示输入
        if ("Tamper".equals(arcPartInfo.getInputType())) {
            ((TextView) findView(R.id.arc_part_tv_sensor_type_value)).setText(R.string.input_type_tamper);
            // This block runs after the alarm-type block, so a Tamper input disables the full-day
            // switch and the alarm-type row even for an Intrusion zone.
            arc_part_iv_defence_switch.setEnabled(false);
            findView(R.id.arc_part_ll_alarm_type).setEnabled(false);
            arc_part_iv_defence_switch.setAlpha(0.5f);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(0.5f);
        } else if ("Sensor".equals(arcPartInfo.getInputType())) {
            ((TextView) findView(R.id.arc_part_tv_sensor_type_value)).setText(R.string.input_type_sensor);
            if ("Intrusion".equals(arcPartInfo.getAlarmType())) {
                arc_part_iv_defence_switch.setEnabled(true);
                arc_part_iv_defence_switch.setAlpha(1f);
            }
            findView(R.id.arc_part_ll_alarm_type).setEnabled(true);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(1f);
        }

        //显示无线信号强弱
        rssi = arcPartInfo.getRssi();
        // Only 0, 1 and 3 change the text. For example, rssi 2 or -1 leaves the previous text
        // unchanged. showLaunchPower uses the same mapping.
        if (rssi == 0) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value)).setText(R.string.fun_alarm_trigger_auto);
        } else if (rssi == 1) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value)).setText(R.string.device_function_ring_volume_config_low);
        } else if (rssi == 3) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value)).setText(R.string.device_function_ring_volume_config_high);
        }

        arcSensorInfo = arcPartInfo.getSensorCaps();
        // The sensor caps arrive as a JSON string, and a null parse result counts as no support.
        // The temperature alarm row is only ever made visible here; when support is absent, its
        // visibility is left untouched.
        SensorCaps sensorCaps = Gsoner.getInstance().fromJson(arcSensorInfo, SensorCaps.class);
        boolean supportOverTemperatureAlarm = sensorCaps != null && sensorCaps.getSupportOverTemperatureAlarm();
        if (supportOverTemperatureAlarm) {
            findView(R.id.temp_alarm).setVisibility(View.VISIBLE);
        }

        DHBasicTextView dh_defence_index = (DHBasicTextView) findView(R.id.defence_id);
        // The index is shown as text. The left label reads as a device id when the index type is
        // exactly "Device", and as a defence id for any other value, including null.
        dh_defence_index.setRightTvViewText(String.valueOf(arcPartInfo.getIndexInfoIndex()));
        if(TextUtils.equals(arcPartInfo.getIndexInfoType(),"Device")){
            dh_defence_index.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else{
            dh_defence_index.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        // deviceEntity is dereferenced without a check, so it must be non-null. These caps are
        // parsed separately from the object given to applyCaps, and the index row is shown only
        // when supIndexInfo is true.
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);

        if (deviceCaps != null && deviceCaps.getSupIndexInfo()) {
            dh_defence_index.setVisibility(View.VISIBLE);
        } else {
            dh_defence_index.setVisibility(View.GONE);
        }

    }

    /*package*/ void setDefenceControlsEnabled(boolean enabled) {
        if (enabled) {
            // Each of the four controls (full-day defence, home mode, home-mode delay start,
            // delayed time) gets enabled set on the control and alpha set on its container row.
            // The delayed-time row is both the control and the container.
            findView(R.id.arc_part_iv_defence_switch).setEnabled(true);
            findView(R.id.arc_part_iv_defence_switch).setSelected(false);
            findView(R.id.arc_part_rl_defence).setAlpha(1f);
            findView(R.id.arc_part_iv_home_mode_switch).setEnabled(true);
            findView(R.id.arc_part_rl_home_mode).setAlpha(1f);
            findView(R.id.arc_part_iv_mode_home_start_switch).setEnabled(true);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(1f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(1f);
        } else {
            // Disabling also forces the full-day defence switch to selected, so non-intrusion
            // zones always show as armed. Enabling clears the selection, so after
            // setAlarmType("Intrusion") the switch reads off until it is toggled or rebound.
            findView(R.id.arc_part_iv_defence_switch).setSelected(true);
            findView(R.id.arc_part_iv_defence_switch).setEnabled(false);
            findView(R.id.arc_part_rl_defence).setAlpha(0.5f);
            findView(R.id.arc_part_iv_home_mode_switch).setEnabled(false);
            findView(R.id.arc_part_rl_home_mode).setAlpha(0.5f);
            findView(R.id.arc_part_iv_mode_home_start_switch).setEnabled(false);
            findView(R.id.arc_part_rl_mode_home_start).setAlpha(0.5f);
            findView(R.id.arc_part_ll_delayed_time).setEnabled(false);
            findView(R.id.arc_part_ll_delayed_time).setAlpha(0.5f);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNew) {
        // Returning early lets callers run this before the layout exists without failing on
        // findView.
        if (getContentView() == null) return;
        ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value))
                .setText(hasNew ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
    }

    public void toggleAlarmLinkageSignal() {
        if (getContentView() == null) return;
        View view = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
        // The toggles flip only the local selected state; nothing is sent to the device here. The
        // flip also happens while the switch is disabled.
        view.setSelected(!view.isSelected());
    }

    public void toggleAlarmLinkageVideo() {
        if (getContentView() == null) return;
        View view = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void setAlarmType(String alarmType) {
        // This method has no content-view check, so it must be called only after the layout
        // exists. Choosing Intrusion here goes through setDefenceControlsEnabled(true), which
        // resets the full-day switch to unselected. Unknown types change nothing at all.
        if ("Intrusion".equals(alarmType)) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_intrusion);
            setDefenceControlsEnabled(true);
        } else if ("Fire".equals(alarmType)) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_fire);
            setDefenceControlsEnabled(false);
        } else if ("Medical".equals(alarmType)) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_medical);
            setDefenceControlsEnabled(false);
        } else if ("Panic".equals(alarmType)) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_panic);
            setDefenceControlsEnabled(false);
        } else if ("Gas".equals(alarmType)) {
            ((TextView) findView(R.id.arc_part_tv_alarm_type_value)).setText(R.string.alarm_type_gas);
            setDefenceControlsEnabled(false);
        }
    }

    @Override
    public void setCloudUpgradeText(String cloudUpgradeString) {
        if (getContentView() == null) return;
        ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value))
                .setText(cloudUpgradeString);
    }

    public void toggleDefenceSwitch() {
        if (getContentView() == null) return;
        // Flips the full-day selection even when setDefenceControlsEnabled(false) has disabled the
        // switch.
        View view = findView(R.id.arc_part_iv_defence_switch);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void setEditText(String editName) {
        if (getContentView() == null) return;
        ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(editName);
    }

    @Override
    public void setEnabledStatus(String enabledStatus) {
        if (getContentView() == null) return;
        TextView arc_part_tv_enabled_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView arc_part_enable_tip_tv = (TextView) findView(R.id.arc_part_enable_tip_tv);

        // The mapping is the same as in applyPartInfo: null or empty means open, "0", "1" and "2"
        // choose their texts, and other values leave both texts unchanged.
        if (!TextUtils.isEmpty(enabledStatus)) {
            if ("0".equals(enabledStatus)) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_open);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(enabledStatus)) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_exclude_dismantle);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(enabledStatus)) {
                arc_part_tv_enabled_value.setText(R.string.enable_value_close);
                arc_part_enable_tip_tv.setText(R.string.enable_tip_value_close);
            }
        } else {
            arc_part_tv_enabled_value.setText(R.string.enable_value_open);
            arc_part_enable_tip_tv.setText(R.string.enable_tip_value_open);
        }
    }

    public void toggleHomeModeStartSwitch() {
        if (getContentView() == null) return;
        View view = findView(R.id.arc_part_iv_mode_home_start_switch);
        view.setSelected(!view.isSelected());
    }

    public void toggleHomeModeSwitch() {
        if (getContentView() == null) return;
        View view = findView(R.id.arc_part_iv_home_mode_switch);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void showInputType(String input, String alarmType) {
        // There is no content-view check. alarmType is read only on the Sensor branch, so the
        // defence switch comes back only for Intrusion. A Tamper input disables it whatever the
        // alarm type is.
        if ("Tamper".equals(input)) {
            ((TextView) findView(R.id.arc_part_tv_sensor_type_value)).setText(R.string.input_type_tamper);
            findView(R.id.arc_part_iv_defence_switch).setEnabled(false);
            findView(R.id.arc_part_rl_defence).setAlpha(0.5f);
            findView(R.id.arc_part_ll_alarm_type).setEnabled(false);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(0.5f);
        } else if ("Sensor".equals(input)) {
            ((TextView) findView(R.id.arc_part_tv_sensor_type_value)).setText(R.string.input_type_sensor);
            if ("Intrusion".equals(alarmType)) {
                findView(R.id.arc_part_iv_defence_switch).setEnabled(true);
                findView(R.id.arc_part_rl_defence).setAlpha(1f);
            }
            findView(R.id.arc_part_ll_alarm_type).setEnabled(true);
            findView(R.id.arc_part_ll_alarm_type).setAlpha(1f);
        }
    }

    @Override
    public void toggleLedIndicator() {
        if (getContentView() == null) return;
        View view = findView(R.id.arc_part_iv_led_indicator_switch);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void setPartStatus(String sensorType) {
        // Only "NC" and "NO" change the text; any other value, including null, leaves it as it
        // was. There is no content-view check here.
        if ("NC".equals(sensorType)) {
            ((TextView) findView(R.id.arc_part_tv_type_value)).setText(R.string.common_close);
        } else if ("NO".equals(sensorType)) {
            ((TextView) findView(R.id.arc_part_tv_type_value)).setText(R.string.common_open);
        }
    }

    @Override
    public void showLaunchPower(int rssi) {
        if (getContentView() == null) return;
        TextView txt_rssi = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
        // Follows the same rule as applyPartInfo: only 0, 1 and 3 are mapped, and every other
        // value keeps the current text.
        if (rssi == 0) {
            txt_rssi.setText(R.string.fun_alarm_trigger_auto);
        } else if (rssi == 1) {
            txt_rssi.setText(R.string.device_function_ring_volume_config_low);
        } else if (rssi == 3) {
            txt_rssi.setText(R.string.device_function_ring_volume_config_high);
        }
    }
}
