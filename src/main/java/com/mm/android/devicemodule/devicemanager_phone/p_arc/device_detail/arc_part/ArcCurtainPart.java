/*
 * Fills and updates the detail screen for one curtain-type alarm part. applyPartInfo renders a
 * whole ArcPartInfo into the layout from getLayoutId, applyCaps shows or hides rows by device
 * capability flags, and the setters and toggle methods later patch single rows after user actions.
 * Every method reaches its views through the inherited findView, so the content view must already
 * exist; the methods that return early on a null getContentView() can be called before it does,
 * and the rest assume it is there. Alarm type and input type both set the enabled state and alpha
 * of the same defence controls, so whichever runs last decides how those controls look.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import resources.IdRes2;
import resources.LayoutRes;
import resources.StringRes;

/**
 * Curtain-specific part page: it maps ArcPartInfo string and number codes onto string resources
 * and drives the selected, enabled and alpha state of the switches in the curtain layout.
 */
public class ArcCurtainPart extends ArcPartBase{
    public ArcCurtainPart() {
        // Fixes the inherited model string for every instance, since this page serves only this
        // one part model.
        deviceModel = "ARO-CURTAIN-W2";
    }

    @Override
    public void showLaunchPower(int rssi) {
        // Returns silently when no content view exists yet, so a late update arriving before
        // inflation or after teardown is dropped instead of failing.
        if (getContentView() == null) return;
        TextView tvWirelesType = (TextView) findView(IdRes2.arc_part_tv_wireless_type_value);
        // Code 0 shows the auto string, 1 the low string and 3 the high string; any other value,
        // such as 2, leaves the previous text in place. applyPartInfo repeats this mapping, so a
        // change to the codes must be made in both places.
        if (rssi == 0) {
            tvWirelesType.setText(StringRes.fun_alarm_trigger_auto);
        } else if (rssi == 1) {
            tvWirelesType.setText(StringRes.device_function_ring_volume_config_low);
        } else if (rssi == 3) {
            tvWirelesType.setText(StringRes.device_function_ring_volume_config_high);
        }
    }

