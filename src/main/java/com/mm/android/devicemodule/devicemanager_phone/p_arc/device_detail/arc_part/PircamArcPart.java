/*
 * Shows and updates the settings page for a part whose model string is ARD1731-W2, built from the
 * page_arc_pircam layout. getLayoutId names the layout, registerClickViews passes the page's rows
 * and switches to the inherited bindClick, applyCaps shows or hides the enable row from device
 * caps, and applyPartInfo fills every row from an ArcPartInfo plus the owning DeviceEntity. The
 * later setters and toggles each change one view after a user action and do nothing while
 * getView() returns null; applyCaps and applyPartInfo make no such check. Each switch keeps its on
 * or off state only as the selected flag of its view.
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

public class PircamArcPart extends ArcPartBase{
    public PircamArcPart(){
        // Stores the model string in the inherited deviceModel field, so every instance of this
        // part carries ARD1731-W2 from construction on.
        deviceModel = "ARD1731-W2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_pircam;
    }

    @Override
    public void applyCaps(DeviceCaps deviceCaps) {
        // The enable row and its tip are shown together only when caps are present and report
        // getSupDisableSensor(); a null caps object hides both, the same as unsupported caps.
        if (deviceCaps != null){
            if (deviceCaps.getSupDisableSensor()) {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
        }
    }


    @Override
    public void registerClickViews() {
        // Each id listed is passed to the inherited bindClick; five of these are switches whose
        // selected state the toggle methods below flip in place.
        bindClick(R.id.arc_part_ll_edit);
        bindClick(R.id.arc_part_ll_allocation_area);
        bindClick(R.id.arc_part_ll_enabled);
        bindClick(R.id.arc_part_iv_led_indicator_switch);
        bindClick(R.id.arc_part_iv_defence_switch);
        bindClick(R.id.arc_part_iv_home_mode_switch);
        bindClick(R.id.arc_part_iv_mode_home_start_switch);
        bindClick(R.id.arc_part_ll_delayed_time);
        bindClick(R.id.arc_part_ll_sensitivity);
        bindClick(R.id.arc_part_iv_alarm_linkage_signal_switch);
        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_rl_detector_test);
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        bindClick(R.id.arc_part_ll_rf_hd_test);
        bindClick(R.id.wifi_setting);
        bindClick(R.id.capture_setting);
        bindClick(R.id.temp_alarm);
        bindClick(R.id.device_function_delete);
        bindClick(R.id.gateway_user_manual);
    }

    @Override
    public void applyPartInfo(ArcPartInfo arcPartInfo, DeviceEntity deviceEntity) {
        //名称
        ((TextView)findView(R.id.arc_part_tv_edit_value)).setText(arcPartInfo.getName());
        //启用状态
        final TextView enabledTv = (TextView) findView(R.id.arc_part_tv_enabled_value);
        final TextView enabledTipTv = (TextView) findView(R.id.arc_part_enable_tip_tv);
        // Status strings map to text pairs: "0" gives the open texts, "1" the exclude_dismantle
        // texts and "2" the close texts. A null or empty status falls back to the open texts,
        // while any other non-empty value leaves both views as they were.
        if(!TextUtils.isEmpty(arcPartInfo.getSmartDevStatus())) {
            if ("0".equals(arcPartInfo.getSmartDevStatus())) {
                enabledTv.setText(R.string.enable_value_open);
                enabledTipTv.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(arcPartInfo.getSmartDevStatus())) {
                enabledTv.setText(R.string.enable_value_exclude_dismantle);
                enabledTipTv.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(arcPartInfo.getSmartDevStatus())) {
                enabledTv.setText(R.string.enable_value_close);
                enabledTipTv.setText(R.string.enable_tip_value_close);
            }
        } else {
            enabledTv.setText(R.string.enable_value_open);
            enabledTipTv.setText(R.string.enable_tip_value_open);
        }

        //发射功率
        TextView launchPowerTv = (TextView) findView(R.id.arc_part_tv_launch_power_value);
        // Power codes map 0 to the auto text, 1 to the low text and 3 to the high text; any other
        // code leaves the current text in place.
        if (arcPartInfo.getRssi() == 0) {
            launchPowerTv.setText(R.string.fun_alarm_trigger_auto);
        } else if (arcPartInfo.getRssi() == 1) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_low);
        } else if (arcPartInfo.getRssi() == 3) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_high);
        }
        //24小时防护
        findView(R.id.arc_part_iv_defence_switch).setSelected(arcPartInfo.isFullDayAlarm());
        //AtHome模式是否布防
        findView(R.id.arc_part_iv_home_mode_switch).setSelected(arcPartInfo.getArmProfile() != null && arcPartInfo.getArmProfile().contains("AtHome"));
        //是否延时布防
        findView(R.id.arc_part_iv_mode_home_start_switch).setSelected(arcPartInfo.getDelayEnable());
        //关联警号
        if (arcPartInfo.getBellEnable() != null && arcPartInfo.getBellEnable().size()> 0 && (int)arcPartInfo.getBellEnable().get(0) == -1) {
            // The linkage switch is on only when the bell list is non-null and non-empty and its
            // first entry equals -1. For example, a list of [-1, 3] turns it on, and [3, -1] turns
            // it off.
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }
        //LED指示灯
        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(arcPartInfo.getLedEnable());
        //外接WIFI
        String cap = arcPartInfo.getSensorCaps();
        // The part's sensor caps arrive as a JSON string and are parsed here. This method only
        // ever makes the Wi-Fi row visible, so a row already shown stays shown if a later call
        // reports no external Wi-Fi support.
        SensorCaps sensorCaps = Gsoner.getInstance().fromJson(cap,SensorCaps.class);
        if(sensorCaps != null && sensorCaps.getSupportExternalWifi()){
            findView(R.id.wifi_setting).setVisibility(View.VISIBLE);
        }
        //防区编号
        DHBasicTextView indexView = (DHBasicTextView) findView(R.id.defence_id);
        // The index number is shown as text. Its label is arc_device_id when the index type equals
        // "Device" exactly, and defence_id for any other value, null included.
        indexView.setRightTvViewText(String.valueOf(arcPartInfo.getIndexInfoIndex()));
        if (TextUtils.equals(arcPartInfo.getIndexInfoType(),"Device")){
            indexView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else{
            indexView.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String deviceEntityCap = deviceEntity.getCaps();
        // Visibility of the index row comes from the owning device's caps, not the part's. The row
        // is hidden when those caps parse to null or do not report index support.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(deviceEntityCap,DeviceCaps.class);
        indexView.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo()?View.VISIBLE:View.GONE);
    }

    @Override
    public void setEditText(String name) {
        // The getView() check lets this setter be called after the page's view is gone without
        // touching any view.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(name);
        }
    }

    @Override
    public void setEnabledStatus(String status) {
        // Uses the same status mapping as applyPartInfo, so the text after an update matches what
        // a full reload would show for the same status.
        if(getView() != null) {
            final TextView enabledTv = (TextView) findView(R.id.arc_part_tv_enabled_value);
            final TextView enabledTipTv = (TextView) findView(R.id.arc_part_enable_tip_tv);
            if (!TextUtils.isEmpty(status)) {
                if ("0".equals(status)) {
                    enabledTv.setText(R.string.enable_value_open);
                    enabledTipTv.setText(R.string.enable_tip_value_open);
                } else if ("1".equals(status)) {
                    enabledTv.setText(R.string.enable_value_exclude_dismantle);
                    enabledTipTv.setText(R.string.enable_tip_value_exclude_dismantle);
                } else if ("2".equals(status)) {
                    enabledTv.setText(R.string.enable_value_close);
                    enabledTipTv.setText(R.string.enable_tip_value_close);
                }
            } else {
                enabledTv.setText(R.string.enable_value_open);
                enabledTipTv.setText(R.string.enable_tip_value_open);
            }
        }
    }

    @Override
    public void showLaunchPower(int launchPower) {
        if(getView() != null) {
            TextView launchPowerTv = (TextView) findView(R.id.arc_part_tv_launch_power_value);
            // Uses the same code mapping as applyPartInfo's power row; unknown codes keep the
            // current text.
            if (launchPower == 0) {
                launchPowerTv.setText(R.string.fun_alarm_trigger_auto);
            } else if (launchPower == 1) {
                launchPowerTv.setText(R.string.device_function_ring_volume_config_low);
            } else if (launchPower == 3) {
                launchPowerTv.setText(R.string.device_function_ring_volume_config_high);
            }
        }
    }

    @Override
    public void toggleLedIndicator() {
        if(getView() != null) {
            View view = findView(R.id.arc_part_iv_led_indicator_switch);
            // Flips the selected flag in place, so the switch shows the opposite of its previous
            // state, whatever the stored ArcPartInfo says.
            view.setSelected(!view.isSelected());
        }
    }

    public void toggleDefence() {
        if(getView() != null) {
            // Makes the same in-place flip for the switch that applyPartInfo fills from
            // isFullDayAlarm().
            View view = findView(R.id.arc_part_iv_defence_switch);
            view.setSelected(!view.isSelected());
        }
    }

    public void toggleHomeMode() {
        if(getView() != null) {
            // Makes the same in-place flip for the switch that is set when the arm profile
            // contains "AtHome".
            View view = findView(R.id.arc_part_iv_home_mode_switch);
            view.setSelected(!view.isSelected());
        }
    }

    public void toggleHomeModeStart() {
        if(getView() != null) {
            // Makes the same in-place flip for the switch that applyPartInfo fills from
            // getDelayEnable().
            View view = findView(R.id.arc_part_iv_mode_home_start_switch);
            view.setSelected(!view.isSelected());
        }
    }

    public void toggleAlarmLinkage() {
        if(getView() != null) {
            // Makes the same in-place flip for the linkage switch. It does not touch the bell list
            // that the switch was first derived from.
            View view = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            view.setSelected(!view.isSelected());
        }
    }

    @Override
    public void setCloudUpgradeText(String upgradeTxt) {
        // Shows the given text as is; showCloudUpgradeStatus overwrites the same view with a fixed
        // has-new or no-new string.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(upgradeTxt);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        // Picks one of two fixed strings from the flag, replacing any text set by
        // setCloudUpgradeText.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(hasNewVersion ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
        }
    }
}
