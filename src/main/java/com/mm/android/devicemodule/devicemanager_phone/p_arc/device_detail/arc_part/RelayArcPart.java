/*
 * Shows and updates the settings page for a part whose model string is ARM7011-W2, built from the
 * page_arc_relay layout. It follows the same flow as PircamArcPart: registerClickViews binds the
 * rows, applyPartInfo fills the name, enable status, power, LED switch and index row, and the
 * single-view setters act only while getView() is non-null. applyCaps is empty, so the caps passed
 * to it change nothing here, although the index row still reads the owning device's caps inside
 * applyPartInfo. The LED switch is the only switch with a toggle method.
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
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

public class RelayArcPart extends ArcPartBase{
    public RelayArcPart() {
        // Stores the model string in the inherited deviceModel field when the part is constructed.
        deviceModel = "ARM7011-W2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_relay;
    }

    /**
     * Left empty, so unlike PircamArcPart, caps never change the visibility of the enable row
     * here.
     */
    @Override
    public void applyCaps(DeviceCaps deviceCaps) {

    }

    @Override
    public void registerClickViews() {
        // Each id listed is passed to the inherited bindClick; of these, only the LED switch has a
        // toggle method in this class.
        bindClick(R.id.arc_part_ll_edit);
        bindClick(R.id.arc_part_ll_allocation_area);
        bindClick(R.id.arc_part_ll_enabled);
        bindClick(R.id.arc_part_ll_output_type);
        bindClick(R.id.arc_part_ll_output_mode);
        bindClick(R.id.arc_part_iv_led_indicator_switch);
        bindClick(R.id.scene_setting);
        bindClick(R.id.external_tamper);
        bindClick(R.id.arc_part_rl_single_intensity_check);
        bindClick(R.id.arc_part_ll_launch_power);
        bindClick(R.id.arc_part_ll_cloud_upgrade);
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
        // texts and "2" the close texts. A null or empty status falls back to the open texts, and
        // any other non-empty value leaves both views unchanged.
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
        // code leaves the text as it was.
        if (arcPartInfo.getRssi() == 0) {
            launchPowerTv.setText(R.string.fun_alarm_trigger_auto);
        } else if (arcPartInfo.getRssi() == 1) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_low);
        } else if (arcPartInfo.getRssi() == 3) {
            launchPowerTv.setText(R.string.device_function_ring_volume_config_high);
        }
        //LED指示灯
        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(arcPartInfo.getLedEnable());

        //防区编号
        DHBasicTextView indexView = (DHBasicTextView) findView(R.id.defence_id);
        // The index label is arc_device_id only when the index type equals "Device" exactly; any
        // other value, null included, gives defence_id.
        indexView.setRightTvViewText(String.valueOf(arcPartInfo.getIndexInfoIndex()));
        if (TextUtils.equals(arcPartInfo.getIndexInfoType(),"Device")){
            indexView.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else{
            indexView.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        String deviceEntityCap = deviceEntity.getCaps();
        // The index row is shown only when the owning device's caps parse to a non-null object
        // that reports index support.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(deviceEntityCap,DeviceCaps.class);
        indexView.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo()?View.VISIBLE:View.GONE);
    }

    @Override
    public void setEditText(String name) {
        // The getView() check lets this setter run safely after the view is gone; it then does
        // nothing.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_edit_value)).setText(name);
        }
    }

    @Override
    public void setEnabledStatus(String status) {
        if(getView() != null) {
            // Repeats the status mapping of applyPartInfo, so an update shows the same texts a
            // reload would for that status.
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
            // Same code mapping as the power row in applyPartInfo; unknown codes keep the current
            // text.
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
            // Flips the selected flag in place, so the switch shows the opposite of its last
            // state, independent of the stored ArcPartInfo.
            view.setSelected(!view.isSelected());
        }
    }

    @Override
    public void setCloudUpgradeText(String upgradeText) {
        // Shows the given text unchanged in the same view that showCloudUpgradeStatus fills with a
        // fixed string.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(upgradeText);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean hasNewVersion) {
        // Chooses between the has-new and no-new strings from the flag, overwriting any text from
        // setCloudUpgradeText.
        if(getView() != null) {
            ((TextView) findView(R.id.arc_part_tv_cloud_upgrade_value)).setText(hasNewVersion ? R.string.device_function_upgrade_has_new : R.string.device_function_upgrade_no_new);
        }
    }
}