    @Override
    public void setPartStatus(String type) {
        // Only "NC" and "NO" change the text, and any other value, including null, leaves it as
        // is; the constant on the left of equals keeps a null type from throwing. This method does
        // not check getContentView().
        if ("NC".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_type_value)).setText(StringRes.common_close);
        } else if ("NO".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_type_value)).setText(StringRes.common_open);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.page_arc_curtain;
    }

    @Override
    public void applyCaps(DeviceCaps deviceCaps) {
        // A null caps object hides all four rows, as if both features were unsupported; each flag
        // shows or hides its row together with its tip text.
        if (deviceCaps != null) {
            if (deviceCaps.getSupDisableSensor()) {
                findView(IdRes2.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(IdRes2.arc_part_enable_tip).setVisibility(View.VISIBLE);
            } else {
                findView(IdRes2.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(IdRes2.arc_part_enable_tip).setVisibility(View.GONE);
            }

            if (deviceCaps.getSupDisableLed()) {
                findView(IdRes2.arc_part_rl_led_indicator).setVisibility(View.VISIBLE);
                findView(IdRes2.arc_part_led_tip).setVisibility(View.VISIBLE);
            } else {
                findView(IdRes2.arc_part_rl_led_indicator).setVisibility(View.GONE);
                findView(IdRes2.arc_part_led_tip).setVisibility(View.GONE);
            }
        } else {
            findView(IdRes2.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(IdRes2.arc_part_enable_tip).setVisibility(View.GONE);
            findView(IdRes2.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findView(IdRes2.arc_part_led_tip).setVisibility(View.GONE);
        }
    }

    @Override
    public void registerClickViews() {
        // Registers each id with the base class click handling, so a row or switch that should
        // react to taps must be added here as well as to the layout.
        setClickListener(IdRes2.arc_part_ll_edit);
        setClickListener(IdRes2.arc_part_ll_allocation_area);
        setClickListener(IdRes2.arc_part_ll_enabled);
        setClickListener(IdRes2.arc_part_iv_defence_switch);
        setClickListener(IdRes2.arc_part_iv_home_mode_switch);
        setClickListener(IdRes2.arc_part_iv_mode_home_start_switch);
        setClickListener(IdRes2.arc_part_ll_delayed_time);
        setClickListener(IdRes2.arc_part_iv_alarm_linkage_signal_switch);
        setClickListener(IdRes2.arc_part_iv_alarm_linkage_video_switch);
        setClickListener(IdRes2.arc_part_iv_led_indicator_switch);
        setClickListener(IdRes2.arc_part_rl_single_intensity_check);
        setClickListener(IdRes2.arc_part_ll_cloud_upgrade);
        setClickListener(IdRes2.arc_part_ll_type);
        setClickListener(IdRes2.arc_part_ll_alarm_type);
        setClickListener(IdRes2.arc_part_ll_sensor_type);
        setClickListener(IdRes2.arc_part_rl_detector_test);
        setClickListener(IdRes2.arc_part_ll_launch_power);
        setClickListener(IdRes2.device_function_delete);
        setClickListener(IdRes2.arc_part_ll_video_channel);
        setClickListener(IdRes2.temp_alarm);
        setClickListener(IdRes2.arc_part_rl_external_input);
    }

    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity deviceInfo) {
        ((TextView) findView(IdRes2.arc_part_tv_edit_value)).setText(partInfo.getName());

        TextView tvEnabled = (TextView) findView(IdRes2.arc_part_tv_enabled_value);
        TextView tvEnabledTip = (TextView) findView(IdRes2.arc_part_enable_tip_tv);
        // Status "0" shows the open texts, "1" the exclude-dismantle texts and "2" the close
        // texts; a null or empty status is treated like "0", while any other non-empty value, such
        // as "3", leaves both views unchanged. setEnabledStatus keeps the same mapping.
        if (!TextUtils.isEmpty(partInfo.getSmartDevStatus())) {
            if ("0".equals(partInfo.getSmartDevStatus())) {
                tvEnabled.setText(StringRes.enable_value_open);
                tvEnabledTip.setText(StringRes.enable_tip_value_open);
            } else if ("1".equals(partInfo.getSmartDevStatus())) {
                tvEnabled.setText(StringRes.enable_value_exclude_dismantle);
                tvEnabledTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(partInfo.getSmartDevStatus())) {
                tvEnabled.setText(StringRes.enable_value_close);
                tvEnabledTip.setText(StringRes.enable_tip_value_close);
            }
        } else {
            tvEnabled.setText(StringRes.enable_value_open);
            tvEnabledTip.setText(StringRes.enable_tip_value_open);
        }

        View ivDefence = findView(IdRes2.arc_part_iv_defence_switch);
        ivDefence.setSelected(partInfo.isFullDayAlarm());

        View ivHome = findView(IdRes2.arc_part_iv_home_mode_switch);
        // The home mode switch is selected only when the arm profile is non-null and contains
        // "AtHome"; a null profile deselects it.
        if (partInfo.getArmProfile() != null && partInfo.getArmProfile().contains("AtHome")) {
            ivHome.setSelected(true);
        } else {
            ivHome.setSelected(false);
        }

        findView(IdRes2.arc_part_iv_mode_home_start_switch).setSelected(partInfo.getDelayEnable());

        // The linkage signal switch is on only when the bell list is non-null, not empty, and its
        // first element is -1; for example, a list starting with 0 turns it off, and later
        // elements are never read.
        if (partInfo.getBellEnable() != null && partInfo.getBellEnable().size() > 0 && partInfo.getBellEnable().get(0) == -1) {
            findView(IdRes2.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(IdRes2.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        // The video linkage switch reflects isDeviceStored() rather than any field of partInfo,
        // and is looked up through findCachedView, unlike the rest of the views here.
        findCachedView(IdRes2.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());
        findView(IdRes2.arc_part_iv_led_indicator_switch).setSelected(partInfo.getLedEnable());

        if ("NC".equals(partInfo.getSensorType())) {
            ((TextView) findView(IdRes2.arc_part_tv_type_value)).setText(StringRes.common_close);
        } else if ("NO".equals(partInfo.getSensorType())) {
            ((TextView) findView(IdRes2.arc_part_tv_type_value)).setText(StringRes.common_open);
        }

        // Intrusion turns the defence, home mode, home start and delayed time controls back on and
        // sets them to full alpha, but leaves the defence switch's selected state as set above.
        // Every other known alarm type goes through setDefenceEnabled(false), and an unknown type
        // changes nothing here.
        if ("Intrusion".equals(partInfo.getAlarmType())) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_intrusion);
            ivDefence.setEnabled(true);
            ivDefence.setAlpha(1f);
            ivHome.setEnabled(true);
            findView(IdRes2.arc_part_rl_home_mode).setAlpha(1f);

            View view = findView(IdRes2.arc_part_iv_mode_home_start_switch);
            view.setEnabled(true);
            findView(IdRes2.arc_part_rl_mode_home_start).setAlpha(1f);

            view = findView(IdRes2.arc_part_ll_delayed_time);
            view.setEnabled(true);
            view.setAlpha(1f);

        } else if ("Fire".equals(partInfo.getAlarmType())) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_fire);
            setDefenceEnabled(false);
        } else if ("Medical".equals(partInfo.getAlarmType())) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_medical);
            setDefenceEnabled(false);
        } else if ("Panic".equals(partInfo.getAlarmType())) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_panic);
            setDefenceEnabled(false);
        } else if ("Gas".equals(partInfo.getAlarmType())) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_gas);
            setDefenceEnabled(false);
        }

        // This block runs after the alarm type block on purpose: Tamper must override an Intrusion
        // enable, so it disables the defence switch and the alarm type row and dims both to half
        // alpha.
        if ("Tamper".equals(partInfo.getInputType())) {//防拆
            ((TextView) findView(IdRes2.arc_part_tv_sensor_type_value)).setText(StringRes.input_type_tamper);
            ivDefence.setEnabled(false);
            View view = findView(IdRes2.arc_part_ll_alarm_type);
            view.setEnabled(false);

            ivDefence.setAlpha(0.5f);
            view.setAlpha(0.5f);
        } else if ("Sensor".equals(partInfo.getInputType())) {//传感器
            ((TextView) findView(IdRes2.arc_part_tv_sensor_type_value)).setText(StringRes.input_type_sensor);
            // Sensor turns the defence switch back on only for Intrusion, so a Sensor part with a
            // Fire alarm type keeps the switch locked from the alarm type block; the alarm type
            // row itself is always enabled again.
            if ("Intrusion".equals(partInfo.getAlarmType())) {
                ivDefence.setEnabled(true);
                ivDefence.setAlpha(1f);
            }
            View view = findView(IdRes2.arc_part_ll_alarm_type);
            view.setEnabled(true);
            view.setAlpha(1f);
        }

        if (partInfo.getRssi() == 0) {
            ((TextView) findView(IdRes2.arc_part_tv_wireless_type_value)).setText(StringRes.fun_alarm_trigger_auto);
        } else if (partInfo.getRssi() == 1) {
            ((TextView) findView(IdRes2.arc_part_tv_wireless_type_value)).setText(StringRes.device_function_ring_volume_config_low);
        } else if (partInfo.getRssi() == 3) {
            ((TextView) findView(IdRes2.arc_part_tv_wireless_type_value)).setText(StringRes.device_function_ring_volume_config_high);
        }

        // The sensor caps arrive as a JSON string and are parsed with the shared Gson wrapper; the
        // temperature alarm row is only ever made visible here, never hidden, so its hidden state
        // comes from the layout default.
        String sensorCaps = partInfo.getSensorCaps();
        SensorCaps sensorCaps1 = Gsoner.getInstance().fromJson(sensorCaps, SensorCaps.class);
        if (sensorCaps1 != null && sensorCaps1.getSupportOverTemperatureAlarm()) {
            View aDefault = findView(IdRes2.temp_alarm);
            aDefault.setVisibility(View.VISIBLE);
        }
        DHBasicTextView defenceId = (DHBasicTextView) findView(IdRes2.defence_id);
        // The index is shown as plain text; the left label reads as a device id only when the
        // index type is exactly "Device", and null or any other type gets the defence id label.
        defenceId.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if (TextUtils.equals(partInfo.getIndexInfoType(), "Device")) {

            defenceId.setLeftText(context.getResources().getString(resources.StringRes.arc_device_id));
        } else {
            defenceId.setLeftText(context.getResources().getString(resources.StringRes.defence_id));
        }

        // The index row is visible only when the device caps JSON parses and the index-info flag
        // is set; deviceInfo itself must not be null.
        String caps = deviceInfo.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        defenceId.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo() ? View.VISIBLE : View.GONE);
    }

    /**
     * Enabling clears the defence switch's selection, while disabling forces it selected and then
     * locks it, so a non-intrusion type always shows the defence switch as on and greyed. The
     * other three controls only change enabled state, and all four rows use alpha 1 or 0.5.
     */
    void setDefenceEnabled(boolean enabled) {
        if (enabled) {
            View view = findView(IdRes2.arc_part_iv_defence_switch);
            view.setEnabled(true);
            view.setSelected(false);
            findView(IdRes2.arc_part_rl_defence).setAlpha(1f);

            view = findView(IdRes2.arc_part_iv_home_mode_switch);
            view.setEnabled(true);
            findView(IdRes2.arc_part_rl_home_mode).setAlpha(1f);

            view = findView(IdRes2.arc_part_iv_mode_home_start_switch);
            view.setEnabled(true);
            findView(IdRes2.arc_part_rl_mode_home_start).setAlpha(1f);

            view = findView(IdRes2.arc_part_ll_delayed_time);
            view.setEnabled(true);
            view.setAlpha(1f);
        } else {
            View view = findView(IdRes2.arc_part_iv_defence_switch);
            view.setSelected(true);
            view.setEnabled(false);
            findView(IdRes2.arc_part_rl_defence).setAlpha(0.5f);

            view = findView(IdRes2.arc_part_iv_home_mode_switch);
            view.setEnabled(false);
            findView(IdRes2.arc_part_rl_home_mode).setAlpha(0.5f);

            view = findView(IdRes2.arc_part_iv_mode_home_start_switch);
            view.setEnabled(false);
            findView(IdRes2.arc_part_rl_mode_home_start).setAlpha(0.5f);

            view = findView(IdRes2.arc_part_ll_delayed_time);
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        // Drops the update when the page has no content view; otherwise it picks one of two fixed
        // strings from the flag.
        if (getContentView() == null) return;

        TextView tvCloudUpgrade = (TextView) findView(IdRes2.arc_part_tv_cloud_upgrade_value);
        tvCloudUpgrade.setText(hasNewVersion ? StringRes.device_function_upgrade_has_new :
                StringRes.device_function_upgrade_no_new);
    }

    /**
     * Flips only the local selected state; whatever request backs the change is handled by the
     * caller, and calling the toggle twice restores the original state.
     */
    public void toggleLinkageSignalSwitch() {
        if (getContentView() == null) return;
        View switchBtnSignal = findView(IdRes2.arc_part_iv_alarm_linkage_signal_switch);
        switchBtnSignal.setSelected(!switchBtnSignal.isSelected());
    }

    /**
     * Same local flip for the video linkage switch, which applyPartInfo initially derives from
     * isDeviceStored().
     */
    public void toggleLinkageVideoSwitch() {
        if (getContentView() == null) return;
        View view = findView(IdRes2.arc_part_iv_alarm_linkage_video_switch);
        view.setSelected(!view.isSelected());
    }

    /**
     * Unlike applyPartInfo, Intrusion here calls setDefenceEnabled(true), which also clears the
     * defence switch's selection; an unknown type leaves both the label and the controls
     * untouched.
     */
    @Override
    public void setAlarmType(String type) {
        if ("Intrusion".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_intrusion);
            setDefenceEnabled(true);
        } else if ("Fire".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_fire);
            setDefenceEnabled(false);
        } else if ("Medical".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_medical);
            setDefenceEnabled(false);
        } else if ("Panic".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_panic);
            setDefenceEnabled(false);
        } else if ("Gas".equals(type)) {
            ((TextView) findView(IdRes2.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_gas);
            setDefenceEnabled(false);
        }
    }

    @Override
    public void setCloudUpgradeText(String info) {
        // Shows caller-supplied text in the cloud upgrade row, replacing the fixed has-new or
        // no-new string set by showCloudUpgradeStatus.
        if (getContentView() == null) return;
        ((TextView) findView(IdRes2.arc_part_tv_cloud_upgrade_value)).setText(info);
    }

    /**
     * Local flip of the defence switch; a switch that setDefenceEnabled has disabled can still be
     * flipped by this call.
     */
    public void toggleDefenceSwitch() {
        if (getContentView() == null) return;
        View switchBtnSignal = findView(IdRes2.arc_part_iv_defence_switch);
        switchBtnSignal.setSelected(!switchBtnSignal.isSelected());
    }

    @Override
    public void setEditText(String name) {
        // Updates the displayed name after an edit, with the same null content view guard as the
        // other setters.
        if (getContentView() == null) return;
        ((TextView) findView(IdRes2.arc_part_tv_edit_value)).setText(name);
    }

    @Override
    public void setEnabledStatus(String status) {
        // Keeps the same status codes as applyPartInfo: "0" or empty shows open, "1"
        // exclude-dismantle, "2" close, and any other value leaves the text unchanged.
        if (getContentView() == null) return;
        TextView tvEnabled = (TextView) findView(IdRes2.arc_part_tv_enabled_value);
        TextView tvEnabledTip = (TextView) findView(IdRes2.arc_part_enable_tip_tv);
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                tvEnabled.setText(StringRes.enable_value_open);
                tvEnabledTip.setText(StringRes.enable_tip_value_open);
            } else if ("1".equals(status)) {
                tvEnabled.setText(StringRes.enable_value_exclude_dismantle);
                tvEnabledTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(status)) {
                tvEnabled.setText(StringRes.enable_value_close);
                tvEnabledTip.setText(StringRes.enable_tip_value_close);
            }
        } else {
            tvEnabled.setText(StringRes.enable_value_open);
            tvEnabledTip.setText(StringRes.enable_tip_value_open);
        }
    }

    /**
     * Flips the home start switch, which applyPartInfo initialises from the part's delay-enable
     * flag.
     */
    public void toggleModeHomeStartSwitch() {
        if (getContentView() == null) return;
        View uiSwitchDelayEnable = findView(IdRes2.arc_part_iv_mode_home_start_switch);
        uiSwitchDelayEnable.setSelected(!uiSwitchDelayEnable.isSelected());
    }

    /**
     * Flips the home mode switch, which applyPartInfo initialises from whether the arm profile
     * contains "AtHome".
     */
    public void toggleHomeModeSwitch() {
        if (getContentView() == null) return;
        View view = findView(IdRes2.arc_part_iv_home_mode_switch);
        view.setSelected(!view.isSelected());
    }

    @Override
    public void showInputType(String type, String alarmType) {
        // Mirrors the input type block of applyPartInfo, but dims the whole defence row instead of
        // the switch, so calling both can leave different views at half alpha; alarmType is passed
        // in because re-enabling the defence switch is allowed only for Intrusion.
        if ("Tamper".equals(type)) {//防拆
            ((TextView) findView(IdRes2.arc_part_tv_sensor_type_value)).setText(StringRes.input_type_tamper);
            findView(IdRes2.arc_part_iv_defence_switch).setEnabled(false);
            findView(IdRes2.arc_part_rl_defence).setAlpha(0.5f);
            View view = findView(IdRes2.arc_part_ll_alarm_type);
            view.setEnabled(false);
            view.setAlpha(0.5f);
        } else if ("Sensor".equals(type)) {//传感器
            ((TextView) findView(IdRes2.arc_part_tv_sensor_type_value)).setText(StringRes.input_type_sensor);
            if ("Intrusion".equals(alarmType)) {
                findView(IdRes2.arc_part_iv_defence_switch).setEnabled(true);
                findView(IdRes2.arc_part_rl_defence).setAlpha(1f);
            }
            View view = findView(IdRes2.arc_part_ll_alarm_type);
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    @Override
    public void toggleLedIndicator() {
        // Flips only the LED indicator switch's selected state, which applyPartInfo first sets
        // from the part's LED flag.
        if (getContentView() == null) return;
        View view = findView(IdRes2.arc_part_iv_led_indicator_switch);
        view.setSelected(!view.isSelected());
    }
}
