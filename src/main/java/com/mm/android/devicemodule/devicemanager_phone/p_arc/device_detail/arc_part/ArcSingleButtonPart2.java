/*
 * Binds the single-button device page to one part's data. The constructor sets the inherited
 * deviceModel, and getLayoutId names the layout. applyCaps hides or shows the enable and LED
 * brightness rows. applyPartInfo fills every row and then calls updateVisibilityByMode, so the
 * operation mode decides which alarm-related rows or the scene setting row appear.
 * setOperationModeValue applies the same visibility rule after a change, and the other setters and
 * toggles rewrite single rows. Some of these check getRootView() first, but setRssiLevel,
 * setAlarmType and setBrightLevel do not, so they assume the layout exists.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEditPresenter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.device.res.R.IdRes;
import app.device.res.R.LayoutRes;
import app.device.res.R.StringRes;

import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import java.util.List;

/**
 * @Description 一键按钮
 */
public class ArcSingleButtonPart2 extends ArcPartBase<ArcPartEditPresenter> {

    /**
     * Sets the deviceModel field inherited from ArcPartBase.
     */
    public ArcSingleButtonPart2(){
        deviceModel = "ARD821-W2";
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.page_arc_single_button;
    }

    /**
     * A null caps hides the enable row, its tip and the LED brightness row. The brightness row has
     * no tip of its own here, unlike the LED row on the repeater page.
     */
    @Override
    public void applyCaps(DeviceCaps caps) {
        if(caps==null){
            findView(IdRes.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(IdRes.arc_part_enable_tip).setVisibility(View.GONE);
            findView(IdRes.arc_part_ll_led_brightness).setVisibility(View.GONE);
        }else{
            if(caps.getSupDisableSensor()){
                findView(IdRes.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(IdRes.arc_part_enable_tip).setVisibility(View.VISIBLE);
            }else{
                findView(IdRes.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(IdRes.arc_part_enable_tip).setVisibility(View.GONE);
            }

            if(caps.getSupDisableLed()){
                findView(IdRes.arc_part_ll_led_brightness).setVisibility(View.VISIBLE);
            }else{
                findView(IdRes.arc_part_ll_led_brightness).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Several ids registered here are hidden by updateVisibilityByMode, depending on the mode. In
     * Control mode these are the emergency check, video channel and alarm type rows, and in Panic
     * mode it is scene_setting.
     */
    @Override
    public void registerClickViews() {
        bindClick(IdRes.arc_part_ll_edit);
        bindClick(IdRes.arc_part_ll_allocation_area);
        bindClick(IdRes.arc_part_ll_enabled);
        bindClick(IdRes.arc_part_iv_alarm_linkage_signal_switch);
        bindClick(IdRes.arc_part_iv_alarm_linkage_video_switch);
        bindClick(IdRes.arc_part_ll_video_channel);
        bindClick(IdRes.arc_part_ll_alarm_type);
        bindClick(IdRes.arc_part_rl_single_intensity_check);
        bindClick(IdRes.arc_part_ll_led_brightness);
        bindClick(IdRes.arc_part_ll_prevent_pressing);
        bindClick(IdRes.arc_part_ll_cloud_upgrade);
        bindClick(IdRes.device_function_delete);
        bindClick(IdRes.arc_part_rl_emergency_check);
        bindClick(IdRes.arc_part_ll_operate_mode);
        bindClick(IdRes.gateway_user_manual);
        bindClick(IdRes.scene_setting);
    }

    /**
     * Fills the name, enable status, both linkage switches, alarm type, LED brightness,
     * anti-mispress, operation mode and defence id rows. The alarm type is matched against five
     * exact, case-sensitive names. A null or unknown alarm type leaves that row's text unchanged.
     */
    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity deviceEntity) {
        TextView tvEditValue = findView(IdRes.arc_part_tv_edit_value);
        tvEditValue.setText(partInfo.getName());

        TextView tvEnabledValue = findView(IdRes.arc_part_tv_enabled_value);
        TextView tvEnabledValueTip = findView(IdRes.arc_part_enable_tip_tv);
        // A null or empty status is shown as open. An unknown non-empty status leaves both texts
        // unchanged. setEnabledStatus repeats this mapping.
        if(!TextUtils.isEmpty(partInfo.getSmartDevStatus())){
            if("0".equals(partInfo.getSmartDevStatus())){
                tvEnabledValue.setText(StringRes.enable_value_open);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_open);
            }else if("1".equals(partInfo.getSmartDevStatus())){
                tvEnabledValue.setText(StringRes.enable_value_exclude_dismantle);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            }else if("2".equals(partInfo.getSmartDevStatus())){
                tvEnabledValue.setText(StringRes.enable_value_close);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_close);
            }
        }else{
            tvEnabledValue.setText(StringRes.enable_value_open);
            tvEnabledValueTip.setText(StringRes.enable_tip_value_open);
        }

        // The signal switch is on only when the list is non-empty and its first element is -1. For
        // example, [-1, 2] turns it on, while [0], an empty list or null turns it off.
        List<Integer> bellEnable = partInfo.getBellEnable();
        if(bellEnable != null && partInfo.getBellEnable().size() > 0 && partInfo.getBellEnable().get(0) == -1) {
            findView(IdRes.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        }else {
            findView(IdRes.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        // The video switch takes its state from the base class's isDeviceStored(), not from
        // partInfo.
        findCachedView(IdRes.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        //Intrusion
        //Fire
        //Medical
        //Panic
        //Gas
        if("Intrusion".equals(partInfo.getAlarmType())){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_intrusion);
        }else if("Fire".equals(partInfo.getAlarmType())){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_fire);
        }else if("Medical".equals(partInfo.getAlarmType())){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_medical);
        }else if("Panic".equals(partInfo.getAlarmType())){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_panic);
        }else if("Gas".equals(partInfo.getAlarmType())){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_gas);
        }

        // Brightness codes map 0 to off, 1 to low and 3 to high. A code of 2 or anything else
        // leaves the row's text unchanged. setBrightLevel repeats this mapping.
        int ledBrightnessLevel = partInfo.getLedBrightnessLevel();
        if(ledBrightnessLevel==0){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.Solar_Load_Off);
        }else if(ledBrightnessLevel==1){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.device_function_ring_volume_config_low);
        }else if(ledBrightnessLevel==3){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.device_function_ring_volume_config_high);

        }

