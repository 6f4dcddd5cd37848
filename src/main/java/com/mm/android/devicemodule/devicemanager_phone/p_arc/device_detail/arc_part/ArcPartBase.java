/*
 * Hosts one section of a wireless alarm part's detail screen and turns taps on its rows into
 * actions. A subclass supplies the layout id and registers its clickable views, and implements the
 * abstract applyCaps and applyPartInfo hooks. attachView inflates that layout and stores the
 * context and presenter. Every registered click reaches the single onClick, which does one of
 * three things: opens a settings screen with the presenter's bundle under AppConstant.BUNDLE_KEY,
 * sends the opposite of a switch view's selected state to the presenter, or posts a FlutterExEvent
 * on EventBus. attachView must run before any view lookup or click, and detachView nulls the
 * shared state again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.core.common.R;
import app.manager.Providers;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEditPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box.LinkDeviceListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcFacMatchActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcOperateModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.AllocationAreaActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcControlAuthorityActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcControlAuthorityActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcDelayedTimeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcExternalInputActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcExternalTamperActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcLedBrightnessActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartAlarmDurationActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartAlarmTypeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartCommonListItemActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartInputTypeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartKeyboardAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartKeyboardBrightActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartKeyboardCardActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartKeyboardLockActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartOutputModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartOutputTypeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartRFHDTestActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSceneSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSensitivityActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSingleIntensityCheckActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartTempAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartUpgradeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartVoiceSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartWifiSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPreventPressActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcWirelessTypeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.CaptureSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.EnableAllocationActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the presenter type so subclasses get a typed presenter; every setter called from
 * onClick and the chime and beep helpers is declared on ArcPartEditPresenter.
 */
public abstract class ArcPartBase<P extends ArcPartEditPresenter> extends DevicePartCallbacks implements View.OnClickListener {

    /**
     * Maps view id to a weak reference, so cached views can still be garbage collected; an entry
     * whose view was collected is looked up again. It is created once in attachView and is
     * emptied, not discarded, by detachView.
     */
    private SparseArray<WeakReference<View>> viewCache;
    private View rootView;

    /**
     * Asks the DbManager singleton whether the presenter's device is stored, so it needs a
     * presenter attached; after detachView the presenter field is null and this call throws.
     */
    public boolean isDeviceStored() {
        return com.mm.db.DbManager.getInstance().isDeviceStored(context, presenter.getDevice());
    }

    public View getRootView() {
        return rootView;
    }

    /** The part views call getRootView under these names too. */
    public View getView() {
        return rootView;
    }

