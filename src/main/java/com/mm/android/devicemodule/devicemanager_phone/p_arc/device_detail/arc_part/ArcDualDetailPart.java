/*
 * Fills and updates the detail page of one ARC part of a fixed model, on top of ArcPartBase. The
 * constructor fixes deviceModel, getLayoutId names the page layout and registerClickViews picks
 * which rows and switches get click handling. applyPartInfo writes a whole ArcPartInfo snapshot,
 * plus the caps of the DeviceEntity, into the views in one pass. The setters and toggle methods
 * then change single rows and do nothing while getContentView() is null. Switch state lives only
 * in each view's selected flag, so a toggle flips whatever is currently shown.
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
 * @Description 双鉴详情
 */
public class ArcDualDetailPart extends ArcPartBase {
    /**
     * Sets the inherited deviceModel to this part's model string; nothing else is set up here.
     */
    public ArcDualDetailPart() {
        super();
        deviceModel = "ARD2231-W2";
    }

    /**
     * Layout inflated for this page; it has to contain every view id looked up below.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page_arc_dual;
    }


    /**
     * Only ids passed to bindClick get the part's click handling; this list also includes the user
     * manual row, which the glass-break page does not register.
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
        bindClick(R.id.arc_part_ll_sensitivity);
        bindClick(R.id.arc_part_iv_alarm_linkage_signal_switch);
        bindClick(R.id.arc_part_iv_alarm_linkage_video_switch);
        bindClick(R.id.arc_part_ll_video_channel);
        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_rl_detector_test);
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        bindClick(R.id.device_function_delete);
        bindClick(R.id.gateway_user_manual);
    }

    /**
     * Pushes one ArcPartInfo snapshot into every row at once, without the getContentView() check
     * that the update methods below use.
     */
    @Override
    public void applyPartInfo(ArcPartInfo bean, DeviceEntity deviceEntity) {
        ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(bean.getName());
        final TextView et_value = (TextView) findView(R.id.arc_part_tv_enabled_value);
        final TextView tv_enable_value_enable_tip = (TextView) findView(R.id.arc_part_enable_tip_tv);
        // Status mapping: "0", null or empty shows the open text and tip, "1" the
        // exclude-dismantle pair, "2" the closed pair; any other value, such as "5", leaves both
        // views as they were.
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

        // The signal switch is on only when the bell list exists, is non-empty and its first entry
        // is -1; for example [-1, 0] turns it on, while [0, -1] or an empty list turns it off.
        if(bean.getBellEnable() != null && bean.getBellEnable().size()>0 && bean.getBellEnable().get(0).intValue() == -1) {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }
        // The video switch does not come from bean; it follows isDeviceStored() and is found
        // through findCachedView.
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        final TextView tv_launch_power = (TextView) findView(R.id.arc_part_tv_launch_power_value);
        // Rssi 0 shows auto, 1 low and 3 high; any other value, such as 2, keeps the text already
        // there, as showLaunchPower does.
        if(bean.getRssi() == 0) {
            tv_launch_power.setText(R.string.fun_alarm_trigger_auto);
        } else if(bean.getRssi() == 1) {
            tv_launch_power.setText(R.string.device_function_ring_volume_config_low);
        } else if(bean.getRssi() == 3) {
            tv_launch_power.setText(R.string.device_function_ring_volume_config_high);
        }

        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(bean.getLedEnable());
        findView(R.id.arc_part_iv_defence_switch).setSelected(bean.isFullDayAlarm());
        // Home mode is on when the arm profile contains "AtHome"; a null profile counts as off.
        findView(R.id.arc_part_iv_home_mode_switch).setSelected((bean.getArmProfile() != null) && (bean.getArmProfile().contains("AtHome")));
        findView(R.id.arc_part_iv_mode_home_start_switch).setSelected(bean.getDelayEnable());

        // The id row shows the index, labelled device ID when the index type is exactly "Device",
        // and defence ID otherwise, null type included.
        DHBasicTextView defenceTextView = (DHBasicTextView) findView(R.id.defence_id);
        defenceTextView.setRightTvViewText(String.valueOf(bean.getIndexInfoIndex()));
        if (TextUtils.equals(bean.getIndexInfoType(), "Device")){
            defenceTextView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else {
            defenceTextView.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String caps = deviceEntity.getCaps();
        // Caps arrive as a JSON string and are parsed on every call; the row is visible only when
        // parsing gives an object whose getSupIndexInfo() is true, so a null result hides it.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        int visible = (deviceCaps != null && deviceCaps.getSupIndexInfo())? View.VISIBLE :View.GONE;
        defenceTextView.setVisibility(visible);
    }

    /**
     * Picks the new-version or no-new-version text; setCloudUpgradeText can later overwrite it
     * with any message.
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
     * Applies the same 0/1/3 mapping that applyPartInfo uses for rssi to a value pushed in later;
     * unknown values leave the text unchanged.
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
     * Flips the current selected flag without reading any bean, so two calls restore the previous
     * look.
     */
    @Override
    public void toggleLedIndicator() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_led_indicator_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Flips the defence switch shown on screen; this view is first set from isFullDayAlarm().
     */
    public void toggleDefence() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_defence_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Flips the delay switch, first set from getDelayEnable().
     */
    public void toggleHomeModeStart() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_mode_home_start_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Flips the home mode switch, first set from the "AtHome" check on the arm profile.
     */
    public void toggleHomeMode() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_home_mode_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Same status mapping as applyPartInfo for a status string received later; null or empty shows
     * the open pair, unknown values change nothing.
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
     * Replaces the name shown in the edit row.
     */
    @Override
    public void setEditText(String name) {
        if(getContentView() != null) {
            TextView tv_value = (TextView) findView(R.id.arc_part_tv_edit_value);
            tv_value.setText(name);
        }
    }

    /**
     * Writes free text into the upgrade row, replacing what showCloudUpgradeStatus set.
     */
    @Override
    public void setCloudUpgradeText(String msg) {
        if(getContentView() != null) {
            TextView tv_value = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
            tv_value.setText(msg);
        }
    }

    /**
     * Flips the video switch, first set from isDeviceStored().
     */
    public void toggleLinkageVideo() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }

    /**
     * Flips the signal switch, first set from the bell list check.
     */
    public void toggleLinkageSignal() {
        if(getContentView() != null) {
            View iv_toggle = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            iv_toggle.setSelected(!iv_toggle.isSelected());
        }
    }
}
