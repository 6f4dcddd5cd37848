/*
 * Fills the detail page of one alarm-panel accessory that has keyboard, volume, backlight and beep
 * settings. applyPartInfo fills every row from an ArcPartInfo and the device's caps JSON, and the
 * single-row setters refresh one value after a later change. Most level mappings handle only 0, 1
 * and 3; any other value leaves the text the row already had. The setters check getView() before
 * writing, but applyPartInfo, applyCaps, showVolume, setBrightLevel and the two switch setters
 * call findView directly, so they depend on the layout from getLayoutId already being inflated.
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
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

/**
 * Only the keyboardLockDefaultText field holds state of its own; every other value is written
 * straight into views, so the views themselves carry the current state between applyPartInfo and
 * the later setters.
 */
public class ArcKeyboardPartView extends ArcPartBase {

    /**
     * Holds the lock row's original layout text, taken on the first bind. Any bind whose lock
     * state is not 2 puts this text back, so a bind after a locked one does not keep showing the
     * lock label.
     */
    private CharSequence keyboardLockDefaultText;

    public ArcKeyboardPartView() {
        deviceModel = "ARK30T-W2";
    }

    @Override
    public void showLaunchPower(int rssi) {
        if (getView() != null) {
            TextView txtValue = (TextView) findView(R.id.arc_part_tv_wireless_type_value);
            if (rssi == 0) {
                txtValue.setText(R.string.fun_alarm_trigger_auto);
            } else if (rssi == 1) {
                txtValue.setText(R.string.device_function_ring_volume_config_low);
            } else if (rssi == 3) {
                txtValue.setText(R.string.device_function_ring_volume_config_high);
            }
        }
    }