    /**
     * Returns the same inflated root as getRootView and getView; it is null before attachView and
     * after detachView.
     */
    public View getContentView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int id) {
        View view;

        WeakReference<View> viewWeakReference = viewCache.get(id);

        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        } else {
            view = null;
        }

        if (view == null) {
            // rootView must be set, so lookups only work between attachView and detachView.
            view = rootView.findViewById(id);
            if (view != null) {
                viewWeakReference = new WeakReference<>(view);
                viewCache.put(id, viewWeakReference);
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    /**
     * Order matters: the layout is inflated and presenter and context are stored before
     * registerClickViews, because binding listeners goes through findCachedView, which searches
     * rootView. Calling attachView twice without detachView keeps cache entries that point into
     * the previous root.
     */
    public void attachView(Context context, P presenter) {
        if (viewCache == null) {
            viewCache = new SparseArray<>();
        }
        // Inflated with a null parent, so the root is not attached to any view group here.
        this.rootView = View.inflate(context, getLayoutId(), null);
        this.presenter = presenter;
        this.context = context;
        registerClickViews();
    }

    /**
     * Must follow attachView: viewCache is only created there, and clearing a null cache throws.
     * After this call presenter, rootView and context are null, so any click, lookup or presenter
     * helper fails until attachView runs again.
     */
    public void detachView() {
        presenter = null;
        rootView = null;
        context = null;
        // Clearing the entries drops references into the old root, so a later attachView starts
        // with an empty cache for its freshly inflated layout.
        viewCache.clear();
    }

    /**
     * Set in attachView and read by every handler below; being private, subclasses reach it
     * through this class's methods.
     */
    private P presenter;

    /**
     * Used both to start activities and to show dialogs. The navigation branches cast it to
     * BaseMvpActivity for the slide transition, so it must be that activity type.
     */
    public Context context;

    public abstract int getLayoutId();

    public abstract void applyCaps(DeviceCaps caps);

    public abstract void registerClickViews();

    public abstract void applyPartInfo(ArcPartInfo arcPartInfo, DeviceEntity deviceEntity);

    /**
     * Model string of the part, assigned from outside this class; it decides the external-input
     * route, which detector event is posted and which manual URL is chosen. A null model matches
     * no branch in onClick.
     */
    public String deviceModel;
    /**
     * Passes the enabled flag straight to the presenter; nothing in this class changes a view for
     * it.
     */
    public void updateEnabled(boolean enabled) {
        presenter.setPartEnable(enabled);
    }

    /**
     * Applies the new chime state at once when the part's current chime flag is true. When it is
     * false, a tip dialog is shown first and setChime runs only from its button. For example, with
     * getChime() false and newState true, the user sees the door magnetism chime tip and the
     * change is sent after tapping knowTv.
     */
    public void confirmChimeSwitch(final boolean newState) {
        if (presenter.partInfo.getChime()) {
            presenter.setChime(newState);
        } else {
            // Not cancelable, so back or an outside tap cannot close the tip; the knowTv button is
            // its only listener here.
            final AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.dialog_click_tip)
                    .setCancelable(false).create();
            TextView text = (TextView) dialog.findViewById(R.id.dialog_msg);
            text.setText(R.string.door_magnetism_chime_tip);
            dialog.setOnClickListener(R.id.knowTv, view -> {
                // Dismisses before calling the presenter, so the tip is gone whatever the
                // presenter does next.
                dialog.dismiss();
                presenter.setChime(newState);
            });
            dialog.show();
        }
    }

    /**
     * Binds this object as the listener, so every bound view ends up in onClick. The id must exist
     * in the current layout: a missing id gives a null view and setOnClickListener then throws.
     */
    public void bindClickListener(int id) {
        View view = findCachedView(id);
        view.setOnClickListener(this);
    }

    /** The part views call findCachedView and bindClickListener under these names too. */
    public <T extends View> T findView(int id) {
        return findCachedView(id);
    }

    /**
     * Overload of the no-argument getView: with an id it looks up a child through the cache,
     * without one it returns the root.
     */
    public <T extends View> T getView(int id) {
        return findCachedView(id);
    }

    public <T extends View> T findViewById(int id) {
        return findCachedView(id);
    }

    public void bindClick(int id) {
        bindClickListener(id);
    }

    public void setClickListener(int id) {
        bindClickListener(id);
    }

    /** The arm/disarm beep switch of the part (a keypad) was turned to on. */
    public void onBeepSwitch(boolean on) {
        // Uses the same presenter setter as the defence setting switch in onClick, but passes the
        // given value as is instead of inverting a view's selected state.
        presenter.setDefenceSetting(on);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.arc_part_ll_edit) {// 编辑部件
            Intent intent = new Intent(context, ArcPartEditDetailActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_allocation_area) {// 分配区域
            Intent intentAllocationArea = new Intent(context, AllocationAreaActivity.class);
            intentAllocationArea.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentAllocationArea);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_enabled) {// 是否启用
            Intent intentEnableAllocation = new Intent(context, EnableAllocationActivity.class);
            intentEnableAllocation.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentEnableAllocation);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_external_power_switch) {//外接电源
            // Switch rows follow one pattern: the view's selected flag stands for the current
            // value and the presenter gets its opposite. For example, a selected external power
            // switch sends setExternalPower(false). The selected flag itself is not changed here.
            View view = findCachedView(R.id.arc_part_iv_external_power_switch);
            boolean newState = !view.isSelected();
            presenter.setExternalPower(newState);

        } else if (id == R.id.arc_part_iv_led_indicator_switch) {//LED指示灯
            View view = findCachedView(R.id.arc_part_iv_led_indicator_switch);
            boolean newState = !view.isSelected();
            presenter.setLedIndicator(newState);

        } else if (id == R.id.arc_part_ll_voice_setting) {//语音播报设置
            Intent intent = new Intent(context, ArcPartVoiceSettingActivity.class);
            Bundle bundle = presenter.getBundle();
            // Adds a fixed model string under "arc_type" whatever deviceModel holds, writing into
            // the bundle that getBundle returned.
            bundle.putString("arc_type", "ARA13-W2");
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_alarm_status_indicator_switch) {//报警状态灯
            View view = findCachedView(R.id.arc_part_iv_alarm_status_indicator_switch);
            boolean newState = !view.isSelected();
            presenter.setAlarmStatusIndicator(newState);

        } else if (id == R.id.arc_part_ll_alarm_duration) {// 警报时长
            Intent intentAlarmDuration = new Intent(context, ArcPartAlarmDurationActivity.class);
            intentAlarmDuration.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentAlarmDuration);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_defence_setting_switch) {//布撤防声音
            View view = findCachedView(R.id.arc_part_iv_defence_setting_switch);
            boolean newState = !view.isSelected();
            presenter.setDefenceSetting(newState);

        } else if (id == R.id.arc_part_rl_single_intensity_check) {//检测信号
            Intent intentSingleIntensity = new Intent(context, ArcPartSingleIntensityCheckActivity.class);
            Bundle bundleSingleIntensity = presenter.getBundle();
            // One check screen serves several rows and reads "string_param" to choose its test:
            // "SignalStrength" here, "alarm_single_check" for the alarm signal check, and
            // "Sensitivity" for both the detector test and the emergency check.
            bundleSingleIntensity.putString("string_param", "SignalStrength");
            intentSingleIntensity.putExtra(AppConstant.BUNDLE_KEY, bundleSingleIntensity);
            context.startActivity(intentSingleIntensity);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_launch_power) {//发射功率
            Intent intentPowerLaunch = new Intent(context, ArcPartCommonListItemActivity.class);
            Bundle bundlePowerLaunch = presenter.getBundle();
            // The common list screen picks its list from the "type" key: "arc_part_launch_power"
            // here and "arc_part_beep_voice" for the buzzer volume row.
            bundlePowerLaunch.putString("type", "arc_part_launch_power");
            intentPowerLaunch.putExtra(AppConstant.BUNDLE_KEY, bundlePowerLaunch);
            context.startActivity(intentPowerLaunch);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_cloud_upgrade) {//云端升级组件
            Intent intentCloudUpgrade = new Intent(context, ArcPartUpgradeActivity.class);
            intentCloudUpgrade.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentCloudUpgrade);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_beep_voice_setting) {//蜂鸣器音量设置
            Intent intentBeepVoice = new Intent(context, ArcPartCommonListItemActivity.class);
            Bundle bundleBeepVoice = presenter.getBundle();
            bundleBeepVoice.putString("type", "arc_part_beep_voice");
            intentBeepVoice.putExtra(AppConstant.BUNDLE_KEY, bundleBeepVoice);
            context.startActivity(intentBeepVoice);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_rl_alarm_single_check) {//报警信号强度检测
            Intent intentAlarmSingle = new Intent(context, ArcPartSingleIntensityCheckActivity.class);
            Bundle bundleAlarmSingle = presenter.getBundle();
            bundleAlarmSingle.putString("string_param","alarm_single_check");
            intentAlarmSingle.putExtra(AppConstant.BUNDLE_KEY, bundleAlarmSingle);
            context.startActivity(intentAlarmSingle);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_control) {//控制权限
            Bundle bundleControl = presenter.getBundle();
            // Reads the part info back out of the bundle under "ArcPartInfo", so the presenter's
            // bundle must carry it; without it partInfo is null and getType throws.
            ArcPartInfo partInfo = (ArcPartInfo) bundleControl.getSerializable("ArcPartInfo");
            Intent intentControl;
            // A part whose type is "LEDKeypad" gets the second authority screen; every other type,
            // null included, gets the first.
            if ("LEDKeypad".equals(partInfo.getType())) {
                intentControl = new Intent(context, ArcControlAuthorityActivity2.class);
            } else {
                intentControl = new Intent(context, ArcControlAuthorityActivity.class);
            }
            intentControl.putExtra(AppConstant.BUNDLE_KEY, bundleControl);
            context.startActivity(intentControl);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_peripheral_match) {//防区外设配对
            Intent intentArcFacMatch = new Intent(context, ArcFacMatchActivity.class);
            intentArcFacMatch.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentArcFacMatch);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_defence_switch) {//布防
            View view = findCachedView(R.id.arc_part_iv_defence_switch);
            boolean newState = !view.isSelected();
            // Toggles arming with the same opposite-of-selected rule as the other switches.
            presenter.setDefence(newState);

        } else if (id == R.id.arc_part_iv_home_mode_switch) {//回家
            View view = findCachedView(R.id.arc_part_iv_home_mode_switch);
            boolean newState = !view.isSelected();
            presenter.setHomeMode(newState);

        } else if (id == R.id.arc_part_iv_mode_home_start_switch) {//布家回家触发
            View view = findCachedView(R.id.arc_part_iv_mode_home_start_switch);
            boolean newState = !view.isSelected();
            presenter.setModeHomeStart(newState);

        } else if (id == R.id.arc_part_ll_delayed_time) {//延时报警时间
            Intent intentDelay = new Intent(context, ArcDelayedTimeActivity.class);
            intentDelay.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentDelay);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_alarm_linkage_signal_switch) {//报警联动信号发送
            View view = findCachedView(R.id.arc_part_iv_alarm_linkage_signal_switch);
            boolean newState = !view.isSelected();
            presenter.setAlarmLinkageSignal(newState);

        } else if (id == R.id.arc_part_iv_alarm_linkage_video_switch) {//报警时联动视频
            View view = findCachedView(R.id.arc_part_iv_alarm_linkage_video_switch);
            boolean newState = !view.isSelected();
            presenter.setAlarmLinkageVideo(newState);

        } else if (id == R.id.arc_part_ll_type) {//防区类型
            Intent intentType = new Intent(context, ArcWirelessTypeActivity.class);
            intentType.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentType);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_alarm_type) {//报警类型
            Intent intentAlarm = new Intent(context, ArcPartAlarmTypeActivity.class);
            intentAlarm.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentAlarm);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_sensor_type) {//传感器类型
            Intent intentInput = new Intent(context, ArcPartInputTypeActivity.class);
            intentInput.putExtra(AppConstant.BUNDLE_KEY, presenter.getBundle());
            context.startActivity(intentInput);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_rl_detector_test) {//探测测试
            Intent intentSingle = new Intent(context, ArcPartSingleIntensityCheckActivity.class);
            Bundle bundleSingle = presenter.getBundle();
            bundleSingle.putString("string_param", "Sensitivity");
            intentSingle.putExtra(AppConstant.BUNDLE_KEY, bundleSingle);
            context.startActivity(intentSingle);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_video_channel) {//关联通道
            Bundle bundleChannel = presenter.getBundle();
            // Marks the linked device list with "type" = "arc_type"; the LED brightness, prevent
            // pressing, card, brightness and volume rows put the same marker before opening their
            // own screens.
            bundleChannel.putString("type", "arc_type");
            Intent intentChannel = new Intent(context, LinkDeviceListActivity.class);
            intentChannel.putExtra(AppConstant.BUNDLE_KEY, bundleChannel);
            context.startActivity(intentChannel);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.device_function_delete) {//删除
            // Deletion is not started here; it waits for the confirmation dialog's positive
            // button.
            showDeleteConfirmDialog();

        } else if (id == R.id.arc_part_ll_led_brightness) {//LED亮度设置
            Bundle bundle = presenter.getBundle();
            bundle.putString("type", "arc_type");
            Intent intent = new Intent(context, ArcLedBrightnessActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_prevent_pressing) {//防按错键
            Bundle bundle = presenter.getBundle();
            bundle.putString("type", "arc_type");
            Intent intent = new Intent(context, ArcPreventPressActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_rl_emergency_check) {//紧急触发检测
            Intent intentCheckTiggle = new Intent(context, ArcPartSingleIntensityCheckActivity.class);
            Bundle bundleCheckTiggle = presenter.getBundle();
            bundleCheckTiggle.putString("string_param", "Sensitivity");
            intentCheckTiggle.putExtra(AppConstant.BUNDLE_KEY, bundleCheckTiggle);
            context.startActivity(intentCheckTiggle);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_rl_keyboard_alarm) {//键盘报警
            // This branch and the keyboard lock branch start their screens without calling
            // overridePendingTransition, so those two do not use the slide animations.
            Intent intentKeyAlarm = new Intent(context, ArcPartKeyboardAlarmActivity.class);
            Bundle bundleKeyAlarm = presenter.getBundle();
            intentKeyAlarm.putExtra(AppConstant.BUNDLE_KEY, bundleKeyAlarm);
            context.startActivity(intentKeyAlarm);

        } else if (id == R.id.arc_part_ll_keyboard_lock) {//键盘锁定
            Intent intentLock = new Intent(context, ArcPartKeyboardLockActivity.class);
            Bundle bundleLock = presenter.getBundle();
            intentLock.putExtra(AppConstant.BUNDLE_KEY, bundleLock);
            context.startActivity(intentLock);

        } else if (id == R.id.arc_part_rl_card) {//卡片
            Bundle bundle = presenter.getBundle();
            bundle.putString("type", "arc_type");
            Intent intent = new Intent(context, ArcPartKeyboardCardActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_bright) {// 亮度
            Bundle bundle = presenter.getBundle();
            bundle.putString("type", "arc_type");
            Intent intent = new Intent(context, ArcPartKeyboardBrightActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            // Brightness and volume open the same activity class and differ only by the
            // "activity_type" extra, put on the intent outside the bundle: 1 for the brightness
            // row and 2 for the volume row.
            intent.putExtra("activity_type",1);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_volume) {// 音量
            Bundle bundle = presenter.getBundle();
            bundle.putString("type", "arc_type");
            Intent intent = new Intent(context, ArcPartKeyboardBrightActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            intent.putExtra("activity_type",2);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);
        } else if (id == R.id.arc_part_iv_defence_without_psw_switch) {//布撤防无密码
            View view = findCachedView(R.id.arc_part_iv_defence_without_psw_switch);
            boolean newState = !view.isSelected();
            presenter.setDefenceWithoutPassword(newState);

        } else if (id == R.id.arc_part_ll_sensitivity) {//灵敏度
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartSensitivityActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.wifi_setting) {//WiFi设置
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartWifiSettingActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.capture_setting) {//抓图设置
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, CaptureSettingActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_rf_hd_test) {//RF/HDTEST
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartRFHDTestActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.temp_alarm) {//温度报警
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartTempAlarmActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_iv_stop_alarm_switch) {//停止报警
            View view = findCachedView(R.id.arc_part_iv_stop_alarm_switch);
            // Not a boolean toggle: a selected switch sends setStopAlarm(1) and an unselected one
            // sends setStopAlarm(2). The view's selected flag is left as it is.
            if (view.isSelected()) {
                presenter.setStopAlarm(1);
            } else {
                presenter.setStopAlarm(2);
            }

        } else if (id == R.id.arc_part_rl_external_input) {//外接输入
            // TextUtils.equals allows a null deviceModel, which takes the native screen. For the
            // one matching model the bundle goes out as a FlutterExEvent; any other model opens
            // ArcExternalInputActivity with "arc_extrenal_input_type" set to "SingleChannel".
            if (TextUtils.equals(deviceModel, "ARM320-W2")) {
                EventBus.getDefault().post(new FlutterExEvent("wirelessExternalInput", presenter.getBundle()));
            } else {
                Bundle bundle = presenter.getBundle();
                bundle.putString("arc_extrenal_input_type", "SingleChannel");
                Intent intent = new Intent(context, ArcExternalInputActivity.class);
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
                context.startActivity(intent);
                ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);
            }

        } else if (id == R.id.arc_part_ll_operate_mode) {//操作模式
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcOperateModeActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.gateway_user_manual) {//用户手册
            // Passes the URL chosen by model, the localized manual title and the model to the main
            // provider; when the model has no case in getUserManualUrl, the URL passed is empty.
            Providers.getDMSSMainProvider().openUserManual(context, getUserManualUrl(deviceModel),
                    context.getResources().getString(R.string.text_user_manual), deviceModel);

        } else if (id == R.id.arc_part_ll_output_type) {//输出类型
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartOutputTypeActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.arc_part_ll_output_mode) {//输出模式
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartOutputModeActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.scene_setting) {//场景联动设置
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcPartSceneSettingActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.external_tamper) {//外接防拆报警
            Bundle bundle = presenter.getBundle();
            Intent intent = new Intent(context, ArcExternalTamperActivity.class);
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            context.startActivity(intent);
            ((BaseMvpActivity) context).overridePendingTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left);

        } else if (id == R.id.door_alarm_setting) {//门磁
            // These rows have no native screen: each posts a FlutterExEvent named for the setting,
            // with the presenter's bundle as payload.
            EventBus.getDefault().post(new FlutterExEvent("doorAlarmSetting", presenter.getBundle()));

        } else if (id == R.id.external_detector_setting) {//外接探测器设置
            // Two model strings map to two different event names; any other model, null included,
            // makes this tap do nothing.
            if ("ARD324-W2".equals(deviceModel)) {
                EventBus.getDefault().post(new FlutterExEvent("externalDetectorSetting", presenter.getBundle()));
            } else if ("ARD512-W2".equals(deviceModel)) {
                EventBus.getDefault().post(new FlutterExEvent("glassBreakExternalDetectorSetting", presenter.getBundle()));
            }

        } else if (id == R.id.shock_detector_setting) {//震动传感器
            EventBus.getDefault().post(new FlutterExEvent("shockDetectorSetting", presenter.getBundle()));

        } else if (id == R.id.tilt_detector_setting) {//倾斜传感器
            EventBus.getDefault().post(new FlutterExEvent("tiltDetectorSetting", presenter.getBundle()));

        } else if (id == R.id.arc_part_rl_move_alarm) {//移动检测
            EventBus.getDefault().post(new FlutterExEvent("move_alarm", presenter.getBundle()));

        } else if (id == R.id.arc_part_rl_external_supply) {//外接电源报警
            EventBus.getDefault().post(new FlutterExEvent("external_supply_setting", presenter.getBundle()));

        } else if (id == R.id.arc_part_rl_external_tamper) { // 防拆报警
            EventBus.getDefault().post(new FlutterExEvent("external_tamper_setting", presenter.getBundle()));

        } else if (id == R.id.arc_part_ll_electricity) { // 电量
            // Requests the battery level from the presenter instead of opening a screen.
            presenter.requestElectricity();

        }
    }

    /**
     * Non-cancelable confirmation: the cancel button has no listener, and presenter.deletePart
     * runs only from the delete button's callback.
     */
    private void showDeleteConfirmDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessage(R.string.message_msg_del_confirm)
                .setCancelable(false)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_title_del, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        presenter.deletePart();
                    }
                })
                .show();
    }

    // 按型号返回用户手册地址，未知型号返回空串
    private String getUserManualUrl(String model) {
            // Matches the model by exact, case-sensitive string comparison in the switch, so a
            // model spelled with another case or extra spaces falls through every case and keeps
            // the initial value.
            String helpUrl = "";
        switch (model) {
            case "ARK30T-W2":
                helpUrl = "https://manuals.example/help/Wireless+Keypad_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E6%97%A0%E7%BA%BF%E9%94%AE%E7%9B%98.pdf";
                break;
            case "ARA43-W2":
                helpUrl = "https://manuals.example/help/Alarm+Repeater_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E4%B8%AD%E7%BB%A7%E5%99%A8.pdf";
                break;
            case "ARM310-W2":
                helpUrl = "https://manuals.example/help/Wireless%20Input%20Expander_Quick%20Start%20Guide_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%85%A5%E6%A8%A1%E5%9D%97.pdf";
                break;
            case "ARM7011-W2":
                helpUrl = "https://manuals.example/help/Wireless+Relay_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%87%BA%E6%A8%A1%E5%9D%97%EF%BC%88%E5%BC%B1%E7%94%B5).pdf";
                break;
            case "ARM7012-W2":
                helpUrl = "https://manuals.example/help/Wireless+WallSwitch_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%87%BA%E6%A8%A1%E5%9D%97%EF%BC%88%E5%BC%BA%E7%94%B5%EF%BC%89.pdf";
                break;
            case "ARA13-W2":
                helpUrl = "https://manuals.example/help/Wireless+External+Siren_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%AE%A4%E5%A4%96%E8%AD%A6%E5%8F%B7.pdf";
                break;
            case "ARD1731-W2":
                helpUrl = "https://manuals.example/help/Wireless+PIR-Camera_User's+Manual_V1.0.0%E2%80%94%E2%80%94PIR%E7%9B%B8%E6%9C%BA.pdf";
                break;
            case "ARD912-W2":
                helpUrl = "https://manuals.example/help/Wireless+Water+Leak+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E6%B0%B4%E6%B5%B8.pdf";
                break;
            case "ARD2231-W2":
                helpUrl = "https://manuals.example/help/Wireless+Dual-tech+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8F%8C%E9%89%B4.pdf";
                break;
            case "ARD821-W2":
                helpUrl = "https://manuals.example/help/Wireless+Panic+Button+(Single)_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8D%95%E9%94%AE%E6%8C%89%E9%92%AE.pdf";
                break;
            case "ARD822-W2":
                helpUrl = "https://manuals.example/help/Wireless+Panic+Button+(Double)_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8F%8C%E9%94%AE%E6%8C%89%E9%92%AE.pdf";
                break;
        }
        // A single return after the switch, so each case only assigns helpUrl and breaks.
        return helpUrl;
    }
}
