/*
 * Fills and updates the detail page of one ARC part of another fixed model, on ArcPartBase.
 * deviceModel and the layout are fixed at creation, registerClickViews chooses the rows that take
 * taps, and applyPartInfo copies an ArcPartInfo snapshot and the device caps into all views. Later
 * updates come through the setters and toggle methods, each of which does nothing until
 * getContentView() returns a view. Switch values are kept only as the views' selected state, so
 * toggles work on what is displayed.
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

import resources.device.module.R;

/**
 * @Description 玻璃破碎详情
 */
public class ArcGlassBreakDetailPart extends ArcPartBase {

    /**
     * Sets the inherited deviceModel to this part's model string.
     */
    public ArcGlassBreakDetailPart() {
        super();
        deviceModel = "ARD512-W2";
    }

    /**
     * Layout for this page; every id found below must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page_arc_glass_break;
    }

    /**
     * Registers click handling for each listed id; unlike the dual page it adds the external
     * detector setting row and leaves out the user manual row.
     */
    @Override
    public void registerClickViews() {
        bindClick(R.id.arc_part_ll_edit);
        bindClick(R.id.arc_part_ll_allocation_area);
        bindClick(R.id.arc_part_ll_enabled);
        bindClick(R.id.arc_part_iv_led_indicator_switch);
        bindClick(R.id.temp_alarm);
        bindClick(R.id.arc_part_iv_defence_switch);
        bindClick(R.id.arc_part_iv_home_mode_switch);
        bindClick(R.id.arc_part_iv_mode_home_start_switch);
        bindClick(R.id.arc_part_ll_delayed_time);
        bindClick(R.id.arc_part_iv_alarm_linkage_signal_switch);
        bindClick(R.id.arc_part_iv_alarm_linkage_video_switch);
        bindClick(R.id.arc_part_ll_video_channel);
        bindClick(R.id.external_detector_setting);
        bindClick(R.id.arc_part_ll_sensitivity);
        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_rl_detector_test);
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        bindClick(R.id.device_function_delete);
    }

    /**
     * Copies a full ArcPartInfo into the views with no getContentView() guard, so the content view
     * has to exist first.
     */
    @Override
    public void applyPartInfo(ArcPartInfo bean, DeviceEntity deviceEntity) {
        ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(bean.getName());
        final TextView et_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        final TextView tv_enable_value_enable_tip = (TextView) findView(R.id.arc_part_enable_tip_tv);
        // "0" and null or empty both give the open pair, "1" the exclude-dismantle pair, "2" the
        // closed pair; any other string leaves the previous text.
        if(!TextUtils.isEmpty(bean.getSmartDevStatus())) {
            if("0".equals(bean.getSmartDevStatus())){
                et_value.setText(R.string.enable_value_open);
                tv_enable_value_enable_tip.setText(R.string.enable_tip_value_open);
            }else if("1".equals(bean.getSmartDevStatus())){
                et_value.setText(R.string.enable_value_exclude_dismantle);
                tv_enable_value_enable_tip.setText(R.string.enable_tip_value_exclude_dismantle);
            }else if("2".equals(bean.getSmartDevStatus())){
                et_value.setText(R.string.enable_value_close);
                tv_enable_value_enable_tip.setText(R.string.enable_tip_value_close);
            }
        }else {
            et_value.setText(R.string.enable_value_open);
            tv_enable_value_enable_tip.setText(R.string.enable_tip_value_open);
        }

        // Signal switch is on only when the first bell entry equals -1; a null list, an empty list
        // or a first entry of 0 turn it off.
        if(bean.getBellEnable() != null && bean.getBellEnable().size()>0 && bean.getBellEnable().get(0).intValue() == -1) {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }
        // Video switch state comes from isDeviceStored(), not from bean, and the view is taken
        // through findCachedView.
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        final TextView tv_launch_power = (TextView) findView(R.id.arc_part_tv_launch_power_value);
        // Rssi 0 shows auto, 1 low, 3 high; values like 2 or 4 are skipped and the old text stays.
        if(bean.getRssi() == 0) {
            tv_launch_power.setText(R.string.fun_alarm_trigger_auto);
        } else if(bean.getRssi() == 1) {
            tv_launch_power.setText(R.string.device_function_ring_volume_config_low);
        } else if(bean.getRssi() == 3) {
            tv_launch_power.setText(R.string.device_function_ring_volume_config_high);
        }

        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(bean.getLedEnable());
        findView(R.id.arc_part_iv_defence_switch).setSelected(bean.isFullDayAlarm());
        // On when the arm profile is non-null and contains "AtHome".
        findView(R.id.arc_part_iv_home_mode_switch).setSelected((bean.getArmProfile() != null) && (bean.getArmProfile().contains("AtHome")));
        findView(R.id.arc_part_iv_mode_home_start_switch).setSelected(bean.getDelayEnable());

        // The label depends on the index type: exactly "Device" gives the device ID label,
        // anything else, null included, gives the defence ID label.
        DHBasicTextView defenceTextView = (DHBasicTextView) findView(R.id.defence_id);
        defenceTextView.setRightTvViewText(String.valueOf(bean.getIndexInfoIndex()));
        if (TextUtils.equals(bean.getIndexInfoType(), "Device")){
            defenceTextView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else {
            defenceTextView.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String caps = deviceEntity.getCaps();
        // Parses the caps JSON on each call; if the result is null or getSupIndexInfo() is false
        // the id row is hidden with GONE.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        int visible = (deviceCaps != null && deviceCaps.getSupIndexInfo())? View.VISIBLE :View.GONE;
        defenceTextView.setVisibility(visible);
    }

    /**
     * true shows the new-version text, false the no-new-version text.
     */
    @Override
    public void showCloudUpgradeStatus(boolean has) {
        if(getContentView() != null) {
            TextView tv_value = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
            tv_value.setText(has ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
        }
    }

    @Override
    public void applyCaps(DeviceCaps newCaps) {

    }

    /**
     * Later launch power update with the same mapping: 0 auto, 1 low, 3 high, others unchanged.
     */
    @Override
    public void showLaunchPower(int value) {
         if(getContentView() != null) {
             TextView tv_value = (TextView) findView(R.id.arc_part_tv_launch_power_value);
             if(value == 0) {
                 tv_value.setText(R.string.fun_alarm_trigger_auto);
             } else if(value == 1) {
                 tv_value.setText(R.string.device_function_ring_volume_config_low);
             } else if(value == 3) {
                 tv_value.setText(R.string.device_function_ring_volume_config_high);
             }
         }
    }

    /**
     * Inverts the LED switch's selected flag; calling it twice returns to the first state.
     */
    @Override
    public void toggleLedIndicator() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_led_indicator_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Inverts the defence switch, first set from isFullDayAlarm().
     */
    public void toggleDefence() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_defence_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Inverts the delay switch, first set from getDelayEnable().
     */
    public void toggleHomeModeStart() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_mode_home_start_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Inverts the home mode switch, first set from the "AtHome" check.
     */
    public void toggleHomeMode() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_home_mode_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Status update with the applyPartInfo mapping; null or empty resets to the open pair.
     */
    @Override
    public void setEnabledStatus(String getSmartDevStatus) {
        if(getContentView() != null) {
            final TextView et_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
            final TextView tv_enable_value_enable_tip = (TextView) findView(R.id.arc_part_enable_tip_tv);
            if(!TextUtils.isEmpty(getSmartDevStatus)) {
                if("0".equals(getSmartDevStatus)){
                    et_value.setText(R.string.enable_value_open);
                    tv_enable_value_enable_tip.setText(R.string.enable_tip_value_open);
                }else if("1".equals(getSmartDevStatus)){
                    et_value.setText(R.string.enable_value_exclude_dismantle);
                    tv_enable_value_enable_tip.setText(R.string.enable_tip_value_exclude_dismantle);
                }else if("2".equals(getSmartDevStatus)){
                    et_value.setText(R.string.enable_value_close);
                    tv_enable_value_enable_tip.setText(R.string.enable_tip_value_close);
                }
            }else {
                et_value.setText(R.string.enable_value_open);
                tv_enable_value_enable_tip.setText(R.string.enable_tip_value_open);
            }
        }
    }

    /**
     * Sets the name in the edit row.
     */
    @Override
    public void setEditText(String name) {
        if(getContentView() != null) {
            TextView tv_value = (TextView) findView(R.id.arc_part_tv_edit_value);
            tv_value.setText(name);
        }
    }

    /**
     * Replaces the upgrade row's text with any message, overriding showCloudUpgradeStatus.
     */
    @Override
    public void setCloudUpgradeText(String msg) {
        if(getContentView() != null) {
            TextView tv_value = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
            tv_value.setText(msg);
        }
    }

    /**
     * Inverts the video switch, first set from isDeviceStored().
     */
    public void toggleLinkageVideo() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Inverts the signal switch, first set from the bell list check.
     */
    public void toggleLinkageSignal() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }
}
