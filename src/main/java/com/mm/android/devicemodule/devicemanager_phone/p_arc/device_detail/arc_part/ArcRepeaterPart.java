/*
 * Binds the repeater device page to one part's data. The constructor sets the inherited
 * deviceModel, and getLayoutId names the page layout. applyCaps shows or hides optional rows from
 * a DeviceCaps object, and applyPartInfo fills every row from an ArcPartInfo plus the device's
 * caps JSON. The remaining setters each rewrite one row after a later change. Most of them return
 * early when getRootView() is null, but applyCaps and applyPartInfo do not check it, so they need
 * the layout to be in place before they are called.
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

/**
 * @Description 中继器
 */
public class ArcRepeaterPart extends ArcPartBase<ArcPartEditPresenter> {

    /**
     * Sets the deviceModel field inherited from ArcPartBase; nothing else in this class reads it.
     */
    public ArcRepeaterPart() {
        deviceModel = "ARA43-W2";
    }

    /**
     * Maps the launch power code to a label: 0 gives the auto label, 1 low and 3 high. Any other
     * code, such as 2, leaves the text already shown. The same mapping is repeated in
     * applyPartInfo, so the two must be changed together.
     */
    @Override
    public void showLaunchPower(int rssi) {
        if(getRootView() == null) return;
        TextView tvLaunchPowerValue = (TextView) findView(IdRes.arc_part_tv_launch_power_value);
        if(rssi==0) {
            tvLaunchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        }else if(rssi==1) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_low);
        }else if(rssi==3) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_high);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.page_arc_repeater;
    }

    /**
     * Each optional row is toggled together with its tip, so a row and its tip are never left out
     * of step. A null caps hides all four views. For example, supDisableSensor true and
     * supDisableLed false shows the enable row and tip and hides the LED row and tip.
     */
    @Override
    public void applyCaps(DeviceCaps caps) {
        if(caps==null) {
            findView(IdRes.arc_part_ll_enabled).setVisibility(View.GONE);
            findView(IdRes.arc_part_enable_tip).setVisibility(View.GONE);
            findView(IdRes.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findView(IdRes.arc_part_led_tip).setVisibility(View.GONE);
        } else {
            if (caps.getSupDisableSensor()) {
                findView(IdRes.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findView(IdRes.arc_part_enable_tip).setVisibility(View.VISIBLE);
            } else {
                findView(IdRes.arc_part_ll_enabled).setVisibility(View.GONE);
                findView(IdRes.arc_part_enable_tip).setVisibility(View.GONE);
            }

            if (caps.getSupDisableLed()) {
                findView(IdRes.arc_part_rl_led_indicator).setVisibility(View.VISIBLE);
                findView(IdRes.arc_part_led_tip).setVisibility(View.VISIBLE);
            } else {
                findView(IdRes.arc_part_rl_led_indicator).setVisibility(View.GONE);
                findView(IdRes.arc_part_led_tip).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes each clickable id to the base class's bindClick. Some of these views, such as the
     * enable row and the LED switch, may be hidden by applyCaps.
     */
    @Override
    public void registerClickViews() {
        bindClick(IdRes.arc_part_ll_edit);
        bindClick(IdRes.arc_part_ll_allocation_area);
        bindClick(IdRes.arc_part_ll_enabled);
        bindClick(IdRes.arc_part_iv_led_indicator_switch);
        bindClick(IdRes.arc_part_rl_single_intensity_check);
        bindClick(IdRes.arc_part_ll_launch_power);
        bindClick(IdRes.arc_part_ll_cloud_upgrade);
        bindClick(IdRes.device_function_delete);
        bindClick(IdRes.arc_part_peripheral_match);
        bindClick(IdRes.gateway_user_manual);
    }

    /**
     * Fills the name, enable status, LED switch state, launch power and defence id rows in one
     * pass. Apart from the caps JSON read near the end, it uses only findView lookups on the
     * inflated layout.
     */
    @Override
    public void applyPartInfo(ArcPartInfo partInfo, DeviceEntity deviceEntity) {
        TextView tvEditValue = findView(IdRes.arc_part_tv_edit_value);
        tvEditValue.setText(partInfo.getName());
        TextView tvEnabledValue = findView(IdRes.arc_part_tv_enabled_value);
        TextView tvEnabledValueTip = findView(IdRes.arc_part_enable_tip_tv);
        // A null or empty status is shown as open, the same as "0". A non-empty status other than
        // "0", "1" or "2" leaves both texts unchanged. setEnabledStatus repeats this mapping.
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

        TextView tvLedTip = findView(IdRes.arc_part_led_tip_tv);
        tvLedTip.setText(StringRes.led_tip_description);

        // The switch's selected state mirrors ledEnable, and toggleLedIndicator later flips this
        // same state.
        findView(IdRes.arc_part_iv_led_indicator_switch).setSelected(partInfo.getLedEnable());
        TextView tvLaunchPowerValue = findView(IdRes.arc_part_tv_launch_power_value);
        if(partInfo.getRssi()==0) {
            tvLaunchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        }else if(partInfo.getRssi()==1) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_low);
        }else if(partInfo.getRssi()==3) {
            tvLaunchPowerValue.setText(StringRes.device_function_ring_volume_config_high);
        }


        // The index number is always shown. Only an exact, case-sensitive type of "Device"
        // switches the left label to the device-id text; any other value, including null, uses the
        // defence-id label.
        DHBasicTextView defenceId = findView(IdRes.defence_id);
        defenceId.setRightTvViewText(String.valueOf(partInfo.getIndexInfoIndex()));
        if(TextUtils.equals(partInfo.getIndexInfoType(),"Device")){
            defenceId.setLeftText(context.getResources().getString(StringRes.arc_device_id));
        }else{
            defenceId.setLeftText(context.getResources().getString(StringRes.defence_id));
        }
        // The caps JSON is parsed again here from the device entity rather than taken from
        // applyCaps.
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps,DeviceCaps.class);
        // The row is shown only when parsing gives a non-null object and its getSupIndexInfo flag
        // is true. In every other case the row is hidden.
        boolean supportDefenceId = deviceCaps != null && deviceCaps.getSupIndexInfo();
        defenceId.setVisibility(supportDefenceId?View.VISIBLE:View.GONE);
    }

    /**
     * Chooses between the "has new" and "no new" resources; setCloudUpgradeText can later replace
     * this with free text.
     */
    @Override
    public void showCloudUpgradeStatus(boolean newVersionExist) {
        if(getRootView() == null) return;
        TextView tvCloudUpgradeValue = (TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value);
        tvCloudUpgradeValue.setText(newVersionExist ?
                StringRes.device_function_upgrade_has_new : StringRes.device_function_upgrade_no_new);
    }

    @Override
    public void setCloudUpgradeText(String content) {
        if(getRootView() == null) return;
        TextView tvCloudUpgradeValue = (TextView) findView(IdRes.arc_part_tv_cloud_upgrade_value);
        tvCloudUpgradeValue.setText(content);
    }

    /**
     * Unlike the other setters, it looks the view up with findCachedView.
     */
    @Override
    public void setEditText(String text) {
        if(getRootView() == null) return;
        TextView tvEditValue = findCachedView(IdRes.arc_part_tv_edit_value);
        tvEditValue.setText(text);
    }

    /**
     * The empty and unknown status cases behave exactly as they do in applyPartInfo.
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
     * Only flips the switch's selected state on screen; nothing is sent to the device from here.
     */
    @Override
    public void toggleLedIndicator() {
        if(getRootView() == null) return;
        View svLedIndicatorSwitch = findView(IdRes.arc_part_iv_led_indicator_switch);
        svLedIndicatorSwitch.setSelected(!svLedIndicatorSwitch.isSelected());

    }
}
