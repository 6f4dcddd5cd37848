/*
 * Shows and updates the detail page for one peripheral of model "ARD324-W2", using layout
 * page_arc_door_lock_pro. registerClickViews passes each clickable row to the base class's
 * bindClick, and applyPartInfo fills every label and switch from an ArcPartInfo plus the owning
 * DeviceEntity. The remaining methods patch single rows later, and each of them returns without
 * effect while getRootView() is null. The chime row depends on two methods: applyPartInfo sets its
 * visibility from the parsed sensor caps, while setLedSwitch decides whether it responds to clicks
 * and how dim it looks.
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
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import device.module.res.R;

public class ArcDoorLockPart extends ArcPartBase {

    public ArcDoorLockPart() {
        // Sets the model string in the inherited deviceModel field; the constructor runs before
        // any other method of the part, so the field is already set when they run.
        deviceModel = "ARD324-W2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_door_lock_pro;
    }

    @Override
    public void registerClickViews() {
        bindClick(R.id.arc_part_ll_edit);
        bindClick(R.id.arc_part_ll_allocation_area);
        bindClick(R.id.arc_part_ll_enabled);
        bindClick(R.id.arc_part_iv_led_indicator_switch);
        bindClick(R.id.arc_part_iv_defence_switch);
        bindClick(R.id.arc_part_iv_home_mode_switch);
        bindClick(R.id.arc_part_iv_mode_home_start_switch);
        bindClick(R.id.arc_part_ll_delayed_time);

        bindClick(R.id.arc_part_iv_alarm_linkage_video_switch);
        bindClick(R.id.arc_part_ll_video_channel);
        bindClick(R.id.door_alarm_setting);
        bindClick(R.id.external_detector_setting);
        bindClick(R.id.shock_detector_setting);
        bindClick(R.id.tilt_detector_setting);
        bindClick(R.id.arc_part_iv_chime_mode_switch);
        bindClick(R.id.temp_alarm);

        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_rl_detector_test);
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        bindClick(R.id.device_function_delete);
    }

    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity deviceEntity) {
        TextView mEditValueTextView = (TextView) getView(R.id.arc_part_tv_edit_value);
        mEditValueTextView.setText(partInfo.getName());

        TextView mEnabledValueTextView = (TextView) getView(R.id.arc_part_tv_enabled_value);
        TextView mEnabledTipTextView = (TextView) getView(R.id.arc_part_enable_tip_tv);
        // Status "0", or an empty or null value, shows the open texts, "1" shows the
        // exclude-dismantle texts and "2" the close texts; any other non-empty value, e.g. "5",
        // leaves both labels as they were.
        if(!TextUtils.isEmpty(partInfo.getSmartDevStatus())){
            if("0".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_open);
                mEnabledTipTextView.setText(R.string.enable_tip_value_open);
            }else if("1".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_exclude_dismantle);
                mEnabledTipTextView.setText(R.string.enable_tip_value_exclude_dismantle);
            }else if("2".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_close);
                mEnabledTipTextView.setText(R.string.enable_tip_value_close);
            }
        }else {
            mEnabledValueTextView.setText(R.string.enable_value_open);
            mEnabledTipTextView.setText(R.string.enable_tip_value_open);
        }


        // This switch follows isDeviceStored() rather than any partInfo field.
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());
        TextView mLaunchPowerTV = (TextView) getView(R.id.arc_part_tv_launch_power_value);
        // Launch power 0 shows the auto text, 1 the low text and 3 the high text; 2 or any other
        // value leaves the label unchanged.
        if(partInfo.getRssi() == 0){
            mLaunchPowerTV.setText(R.string.fun_alarm_trigger_auto);
        }else if(partInfo.getRssi() == 1){
            mLaunchPowerTV.setText(R.string.device_function_ring_volume_config_low);
        }else if(partInfo.getRssi() == 3){
            mLaunchPowerTV.setText(R.string.device_function_ring_volume_config_high);
        }

        getView(R.id.arc_part_iv_led_indicator_switch).setSelected(partInfo.getLedEnable());
        getView(R.id.arc_part_iv_defence_switch).setSelected(partInfo.isFullDayAlarm());
        // The switch is on when armProfile contains the substring "AtHome" anywhere in a longer
        // string; a null profile counts as off.
        getView(R.id.arc_part_iv_home_mode_switch).setSelected(partInfo.getArmProfile() != null && partInfo.getArmProfile().contains("AtHome"));
        getView(R.id.arc_part_iv_mode_home_start_switch).setSelected(partInfo.getDelayEnable());

        CommonItemView chimeView = (CommonItemView) getView(R.id.arc_part_iv_chime_mode_switch);
        chimeView.showSwitch(true,partInfo.getChime());

        // Receives the door-sensor flag and only drives the chime row's clickability and dimming;
        // the LED indicator switch was already set from getLedEnable above.
        setLedSwitch(partInfo.getDoorSensorEnable());


        String caps = partInfo.getSensorCaps();
        // The sensor caps arrive as a JSON string. The chime row is visible only when that string
        // parses to a non-null SensorCaps that reports chime support, and a null parse result
        // hides the row.
        SensorCaps sensorCaps = Gsoner.getInstance().fromJson(caps, SensorCaps.class);
        if(sensorCaps != null && sensorCaps.getSupportChime()){
            chimeView.setVisibility(View.VISIBLE);
        }else{
            chimeView.setVisibility(View.GONE);
        }

        DHBasicTextView defenceIdView = (DHBasicTextView) getView(R.id.defence_id);
        // The index always goes in the right-hand text; the left label uses the device-ID wording
        // only when indexInfoType is exactly "Device".
        defenceIdView.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if(TextUtils.equals(partInfo.getIndexInfoType(),"Device")){
            defenceIdView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else{
            defenceIdView.setLeftText(context.getResources().getString(R.string.defence_id));
        }

        String cap = deviceEntity.getCaps();
        // The row is shown only when the device's JSON caps parse to a non-null object and report
        // index-info support.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(cap, DeviceCaps.class);
        if(deviceCaps == null || !deviceCaps.getSupIndexInfo()){
            defenceIdView.setVisibility(View.GONE);
        }else {
            defenceIdView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLaunchPower(int launchPower) {
        if (getRootView() != null) {
            TextView mLaunchPowerTV = (TextView) getView(R.id.arc_part_tv_launch_power_value);
            if(launchPower == 0){
                mLaunchPowerTV.setText(R.string.fun_alarm_trigger_auto);
            }else if(launchPower == 1){
                mLaunchPowerTV.setText(R.string.device_function_ring_volume_config_low);
            }else if(launchPower == 3){
                mLaunchPowerTV.setText(R.string.device_function_ring_volume_config_high);
            }
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean isNew) {
        if (getRootView() != null) {
            TextView mCloudUpgradeTV = (TextView) getView(R.id.arc_part_tv_cloud_upgrade_value);
            mCloudUpgradeTV.setText(isNew ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
        }
    }

    /**
     * Flips the selected state in place, using nothing but the switch's current state; a later
     * applyPartInfo resets it from isDeviceStored().
     */
    public void toggleAlarmLinkageVideoSwitch() {
        if (getRootView() != null) {
            View mLinkageVideoSwitch = getView(R.id.arc_part_iv_alarm_linkage_video_switch);
            mLinkageVideoSwitch.setSelected(!mLinkageVideoSwitch.isSelected());
        }
    }

    /**
     * Changes only the switch state, leaving the row's enabled flag and listener as setLedSwitch
     * left them, so a dimmed row stays dimmed.
     */
    public void setChimeSwitch(boolean isOpen) {
        if(getRootView() != null){
            CommonItemView chimeView = (CommonItemView) getView(R.id.arc_part_iv_chime_mode_switch);
            chimeView.showSwitch(true,isOpen);
        }
    }

    @Override
    public void setLedSwitch(final boolean enabled) {
        if(getRootView() != null){
            CommonItemView chimeView = (CommonItemView) getView(R.id.arc_part_iv_chime_mode_switch);
            chimeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                @Override
                public void onSwitchClick(boolean isChecked) {
                    if(enabled){
                        confirmChimeSwitch(!isChecked);
                    }
                }
            });

            if(enabled){
                chimeView.setEnabled(true);
                chimeView.setAlpha(1f);
            }else{
                chimeView.setEnabled(false);
                chimeView.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void setCloudUpgradeText(String text) {
        if (getRootView() != null) {
            TextView mCloudUpgradeTV = (TextView) getView(R.id.arc_part_tv_cloud_upgrade_value);
            mCloudUpgradeTV.setText(text);
        }
    }

    /**
     * Same in-place flip as toggleAlarmLinkageVideoSwitch, applied to the defence switch that
     * applyPartInfo sets from isFullDayAlarm.
     */
    public void toggleDefenceSwitch() {
        if (getRootView() != null) {
            View mDefenceSwitch = getView(R.id.arc_part_iv_defence_switch);
            mDefenceSwitch.setSelected(!mDefenceSwitch.isSelected());
        }
    }

    @Override
    public void setEditText(String value) {
        if (getRootView() != null) {
            TextView mEditValueTV = (TextView) getView(R.id.arc_part_tv_edit_value);
            mEditValueTV.setText(value);
        }
    }

    @Override
    public void setEnabledStatus(String status) {
        if (getRootView() != null) {
            TextView mEnabledValueTextView = (TextView) getView(R.id.arc_part_tv_enabled_value);
            TextView mEnabledTipTextView = (TextView) getView(R.id.arc_part_enable_tip_tv);
            if(!TextUtils.isEmpty(status)){
                if("0".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_open);
                    mEnabledTipTextView.setText(R.string.enable_tip_value_open);
                }else if("1".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_exclude_dismantle);
                    mEnabledTipTextView.setText(R.string.enable_tip_value_exclude_dismantle);
                }else if("2".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_close);
                    mEnabledTipTextView.setText(R.string.enable_tip_value_close);
                }
            }else {
                mEnabledValueTextView.setText(R.string.enable_value_open);
                mEnabledTipTextView.setText(R.string.enable_tip_value_open);
            }
        }
    }

    /**
     * Flips the home-start switch in place; applyPartInfo sets it from getDelayEnable.
     */
    public void toggleModeHomeStartSwitch() {
        if (getRootView() != null) {
            View mModeHomeStartSwitch = getView(R.id.arc_part_iv_mode_home_start_switch);
            mModeHomeStartSwitch.setSelected(!mModeHomeStartSwitch.isSelected());
        }
    }

    /**
     * Flips the home-mode switch in place; applyPartInfo recomputes it from the "AtHome" check on
     * armProfile.
     */
    public void toggleHomeModeSwitch() {
        if (getRootView() != null) {
            View mHomeModeSwitch = getView(R.id.arc_part_iv_home_mode_switch);
            mHomeModeSwitch.setSelected(!mHomeModeSwitch.isSelected());
        }
    }

    @Override
    public void toggleLedIndicator() {
        if (getRootView() != null) {
            View mLedIndicatorSwitch = getView(R.id.arc_part_iv_led_indicator_switch);
            mLedIndicatorSwitch.setSelected(!mLedIndicatorSwitch.isSelected());
        }
    }

    @Override
    public void applyCaps(DeviceCaps deviceCaps) {

    }
}
