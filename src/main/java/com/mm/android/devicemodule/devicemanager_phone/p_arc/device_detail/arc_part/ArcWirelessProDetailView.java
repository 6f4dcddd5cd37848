/*
 * Fills and updates the detail page of one wireless alarm part, binding an ArcPartInfo and its
 * DeviceEntity onto the views of R.layout.page_arc_wireless_pro. applyPartInfo does the full first
 * pass over every row, and the other public methods later change one view each; most of them
 * return early when getRootView() is null. The part's alarm type decides whether the defence, home
 * mode, home start and delay rows can be used. The defence switch's selected state decides,
 * through setLedSwitch, whether the chime row is enabled, so toggleDefenceSwitch and applyPartInfo
 * both feed that row.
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
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

public class ArcWirelessProDetailView extends ArcPartBase {

    public ArcWirelessProDetailView() {
        // Sets the inherited deviceModel string to this part's model code, so every instance
        // reports the same model.
        deviceModel = "ARM320-W2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_wireless_pro;
    }

    @Override
    public void registerClickViews() {
        // Each id here is passed to the inherited setClickListener; a new clickable row added to
        // the layout needs its id added to this list.
        setClickListener(R.id.arc_part_ll_edit);
        setClickListener(R.id.arc_part_ll_allocation_area);
        setClickListener(R.id.arc_part_ll_enabled);
        setClickListener(R.id.arc_part_iv_led_indicator_switch);
        setClickListener(R.id.temp_alarm);
        setClickListener(R.id.arc_part_rl_external_input);
        setClickListener(R.id.arc_part_iv_defence_switch);
        setClickListener(R.id.arc_part_iv_home_mode_switch);
        setClickListener(R.id.arc_part_iv_mode_home_start_switch);
        setClickListener(R.id.arc_part_ll_delayed_time);
        setClickListener(R.id.arc_part_iv_alarm_linkage_signal_switch);
        setClickListener(R.id.arc_part_iv_alarm_linkage_video_switch);
        setClickListener(R.id.arc_part_ll_video_channel);
        setClickListener(R.id.arc_part_rl_single_intensity_check);
        setClickListener(R.id.arc_part_rl_detector_test);
        setClickListener(R.id.arc_part_ll_launch_power);
        setClickListener(R.id.arc_part_ll_cloud_upgrade);
        setClickListener(R.id.device_function_delete);
        setClickListener(R.id.arc_part_rl_move_alarm);
        setClickListener(R.id.arc_part_rl_external_supply);
        setClickListener(R.id.arc_part_rl_external_tamper);
    }

    @Override
    public void applyPartInfo(ArcPartInfo info, DeviceEntity entity) {
        TextView edit = (TextView) findViewById(R.id.arc_part_tv_edit_value);
        edit.setText(info.getName());

        TextView tv_enabled_value = (TextView) findViewById(R.id.arc_part_tv_enabled_value);
        TextView tv_enable_tip = (TextView) findViewById(R.id.arc_part_enable_tip_tv);
        // Maps the status string to label and tip: "0" is open, "1" is exclude dismantle, "2" is
        // close. A null or empty status also shows open, while any other non-empty value leaves
        // both texts as they were.
        if (!TextUtils.isEmpty(info.getSmartDevStatus())) {
            if ("0".equals(info.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_open);
                tv_enable_tip.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(info.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_exclude_dismantle);
                tv_enable_tip.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(info.getSmartDevStatus())) {
                tv_enabled_value.setText(R.string.enable_value_close);
                tv_enable_tip.setText(R.string.enable_tip_value_close);
            }
        } else {
            tv_enabled_value.setText(R.string.enable_value_open);
            tv_enable_tip.setText(R.string.enable_tip_value_open);
        }

        // A null or empty bell list, or any first value other than -1, leaves the signal linkage
        // switch unselected.
        if (info.getBellEnable() != null && info.getBellEnable().size() > 0 && info.getBellEnable().get(0) == -1){//属性是-1开启
            findViewById(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findViewById(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }
        // The video linkage state comes from the inherited isDeviceStored(), not from info, and
        // this view is fetched through findCachedView.
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        TextView launch_power = (TextView) findViewById(R.id.arc_part_tv_launch_power_value);
        // rssi 0 shows auto, 1 low and 3 high; 2 or any other value leaves the launch power text
        // unchanged. showLaunchPower uses the same mapping.
        if (info.getRssi() == 0){
            launch_power.setText(R.string.fun_alarm_trigger_auto);
        } else if (info.getRssi() == 1){
            launch_power.setText(R.string.device_function_ring_volume_config_low);
        } else if (info.getRssi() == 3){
            launch_power.setText(R.string.device_function_ring_volume_config_high);
        }
        findViewById(R.id.arc_part_iv_led_indicator_switch).setSelected(info.getLedEnable());

        View defenceView = findViewById(R.id.arc_part_iv_defence_switch);
        defenceView.setSelected(info.isFullDayAlarm());
        View iv_home_mode_switch = findViewById(R.id.arc_part_iv_home_mode_switch);
        // Home mode is selected only when the arm profile list exists and contains "AtHome"; for
        // example, a profile holding only other entries leaves it unselected.
        iv_home_mode_switch.setSelected(info.getArmProfile() != null && info.getArmProfile().contains("AtHome"));
        View iv_mode_home_start_switch = findViewById(R.id.arc_part_iv_mode_home_start_switch);
        iv_mode_home_start_switch.setSelected(info.getDelayEnable());

        DHBasicTextView defenceIdView = (DHBasicTextView) findViewById(R.id.defence_id);
        // The numeric index is turned into text by concatenating it with an empty string. The left
        // label reads device id only when the index type is exactly "Device".
        defenceIdView.setRightTvViewText(info.getIndexInfoIndex() + "");
        if (TextUtils.equals(info.getIndexInfoType(), "Device")) {
            defenceIdView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        } else {
            defenceIdView.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String caps = entity.getCaps();
        // The entity caps JSON is parsed here, and the defence id row is shown only when parsing
        // yields a non-null object whose getSupIndexInfo() is true.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        defenceIdView.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo() ? View.VISIBLE : View.GONE);
        String alarmType = info.getExternalSensorList().get(0).getAlarmType();
        // Intrusion makes the four mode items usable. Fire, Medical, Panic, Gas and WaterLeakage
        // disable them and force the defence switch selected. Any other alarm type leaves their
        // enabled state as it already was.
        if ("Intrusion".equals(alarmType)) {
            defenceView.setEnabled(true);
            defenceView.setAlpha(1.0f);

            findViewById(R.id.arc_part_iv_home_mode_switch).setEnabled(true);
            findViewById(R.id.arc_part_rl_home_mode).setAlpha(1.0f);

            findViewById(R.id.arc_part_iv_mode_home_start_switch).setEnabled(true);
            findViewById(R.id.arc_part_rl_mode_home_start).setAlpha(1.0f);

            findViewById(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findViewById(R.id.arc_part_ll_delayed_time).setAlpha(1.0f);
        } else if ("Fire".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Medical".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Panic".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Gas".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("WaterLeakage".equals(alarmType)) {
            setModeItemsEnabled(false);
        }

        //info.isFullDayAlarm()为假的时候，可以修改，反之不能修改
        setLedSwitch(!info.isFullDayAlarm());
        // The chime row shows its switch, checked from info.getChime(); its enabled state was set
        // by the setLedSwitch call just above.
        CommonItemView chimeModeSwitch = (CommonItemView) findViewById(R.id.arc_part_iv_chime_mode_switch);
        chimeModeSwitch.showSwitch(true, info.getChime());
    }

    /**
     * Passing false greys each row to 0.5 alpha, disables its control and also marks the defence
     * switch selected. Passing true restores alpha and enabled state but keeps the current
     * selection. Neither branch calls setLedSwitch, so the chime row's enabled state is not
     * updated here.
     */
    void setModeItemsEnabled(boolean enabled) {
        if (enabled) {
            findViewById(R.id.arc_part_iv_defence_switch).setEnabled(true);
            findViewById(R.id.arc_part_rl_defence).setAlpha(1.0f);

            findViewById(R.id.arc_part_iv_home_mode_switch).setEnabled(true);
            findViewById(R.id.arc_part_rl_home_mode).setAlpha(1.0f);

            findViewById(R.id.arc_part_iv_mode_home_start_switch).setEnabled(true);
            findViewById(R.id.arc_part_rl_mode_home_start).setAlpha(1.0f);

            findViewById(R.id.arc_part_ll_delayed_time).setEnabled(true);
            findViewById(R.id.arc_part_ll_delayed_time).setAlpha(1.0f);
        } else {
            findViewById(R.id.arc_part_iv_defence_switch).setSelected(true);
            findViewById(R.id.arc_part_iv_defence_switch).setEnabled(false);
            findViewById(R.id.arc_part_rl_defence).setAlpha(0.5f);

            findViewById(R.id.arc_part_iv_home_mode_switch).setEnabled(false);
            findViewById(R.id.arc_part_rl_home_mode).setAlpha(0.5f);

            findViewById(R.id.arc_part_iv_mode_home_start_switch).setEnabled(false);
            findViewById(R.id.arc_part_rl_mode_home_start).setAlpha(0.5f);

            findViewById(R.id.arc_part_ll_delayed_time).setEnabled(false);
            findViewById(R.id.arc_part_ll_delayed_time).setAlpha(0.5f);
        }
    }

    @Override
    public void applyCaps(DeviceCaps caps) {

    }

    @Override
    public void showLaunchPower(int powerId) {
        if (getRootView() == null) {
            return;
        }
        TextView launchPowerTv = (TextView) findViewById(R.id.arc_part_tv_launch_power_value);
        if (powerId == 0) {
            launchPowerTv.setText(R.string.fun_alarm_trigger_auto);
        } else if (powerId == 1) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_low);
        } else if (powerId == 3) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_high);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNew) {
        if (getRootView() == null) {
            return;
        }
        TextView cloudUpgradeTv = (TextView)findViewById(R.id.arc_part_tv_cloud_upgrade_value);
        cloudUpgradeTv.setText(hasNew ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
    }

    /**
     * Only flips the local selected state of the switch, with no other side effect in this class.
     */
    public void toggleLinkageSignalSwitch() {
        if (getRootView() == null) {
            return;
        }
        View signalSwitch = findViewById(R.id.arc_part_iv_alarm_linkage_signal_switch);
        signalSwitch.setSelected(!signalSwitch.isSelected());
    }

    /**
     * Flips the local selected state of the video linkage switch, with no other side effect in
     * this class.
     */
    public void toggleLinkageVideoSwitch() {
        if (getRootView() == null) {
            return;
        }
        View videoSwitch = findViewById(R.id.arc_part_iv_alarm_linkage_video_switch);
        videoSwitch.setSelected(!videoSwitch.isSelected());
    }

    @Override
    public void setAlarmType(String alarmType) {
        if ("Intrusion".equals(alarmType)) {
            setModeItemsEnabled(true);
        } else if ("Fire".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Medical".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Panic".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("Gas".equals(alarmType)) {
            setModeItemsEnabled(false);
        } else if ("WaterLeakage".equals(alarmType)) {
            setModeItemsEnabled(false);
        }
    }

    /**
     * Updates only the chime switch's checked state; its enabled state stays as setLedSwitch last
     * left it.
     */
    public void showChimeSwitch(boolean isChime) {
        if (getRootView() == null) {
            return;
        }
        CommonItemView chimeModeSwitch = (CommonItemView) findViewById(R.id.arc_part_iv_chime_mode_switch);
        chimeModeSwitch.showSwitch(true, isChime);
    }

    @Override
    public void setLedSwitch(final boolean enabled) {
        if (getRootView() == null) {
            return;
        }
        final CommonItemView chimeModeSwitch = (CommonItemView) findViewById(R.id.arc_part_iv_chime_mode_switch);
        chimeModeSwitch.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isSwitchChecked) {
                if (enabled) {
                    confirmChimeSwitch(!isSwitchChecked);
                }
            }
        });
        if (enabled) {
            chimeModeSwitch.setEnabled(true);
            chimeModeSwitch.setAlpha(1.0f);
        } else {
            chimeModeSwitch.setEnabled(false);
            chimeModeSwitch.setAlpha(0.5f);
        }
    }

    @Override
    public void setCloudUpgradeText(String versionInfo) {
        if (getRootView() == null) {
            return;
        }
        TextView version = (TextView) findViewById(R.id.arc_part_tv_cloud_upgrade_value);
        version.setText(versionInfo);
    }

    /**
     * The chime row is enabled only while the defence switch is unselected. For example, if
     * defence was off, it becomes selected and setLedSwitch(false) disables and dims the chime
     * row; toggling back re-enables it.
     */
    public void toggleDefenceSwitch() {
        if (getRootView() == null) {
            return;
        }
        View defence = findViewById(R.id.arc_part_iv_defence_switch);
        defence.setSelected(!defence.isSelected());
        setLedSwitch(!defence.isSelected());
    }

    @Override
    public void setEditText(String info) {
        if (getRootView() == null) {
            return;
        }
        TextView edit = (TextView) findViewById(R.id.arc_part_tv_edit_value);
        edit.setText(info);
    }

    @Override
    public void setEnabledStatus(String smartDevStatus) {
        if (getRootView() == null) {
            return;
        }

        TextView enabledStatusTv = (TextView) findViewById(R.id.arc_part_tv_enabled_value);
        TextView enabledTipTv = (TextView) findViewById(R.id.arc_part_enable_tip_tv);
        if (!TextUtils.isEmpty(smartDevStatus)) {
            if ("0".equals(smartDevStatus)) {
                enabledStatusTv.setText(R.string.enable_value_open);
                enabledTipTv.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(smartDevStatus)) {
                enabledStatusTv.setText(R.string.enable_value_exclude_dismantle);
                enabledTipTv.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(smartDevStatus)) {
                enabledStatusTv.setText(R.string.enable_value_close);
                enabledTipTv.setText(R.string.enable_tip_value_close);
            }
        } else {
            enabledStatusTv.setText(R.string.enable_value_open);
            enabledTipTv.setText(R.string.enable_tip_value_open);
        }
    }

    /**
     * Flips only the local selected state of the home start switch.
     */
    public void toggleHomeStartSwitch() {
        if (getRootView() == null) {
            return;
        }
        View homeStart = findViewById(R.id.arc_part_iv_mode_home_start_switch);
        homeStart.setSelected(!homeStart.isSelected());
    }

    /**
     * Flips only the local selected state of the home mode switch.
     */
    public void toggleHomeModeSwitch() {
        if (getRootView() == null) {
            return;
        }
        View homeModeSwitch = findViewById(R.id.arc_part_iv_home_mode_switch);
        homeModeSwitch.setSelected(!homeModeSwitch.isSelected());
    }

    /**
     * "Tamper" disables and dims the defence row. "Sensor" re-enables it only for the Intrusion
     * type, and any other name or type changes nothing. In every case the switch's selected state
     * is left as it is.
     */
    public void updateDefenceByAlarm(String alarmName, String alarmType) {
        if ("Tamper".equals(alarmName)) {
            findViewById(R.id.arc_part_iv_defence_switch).setEnabled(false);
            findViewById(R.id.arc_part_rl_defence).setAlpha(0.5f);
        } else if ("Sensor".equals(alarmName)) {
            if ("Intrusion".equals(alarmType)) {
                findViewById(R.id.arc_part_iv_defence_switch).setEnabled(true);
                findViewById(R.id.arc_part_rl_defence).setAlpha(1.0f);
            }
        }
    }

    @Override
    public void toggleLedIndicator() {
        if (getRootView() == null) {
            return;
        }
        View ledSwitch = findViewById(R.id.arc_part_iv_led_indicator_switch);
        ledSwitch.setSelected(!ledSwitch.isSelected());
    }
}
