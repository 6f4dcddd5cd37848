/*
 * Fills the detail page of one alarm-panel accessory that has external power, LED indicator,
 * alarm-status indicator, defence setting, alarm duration, beep volume and launch power settings.
 * applyPartInfo sets every row from an ArcPartInfo and the entity's caps JSON. The setters and
 * toggle methods then change one row in place, and each checks getView() first. The toggle methods
 * flip a switch's selected state locally without reading any part info, so each toggle's result
 * depends on the state left by the last bind or toggle. applyCaps shows or hides the enable and
 * LED-indicator rows independently of each other.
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

public class ArcOutWarningPartView extends ArcPartBase {

    public ArcOutWarningPartView() {
        deviceModel = "ARA13-W2";
    }

    @Override
    public void showLaunchPower(int launchPower) {
        if (getView() != null) {
            TextView txtValue = (TextView) findView(R.id.arc_part_tv_launch_power_value);
            if (launchPower == 0) {
                txtValue.setText(R.string.fun_alarm_trigger_auto);
            } else if (launchPower == 1) {
                txtValue.setText(R.string.device_function_ring_volume_config_low);
            } else if (launchPower == 3) {
                txtValue.setText(R.string.device_function_ring_volume_config_high);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_out_warning;
    }

    @Override
    public void applyCaps(DeviceCaps caps) {
        // Each flag controls its own row-and-tip pair, so, for example, sensor-disable support
        // with no LED support shows the enable row and hides the LED row. A null caps hides all
        // four views.
        if (caps != null) {
            if (caps.getSupDisableSensor()) {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            }
            if (caps.getSupDisableLed()) {
                findView(R.id.arc_part_rl_led_indicator).setVisibility(View.VISIBLE);
                findView(R.id.arc_part_led_tip).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.arc_part_rl_led_indicator).setVisibility(View.GONE);
                findView(R.id.arc_part_led_tip).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(R.id.arc_part_enable_tip).setVisibility(View.GONE);
            findView(R.id.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findView(R.id.arc_part_led_tip).setVisibility(View.GONE);
        }
    }

    @Override
    public void registerClickViews() {
        // 别名
        bindClick(R.id.arc_part_ll_edit);
        // 安装区域
        bindClick(R.id.arc_part_ll_allocation_area);
        // 使能
        bindClick(R.id.arc_part_ll_enabled);
        // 外接电源
        bindClick(R.id.arc_part_iv_external_power_switch);
        // 指示灯
        bindClick(R.id.arc_part_iv_led_indicator_switch);
        // 语音设置
        bindClick(R.id.arc_part_ll_voice_setting);
        // 报警时长
        bindClick(R.id.arc_part_ll_alarm_duration);
        // 防区设置
        bindClick(R.id.arc_part_iv_defence_setting_switch);
        // 无线信号
        bindClick(R.id.arc_part_rl_single_intensity_check);
        // The launch power row is clickable. Its value text is written by showLaunchPower and by
        // the rssi block in applyPartInfo.
        bindClick(R.id.arc_part_ll_launch_power);
        // 云升级
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        // 蜂鸣语音设置
        bindClick(R.id.arc_part_ll_beep_voice_setting);
        // 报警信号
        bindClick(R.id.arc_part_rl_alarm_single_check);
        // 删除设备
        bindClick(R.id.device_function_delete);
        // 报警状态指示灯
        bindClick(R.id.arc_part_iv_alarm_status_indicator_switch);
        // 控制配置
        bindClick(R.id.arc_part_ll_control);
        bindClick(R.id.temp_alarm);
        // 帮助中心
        bindClick(R.id.gateway_user_manual);
    }

    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity entity) {
        // 别名
        ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(partInfo.getName());

        TextView txtEnabled = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView txtEnableTip = (TextView) findView(R.id.arc_part_enable_tip_tv);
        // "0" is open, "1" exclude-dismantle and "2" close, with null or empty falling back to
        // open. Other strings leave both texts as they were.
        if (!TextUtils.isEmpty(partInfo.getSmartDevStatus())) {
            if ("0".equals(partInfo.getSmartDevStatus())) {
                txtEnabled.setText(R.string.enable_value_open);
                txtEnableTip.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(partInfo.getSmartDevStatus())) {
                txtEnabled.setText(R.string.enable_value_exclude_dismantle);
                txtEnableTip.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(partInfo.getSmartDevStatus())) {
                txtEnabled.setText(R.string.enable_value_close);
                txtEnableTip.setText(R.string.enable_tip_value_close);
            }
        } else {
            txtEnabled.setText(R.string.enable_value_open);
            txtEnableTip.setText(R.string.enable_tip_value_open);
        }
        ((TextView) findView(R.id.arc_part_led_tip_tv)).setText(R.string.led_tip_description);

        // 0 deselects and 1 selects the external power switch. Any other value, e.g. 2, keeps the
        // switch's current state, which may come from an earlier toggleExternalPower.
        int exPowerCheck = partInfo.getExPowerCheck();
        if (exPowerCheck == 0) {
            findView(R.id.arc_part_iv_external_power_switch).setSelected(false);
        } else if (1 == partInfo.getExPowerCheck()) {
            findView(R.id.arc_part_iv_external_power_switch).setSelected(true);
        }

        // 报警状态指示灯
        findView(R.id.arc_part_iv_alarm_status_indicator_switch).setSelected(
            partInfo.getAlarmLedIndication());

        // 指示灯
        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(partInfo.getLedEnable());

        // 报警时长
        ((TextView) findView(R.id.arc_part_tv_alarm_duration_value)).setText(
            String.valueOf(partInfo.getDuration()));

        // 防区设置
        findView(R.id.arc_part_iv_defence_setting_switch).setSelected(
            partInfo.isLedIndication());

        // The launch-power TextView is filled from getRssi below, after the beep volume row is
        // set.
        TextView txtLaunchPower = (TextView) findView(R.id.arc_part_tv_launch_power_value);
        showBeepVolume(partInfo.getBeepVolume());
        if (partInfo.getRssi() == 0) {
            txtLaunchPower.setText(R.string.fun_alarm_trigger_auto);
        } else if (partInfo.getRssi() == 1) {
            txtLaunchPower.setText(R.string.device_function_ring_volume_config_low);
        } else if (partInfo.getRssi() == 3) {
            txtLaunchPower.setText(R.string.device_function_ring_volume_config_high);
        }

        String sensorCaps = partInfo.getSensorCaps();
        // The temperature row is only ever made visible here and never hidden. A null parse result
        // or a false flag leaves it as it was.
        SensorCaps sensorCapsTemp = Gsoner.getInstance().fromJson(sensorCaps, SensorCaps.class);
        boolean supportOverTemperatureAlarm =
            sensorCapsTemp != null && sensorCapsTemp.getSupportOverTemperatureAlarm();
        if (supportOverTemperatureAlarm) {
            findView(R.id.temp_alarm).setVisibility(View.VISIBLE);
        }

        // The index label reads as a device ID only when the type is exactly "Device"; anything
        // else, including null, gives the defence ID label. The row is hidden unless the entity
        // caps parse and report index-info support.
        DHBasicTextView indexLeft = (DHBasicTextView) findView(R.id.defence_id);
        indexLeft.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if (TextUtils.equals(partInfo.getIndexInfoType(), "Device")) {
            indexLeft.setLeftText(context.getResources().getString(R.string.arc_device_id));
        } else {
            indexLeft.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String caps = entity.getCaps();
        DeviceCaps capsInfo = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        indexLeft.setVisibility(capsInfo != null && capsInfo.getSupIndexInfo() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the other mappings, this one has a middle level: 1 low, 2 middle, 3 high. A 0 or any
     * other value falls through the switch and keeps the old text. The method has no getView()
     * check itself; setBeepVolume adds one.
     */
    public void showBeepVolume(int volume) {
        TextView txtValue = (TextView) findView(R.id.arc_part_tv_beep_voice_setting);
        switch (volume) {
            case 1:
                txtValue.setText(R.string.device_function_ring_volume_config_low);
                break;
            case 2:
                txtValue.setText(R.string.device_function_ring_volume_config_middle);
                break;
            case 3:
                txtValue.setText(R.string.device_function_ring_volume_config_high);
                break;
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        if (getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(
                hasNewVersion ? R.string.device_function_upgrade_has_new
                    : R.string.device_function_upgrade_no_new);
        }
    }

    @Override public void setAlarmDuration(int value) {
        // value + "" turns the int into text, e.g. 15 becomes "15", the same as String.valueOf in
        // applyPartInfo.
        if (getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_alarm_duration_value)).setText(value + "");
        }
    }

    @Override public void setBeepVolume(int beepVolume) {
        if (getView() != null) {
            showBeepVolume(beepVolume);
        }
    }

    @Override public void setCloudUpgradeText(String text) {
        if (getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(text);
        }
    }

    @Override public void setEditText(String text) {
        if (getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(text);
        }
    }

    @Override public void setEnabledStatus(String status) {
        if (getView() != null) {
            TextView txtEnabled = (TextView) findView(R.id.arc_part_tv_enabled_value);
            TextView txtEnableTip = (TextView) findView(R.id.arc_part_enable_tip_tv);
            if (!TextUtils.isEmpty(status)) {
                if ("0".equals(status)) {
                    txtEnabled.setText(R.string.enable_value_open);
                    txtEnableTip.setText(R.string.enable_tip_value_open);
                } else if ("1".equals(status)) {
                    txtEnabled.setText(R.string.enable_value_exclude_dismantle);
                    txtEnableTip.setText(R.string.enable_tip_value_exclude_dismantle);
                } else if ("2".equals(status)) {
                    txtEnabled.setText(R.string.enable_value_close);
                    txtEnableTip.setText(R.string.enable_tip_value_close);
                }
            } else {
                txtEnabled.setText(R.string.enable_value_open);
                txtEnableTip.setText(R.string.enable_tip_value_open);
            }
        }
    }

    /**
     * Flips whatever selected state the switch has now, e.g. selected true becomes false. A second
     * call restores the first state.
     */
    @Override public void toggleExternalPower() {
        if (getView() != null) {
            View view = findView(R.id.arc_part_iv_external_power_switch);
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * Same local flip as toggleExternalPower, applied to the alarm-status indicator switch.
     */
    @Override public void toggleAlarmStatusIndicator() {
        if (getView() != null) {
            View view = findView(R.id.arc_part_iv_alarm_status_indicator_switch);
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * Flips the defence setting switch that applyPartInfo set from isLedIndication().
     */
    @Override public void toggleDefenceSetting() {
        if (getView() != null) {
            View view = findView(R.id.arc_part_iv_defence_setting_switch);
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * Flips the LED indicator switch that applyPartInfo set from getLedEnable().
     */
    @Override public void toggleLedIndicator() {
        if (getView() != null) {
            View view = findView(R.id.arc_part_iv_led_indicator_switch);
            view.setSelected(!view.isSelected());
        }
    }
}
