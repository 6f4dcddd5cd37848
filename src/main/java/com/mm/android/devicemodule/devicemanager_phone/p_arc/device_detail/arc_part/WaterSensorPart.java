/*
 * Fills and updates the detail page of a water sensor part. The page covers the name, enable
 * status, linkage switches, launch power, LED indicator, index row and cloud upgrade rows.
 * applyPartInfo sets the whole page at once from an ArcPartInfo and a DeviceEntity. The other
 * setters and toggles later rewrite one view each. They do nothing while getView() returns null.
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

import java.util.List;

public class WaterSensorPart extends ArcPartBase {
    public WaterSensorPart() {
        // Stores this part's model string in the inherited deviceModel field at construction.
        deviceModel = "ARD912-W2";
    }

    /**
     * Takes no action on caps. The index row's visibility is decided in applyPartInfo from the
     * entity's caps JSON instead.
     */
    @Override
    public void applyCaps(DeviceCaps caps) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arc_water;
    }

    @Override
    public void registerClickViews() {
        // Only views listed here get a click listener through bindClickListener, so a clickable
        // row added to the layout stays inert until its id is added here.
        bindClickListener(R.id.arc_part_ll_edit);
        bindClickListener(R.id.arc_part_ll_allocation_area);
        bindClickListener(R.id.arc_part_ll_enabled);
        bindClickListener(R.id.arc_part_iv_led_indicator_switch);
        bindClickListener(R.id.temp_alarm);
        bindClickListener(R.id.arc_part_iv_alarm_linkage_signal_switch);
        bindClickListener(R.id.arc_part_iv_alarm_linkage_video_switch);
        bindClickListener(R.id.arc_part_ll_video_channel);
        bindClickListener(R.id.arc_part_rl_single_intensity_check);
        bindClickListener(R.id.arc_part_rl_detector_test);
        bindClickListener(R.id.arc_part_ll_launch_power);
        bindClickListener(R.id.arc_part_ll_cloud_upgrade);
        bindClickListener(R.id.device_function_delete);
        bindClickListener(R.id.gateway_user_manual);

    }

    /**
     * The status and launch-power mappings here match setEnabledStatus and showLaunchPower. A new
     * value must be added in both places to show the same on first load and on update.
     */
    @Override
    public void applyPartInfo(ArcPartInfo info, DeviceEntity entity) {
        TextView tvInfoName = (TextView) findView(R.id.arc_part_tv_edit_value);
        tvInfoName.setText(info.getName());
        TextView tvSnappingSingle = (TextView) findView(R.id.arc_part_tv_enabled_value);

        TextView arcPartEnableTipTv = (TextView) findView(R.id.arc_part_enable_tip_tv);

        // Status "0", "1" and "2" select the open, exclude-dismantle and close string pairs for
        // both the value and tip texts. Null or empty falls back to the open pair. Any other
        // string leaves both texts as they were; for example, "5" keeps the previous text.
        if (!TextUtils.isEmpty(info.getSmartDevStatus())){
            if ("0".equals(info.getSmartDevStatus())) {
                tvSnappingSingle.setText(R.string.enable_value_open);
                arcPartEnableTipTv.setText(R.string.enable_tip_value_open);
            } else if ("1".equals(info.getSmartDevStatus())) {
                tvSnappingSingle.setText(R.string.enable_value_exclude_dismantle);
                arcPartEnableTipTv.setText(R.string.enable_tip_value_exclude_dismantle);
            } else if ("2".equals(info.getSmartDevStatus())) {
                tvSnappingSingle.setText(R.string.enable_value_close);
                arcPartEnableTipTv.setText(R.string.enable_tip_value_close);
            }
        }else {
            tvSnappingSingle.setText(R.string.enable_value_open);
            arcPartEnableTipTv.setText(R.string.enable_tip_value_open);
        }

        // 初始化联动信号状态
        List<Integer> bellEnable = info.getBellEnable();
        // Selected only when the list is non-null and non-empty and its first element is -1. For
        // example, [-1, 3] selects the switch, while [0] or null clears it. Later elements are
        // never read.
        if (bellEnable != null && info.getBellEnable().size() > 0 && info.getBellEnable().get(0) == -1) {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(true);
        } else {
            findView(R.id.arc_part_iv_alarm_linkage_signal_switch).setSelected(false);
        }

        // 初始化联动视频状态
        findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch).setSelected(isDeviceStored());

        // 发射功率
        TextView arcPartTvLaunchPowerValue = (TextView) findView(R.id.arc_part_tv_launch_power_value);
        // Rssi 0, 1 and 3 map to the auto, low and high texts. Any other value, 2 included, leaves
        // the text unchanged.
        if (info.getRssi() == 0){
            arcPartTvLaunchPowerValue.setText(R.string.fun_alarm_trigger_auto);
        }else if (info.getRssi() == 1){
            arcPartTvLaunchPowerValue.setText(R.string.device_function_ring_volume_config_low);
        }else if (info.getRssi() == 3){
            arcPartTvLaunchPowerValue.setText(R.string.device_function_ring_volume_config_high);
        }

        //LED指示灯
        findView(R.id.arc_part_iv_led_indicator_switch).setSelected(info.getLedEnable());

        // The right side shows the index number. The left label is the device-id label only for
        // the exact type "Device"; any other type, null included, gets the defence-id label.
        DHBasicTextView defenceId = (DHBasicTextView) findView(R.id.defence_id);
        defenceId.setRightTvViewText(String.valueOf(info.getIndexInfoIndex()));
        if (TextUtils.equals(info.getIndexInfoType(), "Device")){
            defenceId.setLeftText(context.getResources().getString(R.string.arc_device_id));
        }else {
            defenceId.setLeftText(context.getResources().getString(R.string.defence_id));
        }
        // The row is visible only when the caps string parses to a DeviceCaps whose
        // getSupIndexInfo() is true. A null parse result hides it.
        String cap = entity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(cap, DeviceCaps.class);
        defenceId.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showLaunchPower(int value) {
        // Same mapping as the rssi block in applyPartInfo: values other than 0, 1 and 3 keep the
        // current text.
        if (getView() != null){
            TextView arcPartTvLaunchPowerValue = (TextView) findView(R.id.arc_part_tv_launch_power_value);
            if(value == 0){
                arcPartTvLaunchPowerValue.setText(R.string.fun_alarm_trigger_auto);
            }else if(value == 1){
                arcPartTvLaunchPowerValue.setText(R.string.device_function_ring_volume_config_low);
            }else if(value == 3){
                arcPartTvLaunchPowerValue.setText(R.string.device_function_ring_volume_config_high);
            }
        }
    }

    /**
     * Flips only the on-screen selection, starting from the state applyPartInfo set from
     * isDeviceStored(). Nothing is read from the part info here.
     */
    public void toggleLinkageVideoSwitch() {
        if (getView() != null) {
            View switchView = findView(R.id.arc_part_iv_alarm_linkage_video_switch);
            switchView.setSelected(!switchView.isSelected());
        }
    }

    public void toggleLinkageSignalSwitch() {
        if (getView() != null) {
            View switchView = findView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            switchView.setSelected(!switchView.isSelected());
        }
    }

    @Override
    public void setEditText(String text) {
        if (getView() != null) {
            TextView tvInfoName = (TextView) findView(R.id.arc_part_tv_edit_value);
            tvInfoName.setText(text);
        }
    }

    @Override
    public void setEnabledStatus(String text) {
        if (getView() != null){
            TextView tvSnappingSingle = (TextView) findView(R.id.arc_part_tv_enabled_value);

            TextView arcPartEnableTipTv = (TextView) findView(R.id.arc_part_enable_tip_tv);

            // Same mapping as applyPartInfo: null or empty shows the open pair, and unknown
            // strings change nothing.
            if (!TextUtils.isEmpty(text)) {
                if ("0".equals(text)) {
                    tvSnappingSingle.setText(R.string.enable_value_open);
                    arcPartEnableTipTv.setText(R.string.enable_tip_value_open);
                } else if ("1".equals(text)) {
                    tvSnappingSingle.setText(R.string.enable_value_exclude_dismantle);
                    arcPartEnableTipTv.setText(R.string.enable_tip_value_exclude_dismantle);
                } else if ("2".equals(text)) {
                    tvSnappingSingle.setText(R.string.enable_value_close);
                    arcPartEnableTipTv.setText(R.string.enable_tip_value_close);
                }
            } else {
                tvSnappingSingle.setText(R.string.enable_value_open);
                arcPartEnableTipTv.setText(R.string.enable_tip_value_open);
            }
        }
    }

    @Override
    public void toggleLedIndicator() {
        // Inverts the selection that applyPartInfo first set from info.getLedEnable().
        if (getView() != null) {
            //LED指示灯
            View ledView = findView(R.id.arc_part_iv_led_indicator_switch);
            ledView.setSelected(!ledView.isSelected());
        }
    }

    @Override
    public void setCloudUpgradeText(String text) {
        // Writes into the same view that showCloudUpgradeStatus overwrites, so whichever of the
        // two runs last is what shows.
        if (getView() != null) {
            TextView arcPartCloudUpgradeValue = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
            arcPartCloudUpgradeValue.setText(text);
        }
    }

    @Override
    public void showCloudUpgradeStatus(boolean upgrade) {
        if (getView() != null) {
            TextView arcPartCloudUpgradeValue = (TextView) findView(R.id.arc_part_tv_cloud_upgrade_value);
            arcPartCloudUpgradeValue.setText(upgrade ? R.string.device_function_upgrade_has_new :
                    R.string.device_function_upgrade_no_new);
        }
    }

}
