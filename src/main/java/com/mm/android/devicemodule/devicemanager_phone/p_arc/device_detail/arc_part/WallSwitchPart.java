/*
 * Drives the detail panel for a wall-switch model. It names a layout, passes a list of view ids to
 * bindClickListener, fills the name, enabled-status, launch-power, LED and index rows from an
 * ArcPartInfo and the DeviceEntity capability JSON, and provides setters that later repaint one
 * row at a time. Each setter and toggle returns without effect when getView() is null, while
 * applyPartInfo assumes the view already exists. The status and launch-power tables appear both in
 * applyPartInfo and in the matching setters, so an edit to one copy must be made to the other.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res.module.device.IdRes;
import app.res.module.device.LayoutRes;
import app.res.module.device.StringRes;

import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

/**
 * @Description: 墙装开关部件 层
 */
public class WallSwitchPart extends ArcPartBase {

    /**
     * Sets the inherited deviceModel to this part's fixed model string.
     */
    public WallSwitchPart() {
        this.deviceModel = "ARM7012-W2";
    }

    @Override
    public void showLaunchPower(int rssi) {
        if (getView() == null) {
            return;
        }
        TextView tvLaunchPowerValue = (TextView) findView(IdRes.arc_part_tv_launch_power_value);
        // Only 0, 1 and 3 map to text: 0 shows fun_alarm_trigger_auto, 1 the low string and 3 the
        // high string. A value such as 2 leaves the earlier text untouched.
        if (rssi == 0) {
            tvLaunchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        } else if (rssi == 1) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_low);
        } else if (rssi == 3) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_high);
        }
    }

    /**
     * Left empty; capability data is parsed inside applyPartInfo instead.
     */
    @Override
    public void applyCaps(DeviceCaps deviceCaps) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.page_arc_wallswitch;
    }

    @Override
    public void registerClickViews() {
        // A row whose id is not passed to bindClickListener here gets no click binding from this
        // class.
        bindClickListener(IdRes.arc_part_ll_edit);
        bindClickListener(IdRes.arc_part_ll_allocation_area);
        bindClickListener(IdRes.arc_part_ll_enabled);
        bindClickListener(IdRes.arc_part_ll_output_type);
        bindClickListener(IdRes.arc_part_ll_output_mode);
        bindClickListener(IdRes.arc_part_iv_led_indicator_switch);
        bindClickListener(IdRes.scene_setting);
        bindClickListener(IdRes.arc_part_rl_single_intensity_check);
        bindClickListener(IdRes.arc_part_ll_launch_power);
        bindClickListener(IdRes.arc_part_ll_cloud_upgrade);
        bindClickListener(IdRes.device_function_delete);
        bindClickListener(IdRes.gateway_user_manual);
    }

    /**
     * Calls findView without a getView() check, so it needs the view in place. info and
     * deviceEntity must be non-null.
     */
    @Override
    public void applyPartInfo(ArcPartInfo info, DeviceEntity deviceEntity) {
        ((TextView) findView(IdRes.arc_part_tv_edit_value)).setText(info.getName());
        TextView tvEnabledValue = (TextView) findView(IdRes.arc_part_tv_enabled_value);
        TextView tvEnableTip = (TextView) findView(IdRes.arc_part_enable_tip_tv);
        // TextUtils.isEmpty covers both null and "", so a missing status shows the open texts. A
        // non-empty value outside "0", "1" and "2", such as "3", leaves both views as they were.
        if (!TextUtils.isEmpty(info.getSmartDevStatus())) {
            if ("0".equals(info.getSmartDevStatus())) {
                tvEnabledValue.setText(StringRes.enable_value_open);
                tvEnableTip.setText(StringRes.enable_tip_value_open);
            } else if ("1".equals(info.getSmartDevStatus())) {
                tvEnabledValue.setText(StringRes.enable_value_exclude_dismantle);
                tvEnableTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(info.getSmartDevStatus())) {
                tvEnabledValue.setText(StringRes.enable_value_close);
                tvEnableTip.setText(StringRes.enable_tip_value_close);
            }
        } else {
            tvEnabledValue.setText(StringRes.enable_value_open);
            tvEnableTip.setText(StringRes.enable_tip_value_open);
        }

        TextView tvLaunchPower = (TextView) findView(IdRes.arc_part_tv_launch_power_value);
        if (info.getRssi() == 0) {
            tvLaunchPower.setText(StringRes.fun_alarm_trigger_auto);
        } else if (info.getRssi() == 1) {
            tvLaunchPower.setText(StringRes.device_function_ring_volume_config_low);
        } else if (info.getRssi() == 3) {
            tvLaunchPower.setText(StringRes.device_function_ring_volume_config_high);
        }
        // The LED flag becomes the switch's selected state, which toggleLedIndicator later
        // inverts.
        findView(IdRes.arc_part_iv_led_indicator_switch).setSelected(info.getLedEnable());

        DHBasicTextView dhBasicTextView = (DHBasicTextView) findView(IdRes.defence_id);
        dhBasicTextView.setRightTvViewText(String.valueOf(info.getIndexInfoIndex()));
        // Only the exact type "Device" selects the device-id label; any other value, including
        // null, gets the defence-id label.
        if (TextUtils.equals(info.getIndexInfoType(), "Device")) {
            dhBasicTextView.setLeftText(context.getResources().getString(StringRes.arc_device_id));
        } else {
            dhBasicTextView.setLeftText(context.getResources().getString(StringRes.defence_id));
        }
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        // A null parse of the caps JSON, or getSupIndexInfo() returning false, hides the index
        // row.
        dhBasicTextView.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloudUpgradeStatus(boolean result) {
        if (getView() == null) {
            return;
        }
        ((TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value))
                .setText(result ? StringRes.device_function_upgrade_has_new : StringRes.device_function_upgrade_no_new);
    }

    @Override
    public void setCloudUpgradeText(String text) {
        if (getView() == null) {
            return;
        }
        ((TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value)).setText(text);
    }

    @Override
    public void setEditText(String text) {
        if (getView() == null) {
            return;
        }
        ((TextView) findView(IdRes.arc_part_tv_edit_value)).setText(text);
    }

    @Override
    public void setEnabledStatus(String text) {
        if (getView() == null) {
            return;
        }
        TextView tvEnabledValue = (TextView) findView(IdRes.arc_part_tv_enabled_value);
        TextView tvEnableTip = (TextView) findView(IdRes.arc_part_enable_tip_tv);
        // Uses the same table as applyPartInfo for a status passed in directly. For example, "1"
        // shows the exclude-dismantle texts, and "" shows the open texts.
        if (!TextUtils.isEmpty(text)) {
            if ("0".equals(text)) {
                tvEnabledValue.setText(StringRes.enable_value_open);
                tvEnableTip.setText(StringRes.enable_tip_value_open);
            } else if ("1".equals(text)) {
                tvEnabledValue.setText(StringRes.enable_value_exclude_dismantle);
                tvEnableTip.setText(StringRes.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(text)) {
                tvEnabledValue.setText(StringRes.enable_value_close);
                tvEnableTip.setText(StringRes.enable_tip_value_close);
            }
        } else {
            tvEnabledValue.setText(StringRes.enable_value_open);
            tvEnableTip.setText(StringRes.enable_tip_value_open);
        }
    }

    @Override
    public void toggleLedIndicator() {
        if (getView() == null) {
            return;
        }
        View ivLedIndicatorSwitch = findView(IdRes.arc_part_iv_led_indicator_switch);
        boolean isSelected = ivLedIndicatorSwitch.isSelected();
        // Inverting twice restores the starting state. The change stays in the view and is not
        // sent anywhere by this method.
        ivLedIndicatorSwitch.setSelected(!isSelected);
    }
}