        // A code of 1 shows the off label, 2 long press and 3 double press. A code of 0 or any
        // other value keeps the current text. setRssiLevel uses the same mapping.
        int antiMispress = partInfo.getAntiMispress();
        if(antiMispress == 1) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.preview_flashlight_off);
        }else if(antiMispress == 2) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.long_press);
        }else if(antiMispress == 3) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.double_press);
        }

        // Only the exact strings "Panic" and "Control" set a label, using localized resources.
        if(TextUtils.equals(partInfo.getOperationMode(),"Panic")){
            ((TextView)findView(IdRes.arc_part_tv_operate_mode_value)).setText(StringRes.text_mode_panic);
        }else if(TextUtils.equals(partInfo.getOperationMode(),"Control")){
            ((TextView)findView(IdRes.arc_part_tv_operate_mode_value)).setText(StringRes.text_mode_control);
        }

        // Runs after the mode label is set, so the visible rows follow the same mode value. A null
        // or unknown mode leaves the visibility as it was.
        updateVisibilityByMode(partInfo.getOperationMode());

        // The left label switches on an exact "Device" type. Any other type uses the defence-id
        // label.
        DHBasicTextView defenceId = findView(IdRes.defence_id);
        defenceId.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if(TextUtils.equals(partInfo.getIndexInfoType(),"Device")){
            defenceId.setLeftText(context.getResources().getString(StringRes.arc_device_id));
        }else{
            defenceId.setLeftText(context.getResources().getString(StringRes.defence_id));
        }
        // The caps JSON is parsed from the device entity. The row appears only when the result is
        // non-null and getSupIndexInfo is true.
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps,DeviceCaps.class);
        boolean supportDefenceId = deviceCaps != null && deviceCaps.getSupIndexInfo();
        defenceId.setVisibility(supportDefenceId?View.VISIBLE:View.GONE);
    }

    /**
     * Writes the prevent-pressing row, using the same 1, 2 and 3 mapping as applyPartInfo; no
     * signal value is shown. Other codes leave the row unchanged.
     */
    @Override
    public void setRssiLevel(int pressingType) {
        if(pressingType == 1) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.preview_flashlight_off);
        }else if(pressingType == 2) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.long_press);
        }else if(pressingType == 3) {
            ((TextView)findView(IdRes.arc_part_tv_prevent_pressing_value)).setText(StringRes.double_press);
        }
    }


    /**
     * Chooses between the "has new" and "no new" upgrade resources.
     */
    @Override
    public void showCloudUpgradeStatus(boolean newVersionExist) {
        if(getRootView() == null) return;
        TextView tvCloudUpgradeValue = (TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value);
        tvCloudUpgradeValue.setText(newVersionExist ?
                                            StringRes.device_function_upgrade_has_new : StringRes.device_function_upgrade_no_new);
    }

    /**
     * Flips only the on-screen state of the signal linkage switch that applyPartInfo set from
     * bellEnable.
     */
    public void toggleAlarmSignalSwitch() {
        if(getRootView() == null) return;
        View svDoorMagnetSwitch = findView(IdRes.arc_part_iv_alarm_linkage_signal_switch);
        svDoorMagnetSwitch.setSelected(!svDoorMagnetSwitch.isSelected());
    }

    /**
     * Flips only the on-screen state of the video linkage switch that applyPartInfo set from
     * isDeviceStored().
     */
    public void toggleAlarmVideoSwitch() {
        if(getRootView() == null) return;
        View svVideoSwitch = findView(IdRes.arc_part_iv_alarm_linkage_video_switch);
        svVideoSwitch.setSelected(!svVideoSwitch.isSelected());
    }

    /**
     * Uses the same five case-sensitive names as applyPartInfo. A null or unknown name leaves the
     * text unchanged.
     */
    @Override
    public void setAlarmType(String alarmType) {
        if("Intrusion".equals(alarmType)){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_intrusion);
        }else if("Fire".equals(alarmType)){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_fire);
        }else if("Medical".equals(alarmType)){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_medical);
        }else if("Panic".equals(alarmType)){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_panic);
        }else if("Gas".equals(alarmType)){
            ((TextView)findView(IdRes.arc_part_tv_alarm_type_value)).setText(StringRes.alarm_type_gas);
        }
    }

    @Override
    public void setCloudUpgradeText(String content) {
        if(getRootView() == null) return;
        TextView tvCloudUpgradeValue = (TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value);
        tvCloudUpgradeValue.setText(content);
    }

    /**
     * Looks the view up with findCachedView, unlike the other setters.
     */
    @Override
    public void setEditText(String text) {
        if(getRootView() == null) return;
        TextView tvEditValue = findCachedView(IdRes.arc_part_tv_edit_value);
        tvEditValue.setText(text);
    }

    /**
     * Follows applyPartInfo: an empty status shows open, and an unknown status changes nothing.
     */
    @Override
    public void setEnabledStatus(String status) {
        if(getRootView() == null) return;
        TextView tvEnabledValue = (TextView) findView(IdRes.arc_part_tv_enabled_value);
        TextView tvEnabledValueTip = (TextView) findView(IdRes.arc_part_enable_tip_tv);
        if(!TextUtils.isEmpty(status)){
            if("0".equals(status)){
                tvEnabledValue.setText(StringRes.enable_value_open);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_open);
            }else if("1".equals(status)){
                tvEnabledValue.setText(StringRes.enable_value_exclude_dismantle);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            }else if("2".equals(status)){
                tvEnabledValue.setText(StringRes.enable_value_close);
                tvEnabledValueTip.setText(StringRes.enable_tip_value_close);
            }
        }else{
            tvEnabledValue.setText(StringRes.enable_value_open);
            tvEnabledValueTip.setText(StringRes.enable_tip_value_open);
        }
    }

    /**
     * A level of 2 or any value other than 0, 1 and 3 leaves the text as it was.
     */
    @Override
    public void setBrightLevel(int ledBrightnessLevel) {
        if(ledBrightnessLevel==0){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.Solar_Load_Off);
        }else if(ledBrightnessLevel==1){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.device_function_ring_volume_config_low);
        }else if(ledBrightnessLevel==3){
            ((TextView)findView(IdRes.arc_part_tv_led_brightness_value)).setText(StringRes.device_function_ring_volume_config_high);
        }
    }

    /**
     * Writes the raw mode string, not the localized label that applyPartInfo uses. For example,
     * passing "Panic" shows the literal text "Panic" but still switches the rows to the Panic
     * layout.
     */
    @Override
    public void setOperationModeValue(String operationMode) {
        if(getRootView() == null) return;
        TextView tvEnabledValue = (TextView) findView(IdRes.arc_part_tv_operate_mode_value);
        tvEnabledValue.setText(operationMode);
        updateVisibilityByMode(operationMode);
    }

    /**
     * In "Panic" mode it shows six rows (emergency check, both linkage switches, video channel,
     * its tip and alarm type) and hides scene setting. "Control" mode does the reverse. Any other
     * value, including null, changes no visibility.
     */
    private void updateVisibilityByMode(String operationMode){
        if(TextUtils.equals(operationMode,"Panic")){
            findView(IdRes.arc_part_rl_emergency_check).setVisibility(View.VISIBLE);
            findView(IdRes.arc_part_rl_alarm_linkage_signal).setVisibility(View.VISIBLE);
            findView(IdRes.arc_part_rl_alarm_linkage_video).setVisibility(View.VISIBLE);
            findView(IdRes.arc_part_ll_video_channel).setVisibility(View.VISIBLE);
            findView(IdRes.arc_part_ll_video_channel_tip).setVisibility(View.VISIBLE);
            findView(IdRes.arc_part_ll_alarm_type).setVisibility(View.VISIBLE);
            findView(IdRes.scene_setting).setVisibility(View.GONE);
        }else if(TextUtils.equals(operationMode,"Control")){
            findView(IdRes.arc_part_rl_emergency_check).setVisibility(View.GONE);
            findView(IdRes.arc_part_rl_alarm_linkage_signal).setVisibility(View.GONE);
            findView(IdRes.arc_part_rl_alarm_linkage_video).setVisibility(View.GONE);
            findView(IdRes.arc_part_ll_video_channel).setVisibility(View.GONE);
            findView(IdRes.arc_part_ll_video_channel_tip).setVisibility(View.GONE);
            findView(IdRes.arc_part_ll_alarm_type).setVisibility(View.GONE);
            findView(IdRes.scene_setting).setVisibility(View.VISIBLE);
        }
    }
}