    @Override
    public void showVolume(int volume) {
        // 0 shows the off label, 1 low and 3 high, the same mapping applyPartInfo uses for
        // getVolume. Any other level changes nothing.
        if (volume == 0) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(
                R.string.Solar_Load_Off);
        } else if (volume == 1) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(
                R.string.device_function_ring_volume_config_low);
        } else if (volume == 3) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(
                R.string.device_function_ring_volume_config_high);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_keyboard;
    }

    @Override
    public void applyCaps(DeviceCaps caps) {
        // A null caps object gets the same result as caps without sensor-disable support. The
        // enable row and its tip appear only when getSupDisableSensor() is true.
        if (caps != null) {
            if (caps.getSupDisableSensor()) {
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
        // 别名
        bindClick(R.id.arc_part_ll_edit);
        // 安装区域
        bindClick(R.id.arc_part_ll_allocation_area);
        // 使能
        bindClick(R.id.arc_part_ll_enabled);
        // 无线信号
        bindClick(R.id.arc_part_rl_single_intensity_check);
        // 云升级
        bindClick(R.id.arc_part_ll_cloud_upgrade);
        // 删除设备
        bindClick(R.id.device_function_delete);
        // 键盘报警
        bindClick(R.id.arc_part_rl_keyboard_alarm);
        // 键盘控制配置
        bindClick(R.id.arc_part_ll_control);
        // 键盘锁
        bindClick(R.id.arc_part_ll_keyboard_lock);
        // The launch power and card rows only get click handlers here. This class sets no value
        // text on them.
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_rl_card);
        // 键盘补光灯
        bindClick(R.id.arc_part_ll_bright);
        // 音量
        bindClick(R.id.arc_part_ll_volume);
        // The switch's selected state comes from applyPartInfo and setDefenceWithoutPswSwitch.
        // This line only makes it clickable.
        bindClick(R.id.arc_part_iv_defence_without_psw_switch);
        // The click is bound even though applyPartInfo makes this row visible only when the sensor
        // caps report over-temperature support.
        bindClick(R.id.temp_alarm);
        // 帮助中心
        bindClick(R.id.gateway_user_manual);
    }

    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity entity) {
        // 别名
        ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(partInfo.getName());

        // Maps "0" to open, "1" to exclude-dismantle and "2" to close, with null or empty also
        // treated as open. Any other non-empty string, e.g. "5", leaves both texts unchanged.
        // setEnabledStatus repeats this mapping.
        TextView txtEnabled = (TextView) findView(R.id.arc_part_tv_enabled_value);
        TextView txtEnableTip = (TextView) findView(R.id.arc_part_enable_tip_tv);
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

        findView(R.id.arc_part_iv_defence_without_psw_switch)
            .setSelected(partInfo.getArmingWithoutPassword());

        // 无线信号
        if (partInfo.getRssi() == 0) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value))
                .setText(R.string.fun_alarm_trigger_auto);
        } else if (partInfo.getRssi() == 1) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value))
                .setText(R.string.device_function_ring_volume_config_low);
        } else if (partInfo.getRssi() == 3) {
            ((TextView) findView(R.id.arc_part_tv_wireless_type_value))
                .setText(R.string.device_function_ring_volume_config_high);
        }

        // 背光指示灯
        int ledBrightnessLevel = partInfo.getLedBrightnessLevel();
        // 0 shows off, 1 low and 3 high, the same as setBrightLevel. Any other level, e.g. 2,
        // keeps the earlier text.
        if (ledBrightnessLevel == 0) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(R.string.Solar_Load_Off);
        } else if (ledBrightnessLevel == 1) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(R.string.device_function_ring_volume_config_low);
        } else if (ledBrightnessLevel == 3) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(R.string.device_function_ring_volume_config_high);
        }

        // 音量
        int volume = partInfo.getVolume();
        // Same mapping as showVolume. The value here comes from the part info, not from a later
        // update.
        if (volume == 0) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(R.string.Solar_Load_Off);
        } else if (volume == 1) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(R.string.device_function_ring_volume_config_low);
        } else if (volume == 3) {
            ((TextView) findView(R.id.arc_part_tv_volume_value)).setText(R.string.device_function_ring_volume_config_high);
        }
        // 键盘锁
        TextView txtKeyboardLock = (TextView) findView(R.id.arc_part_tv_keyboard_lock_value);
        // The capture runs before any setText on this row, so it always records the layout's own
        // text, even if the first bind has lock state 2.
        if (keyboardLockDefaultText == null) {
            keyboardLockDefaultText = txtKeyboardLock.getText();
        }
        // Only state 2 shows the lock string. Every other state, including 0, restores the
        // captured default.
        if (2 == partInfo.getLockState()) {
            txtKeyboardLock.setText(R.string.arc_keyboard_lock);
        } else {
            txtKeyboardLock.setText(keyboardLockDefaultText);
        }
        // Sensor caps arrive as a JSON string and are parsed again on every bind. The lock label
        // above is set only for lock state 2; other states show the layout's text.
        String sensorCaps = partInfo.getSensorCaps();
        // Both checks below guard on datas != null, so when parsing gives null the temperature and
        // beep rows keep their current visibility.
        SensorCaps datas = Gsoner.getInstance().fromJson(sensorCaps, SensorCaps.class);
        boolean supportOverTemperatureAlarm = datas != null && datas.getSupportOverTemperatureAlarm();
        // Visibility is only ever set to VISIBLE here and never back to GONE, so a row shown on an
        // earlier bind stays shown after caps that lack the flag.
        if (supportOverTemperatureAlarm) {
            findView(R.id.temp_alarm).setVisibility(View.VISIBLE);
        }
        if (datas != null && datas.getSupportBeepOnDelay()) {
            findView(R.id.arc_part_enter_exit_defence_sound).setVisibility(View.VISIBLE);
            findView(R.id.exit_defence_sound_tip).setVisibility(View.VISIBLE);
        }
        // The switch state and listener are set whether or not the row was made visible above.
        CommonItemView commonItemView =
            (CommonItemView) findView(R.id.arc_part_enter_exit_defence_sound);
        commonItemView.showSwitch(true, partInfo.isBeepIndication());
        // A new listener replaces the old one on every bind. It passes the inverse of the current
        // state, so a tap while the switch is on calls onBeepSwitch(false).
        commonItemView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override public void onSwitchClick(boolean curStatus) {
                onBeepSwitch(!curStatus);
            }
        });

        // The right text is always the index number. The left label reads as a device ID only when
        // the type equals "Device" exactly; a null or any other type gives the defence ID label.
        DHBasicTextView indexLeft = (DHBasicTextView) findView(R.id.defence_id);
        indexLeft.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if (TextUtils.equals(partInfo.getIndexInfoType(), "Device")) {
            indexLeft.setLeftText(context.getResources().getString(R.string.arc_device_id));
        } else {
            indexLeft.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        // The index row shows only when the entity's caps JSON parses to a non-null DeviceCaps
        // that reports index-info support. Otherwise it is hidden.
        String caps = entity.getCaps();
        DeviceCaps capsInfo = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        indexLeft.setVisibility(capsInfo != null && capsInfo.getSupIndexInfo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        // If the view does not exist yet, the call does nothing and the status is not stored for
        // later.
        if (getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(
                hasNewVersion ? R.string.device_function_upgrade_has_new
                    : R.string.device_function_upgrade_no_new);
        }
    }

    /**
     * No getView() check here, unlike the text setters below.
     */
    @Override public void setDefenceWithoutPswSwitch(boolean status) {
        findView(R.id.arc_part_iv_defence_without_psw_switch).setSelected(status);
    }

    @Override public void setBeepIndication(boolean beepIndication) {
        ((CommonItemView) findView(R.id.arc_part_enter_exit_defence_sound)).showSwitch(true,
            beepIndication);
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

    /**
     * Same status-to-text mapping as the enabled block in applyPartInfo, but skipped entirely when
     * the view is absent.
     */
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

    @Override
    public void setBrightLevel(int level) {
        // 0 off, 1 low, 3 high, the same as the backlight block in applyPartInfo. Other levels
        // leave the row as it was.
        if (level == 0) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(
                R.string.Solar_Load_Off);
        } else if (level == 1) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(
                R.string.device_function_ring_volume_config_low);
        } else if (level == 3) {
            ((TextView) findView(R.id.arc_part_tv_bright_value)).setText(
                R.string.device_function_ring_volume_config_high);
        }
    }
}
