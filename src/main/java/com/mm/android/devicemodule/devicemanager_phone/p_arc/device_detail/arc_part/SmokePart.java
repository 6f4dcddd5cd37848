/*
 * Drives the detail panel for a smoke-detector model. It names a layout, passes a list of view ids
 * to bindClickListener, fills the LED, launch-power, alarm-linkage, stop-alarm and index rows from
 * an ArcPartInfo and the DeviceEntity capability JSON, and provides toggles for later single-row
 * changes. Each setter and toggle that has a body returns early when getView() is null;
 * applyPartInfo has no such check. The switch rows keep their on or off state only as each view's
 * selected flag. applyPartInfo seeds that flag, and the toggle methods invert it.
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
 * @Description: 烟感部件 层
 */
public class SmokePart extends ArcPartBase {

    /**
     * Sets the inherited deviceModel to this part's fixed model string.
     */
    public SmokePart() {
        this.deviceModel = "HY-SA21A";
    }

    /**
     * Left empty, like setEnabledStatus below; this part reads capabilities only inside
     * applyPartInfo.
     */
    @Override
    public void applyCaps(DeviceCaps deviceCaps) {

    }

    /**
     * Calls change nothing for this part, because its panel has no enabled-status handling here.
     */
    @Override
    public void setEnabledStatus(String status) {

    }

    @Override
    public void showLaunchPower(int rssi) {
        if (getView() == null) {
            return;
        }
        TextView tvLaunchPowerValue = (TextView) findView(IdRes.arc_part_tv_launch_power_value);
        // Uses the same 0, 1 and 3 table as applyPartInfo. Any other value, such as 2, keeps the
        // previous text.
        if (rssi == 0) {
            tvLaunchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        } else if (rssi == 1) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_low);
        } else if (rssi == 3) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_high);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.page_arc_smoke;
    }

    @Override
    public void registerClickViews() {
        // A row whose id is not passed to bindClickListener here gets no click binding from this
        // class.
        bindClickListener(IdRes.arc_part_ll_edit);
        bindClickListener(IdRes.arc_part_ll_allocation_area);
        bindClickListener(IdRes.arc_part_ll_enabled);
        bindClickListener(IdRes.arc_part_iv_alarm_linkage_signal_switch);
        bindClickListener(IdRes.arc_part_iv_alarm_linkage_video_switch);
        bindClickListener(IdRes.arc_part_ll_video_channel);
        bindClickListener(IdRes.arc_part_rl_single_intensity_check);
        bindClickListener(IdRes.arc_part_ll_cloud_upgrade);
        bindClickListener(IdRes.device_function_delete);
        bindClickListener(IdRes.arc_part_ll_launch_power);
        bindClickListener(IdRes.arc_part_iv_led_indicator_switch);
        bindClickListener(IdRes.arc_part_iv_stop_alarm_switch);
        bindClickListener(IdRes.gateway_user_manual);
    }

    /**
     * Must run with the view present, since it calls findView without testing getView(). info and
     * deviceEntity must be non-null.
     */
    @Override
    public void applyPartInfo(ArcPartInfo info, DeviceEntity deviceEntity) {
        ((TextView) findView(IdRes.arc_part_tv_edit_value)).setText(info.getName());
        findView(IdRes.arc_part_iv_led_indicator_switch).setSelected(info.getLedEnable());
        TextView tvLedTip = (TextView) findView(IdRes.arc_part_led_tip_tv);
        // The LED tip is fixed text; it is not taken from info.
        tvLedTip.setText(StringRes.led_tip_description);

        TextView tvLaunchPowerValue = (TextView) findView(IdRes.arc_part_tv_launch_power_value);
        if (info.getRssi() == 0) {
            tvLaunchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        } else if (info.getRssi() == 1) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_low);
        } else if (info.getRssi() == 3) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_high);
        }
        // Video linkage comes from isDeviceStored(), not from info.
        findCachedView(IdRes.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());
        // The mapping is inverted: a block state of 1 shows the stop-alarm switch off, and any
        // other value, such as 0, shows it on.
        if (info.getBlockState() == 1) {
            findView(IdRes.arc_part_iv_stop_alarm_switch).setSelected(false);
        } else {
            findView(IdRes.arc_part_iv_stop_alarm_switch).setSelected(true);
        }

        // Only a non-empty list whose first entry is -1 turns the signal switch on. A null or
        // empty list, or a first entry of 0, turns it off. Entries after the first are not read.
        if (info.getBellEnable() != null && info.getBellEnable().size() > 0
                && info.getBellEnable().get(0) == -1) {
            findView(IdRes.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(IdRes.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        DHBasicTextView dhBasicTextView = (DHBasicTextView) findView(IdRes.defence_id);
        dhBasicTextView.setRightTvViewText(String.valueOf(info.getIndexInfoIndex()));
        // Only the exact type "Device" selects the device-id label; null or any other type gets
        // the defence-id label.
        if (TextUtils.equals(info.getIndexInfoType(), "Device")) {
            dhBasicTextView.setLeftText(context.getResources().getString(StringRes.arc_device_id));
        } else {
            dhBasicTextView.setLeftText(context.getResources().getString(StringRes.defence_id));
        }
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        // The index row shows only when parsing the caps JSON gives a non-null object with
        // getSupIndexInfo() true.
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

    /**
     * Inverts the alarm-linkage signal switch, so two calls restore its earlier state.
     */
    public void toggleAlarmSignal() {
        if (getView() == null) {
            return;
        }
        View ivAlarmSignalSwitch = findView(IdRes.arc_part_iv_alarm_linkage_signal_switch);
        boolean isSelected = ivAlarmSignalSwitch.isSelected();
        ivAlarmSignalSwitch.setSelected(!isSelected);
    }

    /**
     * Inverts the video-linkage switch, which applyPartInfo seeds from isDeviceStored() rather
     * than from info.
     */
    public void toggleAlarmVideo() {
        if (getView() == null) {
            return;
        }
        View ivAlarmSignalSwitch = findView(IdRes.arc_part_iv_alarm_linkage_video_switch);
        boolean isSelected = ivAlarmSignalSwitch.isSelected();
        ivAlarmSignalSwitch.setSelected(!isSelected);
    }

    /**
     * Inverts the stop-alarm switch. Its shown state is the reverse of a block state of 1 as set
     * in applyPartInfo.
     */
    public void toggleStopAlarm() {
        if (getView() == null) {
            return;
        }
        View ivAlarmSignalSwitch = findView(IdRes.arc_part_iv_stop_alarm_switch);
        boolean isSelected = ivAlarmSignalSwitch.isSelected();
        ivAlarmSignalSwitch.setSelected(!isSelected);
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
    public void toggleLedIndicator() {
        if (getView() == null) {
            return;
        }
        View ivLedIndicatorSwitch = findView(IdRes.arc_part_iv_led_indicator_switch);
        boolean isSelected = ivLedIndicatorSwitch.isSelected();
        ivLedIndicatorSwitch.setSelected(!isSelected);
    }
}
