/*
 * Shows and updates the detail page for a peripheral of model "ARD822-W2", using layout
 * page_arc_single_button. applyCaps shows or hides the enable and LED-brightness rows from a
 * DeviceCaps object, applyPartInfo fills the labels and switches from an ArcPartInfo and the
 * owning DeviceEntity, and the setters each patch one row after a change. Several labels map small
 * integer or string codes to text resources, and in each mapping an unlisted code leaves the
 * label's previous text in place. The upgrade, toggle, edit and enabled methods return early while
 * getRootView() is null, whereas setAlarmType, setRssiLevel and setBrightLevel call getView
 * directly.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import java.util.List;

import device.module.res.R;

public class ArcSingleButtonPart extends ArcPartBase {

    public ArcSingleButtonPart() {
        // Sets the model string in the inherited deviceModel field, before any other method runs.
        deviceModel = "ARD822-W2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_single_button;
    }

    @Override
    public void applyCaps(DeviceCaps deviceCaps) {
        if(deviceCaps != null){
            if(deviceCaps.getSupDisableSensor()){
                getView(R.id.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                getView(R.id.arc_part_enable_tip).setVisibility(View.VISIBLE);
            }else{
                getView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
                getView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            }

            if(deviceCaps.getSupDisableLed()){
                getView(R.id.arc_part_ll_led_brightness).setVisibility(View.VISIBLE);
            }else{
                getView(R.id.arc_part_ll_led_brightness).setVisibility(View.GONE);
            }
        }else{
            getView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
            getView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            getView(R.id.arc_part_ll_led_brightness).setVisibility(View.GONE);
        }
    }

    @Override
    public void registerClickViews() {
        bindClick(R.id.arc_part_ll_edit);
        bindClick(R.id.arc_part_ll_allocation_area);
        bindClick(R.id.arc_part_ll_enabled);
        bindClick(R.id.arc_part_iv_alarm_linkage_signal_switch);
        bindClick(R.id.arc_part_iv_alarm_linkage_video_switch);
        bindClick(R.id.arc_part_ll_video_channel);
        bindClick(R.id.arc_part_ll_alarm_type);
        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_ll_led_brightness);
        bindClick(R.id.arc_part_ll_prevent_pressing);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        bindClick(R.id.device_function_delete);

        bindClick(R.id.arc_part_rl_emergency_check);
        bindClick(R.id.gateway_user_manual);
    }

    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity deviceEntity) {
        TextView mEditValueTV = (TextView) getView(R.id.arc_part_tv_edit_value);
        mEditValueTV.setText(partInfo.getName());

        TextView mEnabledValueTextView = (TextView) getView(R.id.arc_part_tv_enabled_value);
        TextView mEnabledTipView = (TextView) getView(R.id.arc_part_enable_tip_tv);
        // Status "0", or an empty or null value, shows the open texts, "1" shows exclude-dismantle
        // and "2" shows close; any other non-empty value leaves both labels unchanged.
        if(!TextUtils.isEmpty(partInfo.getSmartDevStatus())){
            if("0".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_open);
                mEnabledTipView.setText(R.string.enable_tip_value_open);
            }else if("1".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_exclude_dismantle);
                mEnabledTipView.setText(R.string.enable_tip_value_exclude_dismantle);
            }else if("2".equals(partInfo.getSmartDevStatus())){
                mEnabledValueTextView.setText(R.string.enable_value_close);
                mEnabledTipView.setText(R.string.enable_tip_value_close);
            }
        }else {
            mEnabledValueTextView.setText(R.string.enable_value_open);
            mEnabledTipView.setText(R.string.enable_tip_value_open);
        }

        // The signal-linkage switch is on only when the list is non-empty and its first entry is
        // -1. For example, [-1, 2] selects it, while [2, -1], an empty list or null clears it; a
        // null first element throws when it is unboxed for the comparison.
        List<Integer> bellEnabled = partInfo.getBellEnable();
        if(bellEnabled != null && partInfo.getBellEnable().size() > 0 ){
            if(partInfo.getBellEnable().get(0) == -1){
                getView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
            }else{
                getView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
            }
        }else{
            getView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        // This switch follows isDeviceStored() rather than any partInfo field.
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        // Intrusion, Fire, Medical, Panic and Gas each pick their own text. Matching is exact and
        // case-sensitive, so "fire" or a null type leaves the label unchanged.
        if("Intrusion".equals(partInfo.getAlarmType())){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_intrusion);
        }else if("Fire".equals(partInfo.getAlarmType())){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_fire);
        }else if("Medical".equals(partInfo.getAlarmType())){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_medical);
        }else if("Panic".equals(partInfo.getAlarmType())){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_panic);
        }else if("Gas".equals(partInfo.getAlarmType())){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_gas);
        }

        // Brightness 0 shows the off text, 1 the low text and 3 the high text; 2 or any other
        // value keeps the previous text.
        int ledBrightnessLevel = partInfo.getLedBrightnessLevel();
        if(ledBrightnessLevel == 0){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.Solar_Load_Off);
        }else if(ledBrightnessLevel == 1){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.device_function_ring_volume_config_low);
        }else if(ledBrightnessLevel == 3){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.device_function_ring_volume_config_high);
        }

        // Mode 1 shows the flashlight-off string, 2 the long-press text and 3 the double-press
        // text; 0 or any other value keeps the previous text.
        int antiMispress = partInfo.getAntiMispress();
        if(antiMispress == 1){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.preview_flashlight_off);
        }else if(antiMispress == 2){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.long_press);
        }else if(antiMispress == 3){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.double_press);
        }

        // These three rows are hidden on every call regardless of the data, so the alarm-type text
        // set above stays out of sight; applyCaps touches other rows and never shows these again.
        getView(R.id.arc_part_ll_alarm_type).setVisibility(View.GONE);
        getView(R.id.scene_setting).setVisibility(View.GONE);
        getView(R.id.arc_part_ll_operate_mode).setVisibility(View.GONE);

        // The index always goes in the right-hand text; the left label uses the device-ID wording
        // only when indexInfoType is exactly "Device".
        DHBasicTextView defenceIdView = (DHBasicTextView) getView(R.id.defence_id);
        defenceIdView.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if(TextUtils.equals(partInfo.getIndexInfoType(),"Device")){
            defenceIdView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else{
            defenceIdView.setLeftText(context.getResources().getString(R.string.defence_id));
        }

        String cap = deviceEntity.getCaps();
        // The row is visible only when the device's JSON caps parse to a non-null object and
        // report index-info support.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(cap, DeviceCaps.class);
        if(deviceCaps == null || !deviceCaps.getSupIndexInfo()){
            defenceIdView.setVisibility(View.GONE);
        }else {
            defenceIdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRssiLevel(int mode) {
        if(mode == 1){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.preview_flashlight_off);
        }else if(mode == 2){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.long_press);
        }else if(mode == 3){
            TextView mPreventPressingTV = (TextView) getView(R.id.arc_part_tv_prevent_pressing_value);
            mPreventPressingTV.setText(R.string.double_press);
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
     * Flips the switch in place without reading bellEnable; a later applyPartInfo recomputes it
     * from the bell list.
     */
    public void toggleAlarmLinkageSignalSwitch() {
        if (getRootView() != null) {
            View mAlarmLinkageSignalSwitch = getView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            mAlarmLinkageSignalSwitch.setSelected(!mAlarmLinkageSignalSwitch.isSelected());
        }
    }

    /**
     * Flips the switch in place; a later applyPartInfo resets it from isDeviceStored().
     */
    public void toggleAlarmLinkageVideoSwitch() {
        if (getRootView() != null) {
            View mLinkageVideoSwitch = getView(R.id.arc_part_iv_alarm_linkage_video_switch);
            mLinkageVideoSwitch.setSelected(!mLinkageVideoSwitch.isSelected());
        }
    }

    @Override
    public void setAlarmType(String type) {
        if("Intrusion".equals(type)){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_intrusion);
        }else if("Fire".equals(type)){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_fire);
        }else if("Medical".equals(type)){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_medical);
        }else if("Panic".equals(type)){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_panic);
        }else if("Gas".equals(type)){
            TextView mAlarmTypeTV = (TextView) getView(R.id.arc_part_tv_alarm_type_value);
            mAlarmTypeTV.setText(R.string.alarm_type_gas);
        }
    }

    @Override
    public void setCloudUpgradeText(String text) {
        if (getRootView() != null) {
            TextView mCloudUpgradeTV = (TextView) getView(R.id.arc_part_tv_cloud_upgrade_value);
            mCloudUpgradeTV.setText(text);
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
            TextView mEnabledTipView = (TextView) getView(R.id.arc_part_enable_tip_tv);
            if(!TextUtils.isEmpty(status)){
                if("0".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_open);
                    mEnabledTipView.setText(R.string.enable_tip_value_open);
                }else if("1".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_exclude_dismantle);
                    mEnabledTipView.setText(R.string.enable_tip_value_exclude_dismantle);
                }else if("2".equals(status)){
                    mEnabledValueTextView.setText(R.string.enable_value_close);
                    mEnabledTipView.setText(R.string.enable_tip_value_close);
                }
            }else {
                mEnabledValueTextView.setText(R.string.enable_value_open);
                mEnabledTipView.setText(R.string.enable_tip_value_open);
            }
        }
    }

    @Override
    public void setBrightLevel(int level) {
        if(level == 0){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.Solar_Load_Off);
        }else if(level == 1){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.device_function_ring_volume_config_low);
        }else if(level == 3){
            TextView mLedBrightnessTV = (TextView) getView(R.id.arc_part_tv_led_brightness_value);
            mLedBrightnessTV.setText(R.string.device_function_ring_volume_config_high);
        }
    }
}
