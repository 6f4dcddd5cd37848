/*
 * Shows and edits the settings of one wireless alarm accessory (a part) attached to a hub. The
 * presenter is created with this view and the screen's bundle, then asked to load the part info,
 * the capabilities and the upgrade state. Its answers arrive through the view callbacks, which
 * choose the visible rows and set switch states. Switch clicks send the inverted current state to
 * the presenter without changing the switch, and a later callback flips it. Deeper settings open
 * other screens with the presenter's bundle, and their results come back as EventBus events
 * handled in onMessageEvent.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceOperationView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEditPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box.LinkDeviceListActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.mm.db.DbManager;

import app.manager.Providers;

import app.base.core.resources.DrawableRes;
import app.base.core.resources.IdRes2;
import app.base.core.resources.LayoutRes;
import app.base.core.resources.StringRes;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity that implements DeviceOperationView, so its generic callback names (showOperationDone,
 * showSave, showReboot and so on) each stand for the result of one specific part setting. It is
 * also the single click listener for every row and switch registered in initView. Each switch
 * shows its on or off state through setSelected. The fields below are the inflated rows; most of
 * them are shown or hidden by part type in showOperationResult.
 */
public class ArcPartEditActivity extends BaseMvpActivity implements View.OnClickListener, DeviceOperationView {

    private View editLayout;
    private TextView editValue;
    private View allocationAreaLayout;
    private View defenceLayout;
    private ImageView defenceSwitch;
    private View defenceTip;
    private View chimeModeLayout;
    private TableRow chimeModeTip;
    private ImageView chimeModeSwitch;
    private View homeModeLayout;
    private View homeModeTip;
    private ImageView homeModeSwitch;
    private View modeHomeStartLayout;
    private View homeModeStartTip;
    private ImageView modeHomeStartSwitch;
    private View delayedTimeLayout;
    private View sensitivityLayout;
    private View externalDetectorAccessLayout;
    private ImageView externalDetectorAccessSwitch;
    private View externalInputLayout;
    private View tempAlarmLayout;
    private View controlAuthorityLayout;
    private TextView controlTip;
    private View sosAlarmLayout;
    private View sosAlarmTip;
    private ImageView sosAlarmSwitch;
    private View alarmLinkageSignalLayout;
    private ImageView alarmLinkageSignalSwitch;
    private View alarmLinkageVideoLayout;
    private ImageView alarmLinkageVideoSwitch;
    private View videoChannelLayout;
    private View videoChannelTip;
    private View voiceSettingLayout;
    private View alarmDurationLayout;
    private TextView alarmDurationValue;
    private View defenceSettingLayout;
    private ImageView defenceSettingSwitch;
    private View singleIntensityCheckLayout;
    private View alarmSingleCheckLayout;
    private View detectorTestLayout;
    private View launchPowerLayout;
    private TextView launchPowerValue;
    private View cloudUpgradeLayout;
    private TextView cloudUpgradeValue;
    /**
     * Model of the part, used to pick the user manual address. It keeps this initial value until
     * showOperationResult replaces it.
     */
    private String partModel = "ARA13-W2";
    private TextView enabledValue;
    private TextView enableTip;
    private DHBasicTextView userManual;

    /**
     * Part type that decides which rows are visible and whether the chime row may appear. Until
     * showOperationResult runs it reads "RemoteControl", so showPartDevice called earlier would
     * skip the door-contact chime branch.
     */
    private String partType = "RemoteControl";

    private TextView titleText;
    private ImageView ledIndicatorSwitch;

    /**
     * Holds the part's bundle, serial and part info. Every navigation and setting change goes
     * through it.
     */
    private ArcPartEditPresenter presenter;


    /**
     * Row that shows the part's index number. Its label and visibility are set in showPartDevice
     * from the part info and the hub's caps.
     */
    private DHBasicTextView defenceId;



    @Override
    protected void initData() {

    }


    @Override
    protected void initLayout() {
        setContentView(LayoutRes.activity_arc_part_edit);
    }

    @Override
    protected void initPresenter() {
        // The bundle is handed to the presenter before any load request, so the presenter already
        // holds the screen's data when the three loads below are issued.
        presenter = new ArcPartEditPresenter<>(this,this);
        presenter.dispatchBundleData(getBundle());
        // These three requests answer through showPartDevice or showOperationResult,
        // showOperationCaps and showPartUpgrade. Nothing here waits for them, so the callbacks can
        // arrive in any order.
        presenter.loadPartInfo();
        presenter.loadCapabilities();
        presenter.loadUpgradeInfo();
    }

    @Override
    protected void initView() {
        initTitleBar();
        editLayout = findViewById(IdRes2.arc_part_ll_edit);
        editLayout.setOnClickListener(this);
        editValue = findViewById(IdRes2.arc_part_tv_edit_value);
        allocationAreaLayout = findViewById(IdRes2.arc_part_ll_allocation_area);
        allocationAreaLayout.setOnClickListener(this);
        defenceLayout = findViewById(IdRes2.arc_part_rl_defence);
        defenceSwitch = findViewById(IdRes2.arc_part_iv_defence_switch);
        defenceSwitch.setOnClickListener(this);
        defenceTip = findViewById(IdRes2.arc_part_defence_tip);
        homeModeLayout = findViewById(IdRes2.arc_part_rl_home_mode);
        homeModeTip = findViewById(IdRes2.arc_part_home_mode_tip);
        homeModeSwitch = findViewById(IdRes2.arc_part_iv_home_mode_switch);
        homeModeSwitch.setOnClickListener(this);
        modeHomeStartLayout = findViewById(IdRes2.arc_part_rl_mode_home_start);
        homeModeStartTip = findViewById(IdRes2.arc_part_home_mode_start_tip);
        modeHomeStartSwitch = findViewById(IdRes2.arc_part_iv_mode_home_start_switch);
        modeHomeStartSwitch.setOnClickListener(this);
        delayedTimeLayout = findViewById(IdRes2.arc_part_ll_delayed_time);
        delayedTimeLayout.setOnClickListener(this);

        alarmLinkageSignalLayout = findViewById(IdRes2.arc_part_rl_alarm_linkage_signal);
        alarmLinkageSignalSwitch = findViewById(IdRes2.arc_part_iv_alarm_linkage_signal_switch);
        alarmLinkageSignalSwitch.setOnClickListener(this);


        alarmLinkageVideoLayout = findViewById(IdRes2.arc_part_rl_alarm_linkage_video);
        alarmLinkageVideoSwitch = findViewById(IdRes2.arc_part_iv_alarm_linkage_video_switch);
        alarmLinkageVideoSwitch.setOnClickListener(this);
        videoChannelLayout = findViewById(IdRes2.arc_part_ll_video_channel);
        videoChannelLayout.setOnClickListener(this);
        videoChannelTip = findViewById(IdRes2.arc_part_ll_video_channel_tip);
        singleIntensityCheckLayout = findViewById(IdRes2.arc_part_rl_single_intensity_check);
        singleIntensityCheckLayout.setOnClickListener(this);

        alarmSingleCheckLayout = findViewById(IdRes2.arc_part_rl_alarm_single_check);
        alarmSingleCheckLayout.setOnClickListener(this);
        detectorTestLayout = findViewById(IdRes2.arc_part_rl_detector_test);
        detectorTestLayout.setOnClickListener(this);
        launchPowerLayout = findViewById(IdRes2.arc_part_ll_launch_power);
        launchPowerValue = findViewById(IdRes2.arc_part_tv_launch_power_value);
        launchPowerLayout.setOnClickListener(this);

        cloudUpgradeLayout = findViewById(IdRes2.arc_part_ll_cloud_upgrade);
        cloudUpgradeValue = findViewById(IdRes2.arc_part_tv_cloud_upgrade_value);
        cloudUpgradeLayout.setOnClickListener(this);
        // The delete row has no field, because onClick matches it by id only and opens the
        // confirmation dialog.
        findViewById(IdRes2.device_function_delete).setOnClickListener(this);
        userManual = findViewById(IdRes2.gateway_user_manual);
        userManual.setOnClickListener(this);
        defenceId = findViewById(IdRes2.defence_id);

        sensitivityLayout = findViewById(IdRes2.arc_part_ll_sensitivity);
        sensitivityLayout.setOnClickListener(this);
        // Found but not stored; nothing in this class sets its text.
        TextView sensitivityValue = findViewById(IdRes2.arc_part_tv_sensitivity_value);
        externalDetectorAccessLayout = findViewById(IdRes2.arc_part_rl_external_detector_access);
        externalDetectorAccessSwitch = findViewById(IdRes2.arc_part_iv_external_detector_access_switch);
        externalDetectorAccessSwitch.setOnClickListener(this);

        chimeModeLayout = findViewById(IdRes2.arc_part_rl_chime_mode);
        chimeModeTip = findViewById(IdRes2.arc_part_chime_mode_tip);
        chimeModeSwitch = findViewById(IdRes2.arc_part_iv_chime_mode_switch);
        externalInputLayout = findViewById(IdRes2.arc_part_ll_external_input);
        tempAlarmLayout = findViewById(IdRes2.temp_alarm);
        controlAuthorityLayout = findViewById(IdRes2.arc_part_ll_control_authority);
        controlAuthorityLayout.setOnClickListener(this);
        voiceSettingLayout = findViewById(IdRes2.arc_part_ll_voice_setting);
        voiceSettingLayout.setOnClickListener(this);
        alarmDurationLayout = findViewById(IdRes2.arc_part_ll_alarm_duration);
        alarmDurationValue = findViewById(IdRes2.arc_part_tv_alarm_duration_value);
        alarmDurationLayout.setOnClickListener(this);
        defenceSettingLayout = findViewById(IdRes2.arc_part_rl_defence_setting);
        defenceSettingSwitch = findViewById(IdRes2.arc_part_iv_defence_setting_switch);
        defenceSettingSwitch.setOnClickListener(this);
        sosAlarmLayout = findViewById(IdRes2.arc_part_rl_sos_alarm);
        sosAlarmTip = findViewById(IdRes2.arc_part_sos_alarm_tip);
        sosAlarmSwitch = findViewById(IdRes2.arc_part_iv_sos_alarm_switch);
        sosAlarmSwitch.setOnClickListener(this);

        // The enable row is also looked up by id again in showOperationCaps, which shows or hides
        // it.
        findViewById(IdRes2.arc_part_ll_enabled).setOnClickListener(this);
        enabledValue = findViewById(IdRes2.arc_part_tv_enabled_value);
        enableTip = findViewById(IdRes2.arc_part_enable_tip_tv);
        ledIndicatorSwitch = findViewById(IdRes2.arc_part_iv_led_indicator_switch);
        ledIndicatorSwitch.setOnClickListener(this);
        controlTip = findViewById(IdRes2.arc_part_control_tv);
    }

    /**
     * Sets the back arrow, which onClick turns into finish(). It also puts a generic title in
     * place until showPartDevice or showOperationMessage replaces it with the part's name.
     */
    private void initTitleBar() {
        ImageView ivBack = findViewById(IdRes2.title_left_image);
        ivBack.setBackgroundResource(DrawableRes.title_manage_back_btn);
        ivBack.setOnClickListener(this);
        titleText = findViewById(IdRes2.title_center);
        titleText.setText(StringRes.cloud_device_name);
    }

    /**
     * Receives the part type and model and switches the row set for four known types:
     * "PassiveInfrared", "DoorMagnetism", "AlarmBell" and "RemoteControl". Any other type leaves
     * every row as inflated, but it still replaces partType and partModel. Rows set here can be
     * hidden or shown again by showPartDevice, depending on the sensor caps, so the final layout
     * depends on which callback runs last.
     */
    @Override
    public void showOperationResult(String partType, String model) {
        this.partType = partType;
        this.partModel = model;
        // This test reads the parameter, while the later branches read the field. Both hold the
        // same value because the field was assigned just above.
        if("PassiveInfrared".equals(partType)){
            editLayout.setVisibility(View.VISIBLE);
            allocationAreaLayout.setVisibility(View.VISIBLE);
            defenceLayout.setVisibility(View.VISIBLE);
            defenceTip.setVisibility(View.VISIBLE);
            homeModeLayout.setVisibility(View.VISIBLE);
            homeModeTip.setVisibility(View.VISIBLE);
            modeHomeStartLayout.setVisibility(View.VISIBLE);
            homeModeStartTip.setVisibility(View.VISIBLE);
            delayedTimeLayout.setVisibility(View.VISIBLE);
            sensitivityLayout.setVisibility(View.VISIBLE);
            // Motion detector case: the detector rows (defence, home mode, delay, sensitivity,
            // linkage, video channel, signal and detector tests, launch power) are shown. The
            // keyfob and siren rows are hidden. It is the only branch that hides controlTip.
            externalDetectorAccessLayout.setVisibility(View.GONE);
            controlAuthorityLayout.setVisibility(View.GONE);
            controlTip.setVisibility(View.GONE);
            sosAlarmLayout.setVisibility(View.GONE);
            sosAlarmTip.setVisibility(View.GONE);
            alarmLinkageSignalLayout.setVisibility(View.VISIBLE);
            alarmLinkageVideoLayout.setVisibility(View.VISIBLE);
            videoChannelLayout.setVisibility(View.VISIBLE);
            videoChannelTip.setVisibility(View.VISIBLE);
            voiceSettingLayout.setVisibility(View.GONE);
            alarmDurationLayout.setVisibility(View.GONE);
            defenceSettingLayout.setVisibility(View.GONE);
            singleIntensityCheckLayout.setVisibility(View.VISIBLE);
            alarmSingleCheckLayout.setVisibility(View.GONE);
            detectorTestLayout.setVisibility(View.VISIBLE);
            launchPowerLayout.setVisibility(View.VISIBLE);

            // The over-temperature row is made visible and clickable here. Its click only reaches
            // onClick because the listener is added in this branch and not in initView.
            tempAlarmLayout.setVisibility(View.VISIBLE);
            tempAlarmLayout.setOnClickListener(this);
        }else if("DoorMagnetism".equals(this.partType)){
            editLayout.setVisibility(View.VISIBLE);
            allocationAreaLayout.setVisibility(View.VISIBLE);
            defenceLayout.setVisibility(View.VISIBLE);
            defenceTip.setVisibility(View.VISIBLE);
            homeModeLayout.setVisibility(View.VISIBLE);
            homeModeTip.setVisibility(View.VISIBLE);
            modeHomeStartLayout.setVisibility(View.VISIBLE);
            homeModeStartTip.setVisibility(View.VISIBLE);
            delayedTimeLayout.setVisibility(View.VISIBLE);
            sensitivityLayout.setVisibility(View.GONE);
            externalDetectorAccessLayout.setVisibility(View.VISIBLE);
            controlAuthorityLayout.setVisibility(View.GONE);
            sosAlarmLayout.setVisibility(View.GONE);
            sosAlarmTip.setVisibility(View.GONE);
            alarmLinkageSignalLayout.setVisibility(View.VISIBLE);
            alarmLinkageVideoLayout.setVisibility(View.VISIBLE);
            videoChannelLayout.setVisibility(View.VISIBLE);
            videoChannelTip.setVisibility(View.VISIBLE);
            voiceSettingLayout.setVisibility(View.GONE);
            alarmDurationLayout.setVisibility(View.GONE);
            defenceSettingLayout.setVisibility(View.GONE);
            singleIntensityCheckLayout.setVisibility(View.VISIBLE);
            alarmSingleCheckLayout.setVisibility(View.GONE);
            detectorTestLayout.setVisibility(View.VISIBLE);
            launchPowerLayout.setVisibility(View.VISIBLE);
            // This control tip row is looked up on the spot; it is a different view from the
            // controlTip field.
            findViewById(IdRes2.arc_part_control_tip).setVisibility(View.GONE);
            // The external input row gets its listener only in this branch, so for other types a
            // click on it has no effect.
            externalInputLayout.setVisibility(View.VISIBLE);
            externalInputLayout.setOnClickListener(this);
            tempAlarmLayout.setVisibility(View.VISIBLE);
            tempAlarmLayout.setOnClickListener(this);

        }else if("AlarmBell".equals(this.partType)){
            editLayout.setVisibility(View.VISIBLE);
            allocationAreaLayout.setVisibility(View.VISIBLE);
            defenceLayout.setVisibility(View.GONE);
            defenceTip.setVisibility(View.GONE);
            homeModeLayout.setVisibility(View.GONE);
            homeModeTip.setVisibility(View.GONE);
            modeHomeStartLayout.setVisibility(View.GONE);
            homeModeStartTip.setVisibility(View.GONE);
            delayedTimeLayout.setVisibility(View.GONE);
            sensitivityLayout.setVisibility(View.GONE);
            externalDetectorAccessLayout.setVisibility(View.GONE);
            controlAuthorityLayout.setVisibility(View.VISIBLE);
            controlTip.setText(StringRes.enable_control_tip_alarmbell);
            sosAlarmLayout.setVisibility(View.GONE);
            sosAlarmTip.setVisibility(View.GONE);
            alarmLinkageSignalLayout.setVisibility(View.GONE);
            alarmLinkageVideoLayout.setVisibility(View.GONE);
            videoChannelLayout.setVisibility(View.GONE);
            videoChannelTip.setVisibility(View.GONE);
            voiceSettingLayout.setVisibility(View.VISIBLE);
            alarmDurationLayout.setVisibility(View.VISIBLE);
            defenceSettingLayout.setVisibility(View.VISIBLE);
            singleIntensityCheckLayout.setVisibility(View.VISIBLE);
            alarmSingleCheckLayout.setVisibility(View.VISIBLE);
            detectorTestLayout.setVisibility(View.GONE);
            launchPowerLayout.setVisibility(View.VISIBLE);
            tempAlarmLayout.setVisibility(View.VISIBLE);
            tempAlarmLayout.setOnClickListener(this);

        }else if("RemoteControl".equals(this.partType)){
            editLayout.setVisibility(View.VISIBLE);
            allocationAreaLayout.setVisibility(View.VISIBLE);
            defenceLayout.setVisibility(View.GONE);
            defenceTip.setVisibility(View.GONE);
            homeModeLayout.setVisibility(View.GONE);
            homeModeTip.setVisibility(View.GONE);
            modeHomeStartLayout.setVisibility(View.GONE);
            homeModeStartTip.setVisibility(View.GONE);
            delayedTimeLayout.setVisibility(View.GONE);
            sensitivityLayout.setVisibility(View.GONE);
            externalDetectorAccessLayout.setVisibility(View.GONE);
            controlAuthorityLayout.setVisibility(View.VISIBLE);
            controlTip.setText(StringRes.enable_control_tip_remotecontrol_ledkeypad);
            sosAlarmLayout.setVisibility(View.VISIBLE);
            sosAlarmTip.setVisibility(View.VISIBLE);
            alarmLinkageSignalLayout.setVisibility(View.VISIBLE);
            alarmLinkageVideoLayout.setVisibility(View.VISIBLE);
            videoChannelLayout.setVisibility(View.VISIBLE);
            videoChannelTip.setVisibility(View.VISIBLE);
            voiceSettingLayout.setVisibility(View.GONE);
            alarmDurationLayout.setVisibility(View.GONE);
            defenceSettingLayout.setVisibility(View.GONE);
            singleIntensityCheckLayout.setVisibility(View.GONE);
            alarmSingleCheckLayout.setVisibility(View.GONE);
            detectorTestLayout.setVisibility(View.GONE);
            launchPowerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a "device_arc_part_delete" event that carries the given Device under
     * AppConstant.DEVICE, so listeners on other screens can drop it. Then it closes this screen.
     */
    @Override
    public void showOperationDevice(Device device) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE,device);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_delete",bundle));
        finish();
    }

    /**
     * Shows the enable row and the LED indicator row, each with its tip, only when the caps report
     * support for disabling the sensor or the LED. A null caps object hides all four views, as if
     * neither feature were supported.
     */
    @Override
    public void showOperationCaps(DeviceCaps caps) {
        if(caps != null){
            if(caps.getSupDisableSensor()){
                findViewById(IdRes2.arc_part_ll_enabled).setVisibility(View.VISIBLE);
                findViewById(IdRes2.arc_part_enable_tip).setVisibility(View.VISIBLE);
            }else{
                findViewById(IdRes2.arc_part_ll_enabled).setVisibility(View.GONE);
                findViewById(IdRes2.arc_part_enable_tip).setVisibility(View.GONE);
            }
            if(caps.getSupDisableLed()){
                findViewById(IdRes2.arc_part_rl_led_indicator).setVisibility(View.VISIBLE);
                findViewById(IdRes2.arc_part_led_tip).setVisibility(View.VISIBLE);
            }else{
                findViewById(IdRes2.arc_part_rl_led_indicator).setVisibility(View.GONE);
                findViewById(IdRes2.arc_part_led_tip).setVisibility(View.GONE);
            }
        }else{
            findViewById(IdRes2.arc_part_ll_enabled).setVisibility(View.GONE);
            findViewById(IdRes2.arc_part_enable_tip).setVisibility(View.GONE);
            findViewById(IdRes2.arc_part_rl_led_indicator).setVisibility(View.GONE);
            findViewById(IdRes2.arc_part_led_tip).setVisibility(View.GONE);
        }
    }

    /**
     * Puts the given text both in the title and in the name row. This is the same pair that
     * showPartDevice fills with the part's name.
     */
    @Override
    public void showOperationMessage(String message) {
        titleText.setText(message);
        editValue.setText(message);
    }

    /**
     * Flips the SOS switch. Its click sends only the requested value to the presenter, so this
     * callback is what makes the switch show the new state.
     */
    @Override
    public void showOperationWarning() {
        sosAlarmSwitch.setSelected(!sosAlarmSwitch.isSelected());
    }

    @Override
    public void showOperationTip() {

    }

    @Override
    public void showDelete() {

    }

    @Override
    public void showUpgrade() {

    }

    /**
     * A null result leaves the upgrade row text unchanged. Otherwise it reads "new version" or "no
     * new version" according to isCanBeUpgrade.
     */
    @Override
    public void showPartUpgrade(ArcPartUpgrade upgrade) {
        if(upgrade != null){
            if(upgrade.isCanBeUpgrade()){
                cloudUpgradeValue.setText(StringRes.device_function_upgrade_has_new);
            }else{
                cloudUpgradeValue.setText(StringRes.device_function_upgrade_no_new);
            }
        }
    }

    /**
     * Maps a launch power level to text: 0 gives "auto", 1 gives "low" and 3 gives "high". Any
     * other value, 2 for example, leaves the previous text in place. showPartDevice uses the same
     * mapping for the part's rssi.
     */
    @Override
    public void showOperationIndex(int second) {
        if(second == 0){
            launchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        }else if(second == 1){
            launchPowerValue.setText(getResources().getString(StringRes.device_function_ring_volume_config_low));
        }else if(second == 3){
            launchPowerValue.setText(getResources().getString(StringRes.device_function_ring_volume_config_high));
        }
    }

    /**
     * Alarm duration is shown as the bare number, so 30 is displayed as "30".
     */
    @Override
    public void showOperationCount(int second) {
        alarmDurationValue.setText(String.valueOf(second));
    }

    /**
     * Flips the full-day defence switch after the presenter's setFullDayAlarm result.
     */
    @Override
    public void showOperationDone() {
        defenceSwitch.setSelected(!defenceSwitch.isSelected());
    }

    /**
     * Flips the external detector access switch, which its click left unchanged.
     */
    @Override
    public void showSaveSuccess() {
        externalDetectorAccessSwitch.setSelected(!externalDetectorAccessSwitch.isSelected());
    }

    /**
     * Flips the bell linkage switch after a setBellLinkage result.
     */
    @Override
    public void showOperationError() {
        alarmLinkageSignalSwitch.setSelected(!alarmLinkageSignalSwitch.isSelected());
    }

    /**
     * Flips the LED-indication switch held in defenceSettingLayout.
     */
    @Override
    public void showSave() {
        defenceSettingSwitch.setSelected(!defenceSettingSwitch.isSelected());
    }

    @Override
    public void setOperationState(boolean enable) {

    }

    @Override
    public void setOperationEnabled(boolean enable) {

    }

    @Override
    public void setOperationVisible(boolean enable) {

    }

    /**
     * Unlike the toggling callbacks, this one sets the chime switch to the given value rather than
     * inverting it.
     */
    @Override
    public void setPartEnabled(boolean selected) {
        chimeModeSwitch.setSelected(selected);
    }

    /**
     * Flips the home mode switch after a setHomeMode result.
     */
    @Override
    public void showPartEmpty() {
        homeModeSwitch.setSelected(!homeModeSwitch.isSelected());
    }

    /**
     * Flips the home-mode delay switch after a setDelayEnable result.
     */
    @Override
    public void hideOperation() {
        modeHomeStartSwitch.setSelected(!modeHomeStartSwitch.isSelected());
    }

    /**
     * Flips the video linkage switch after a setVideoLinkage result.
     */
    @Override
    public void showReboot() {
        alarmLinkageVideoSwitch.setSelected(!alarmLinkageVideoSwitch.isSelected());
    }

    /**
     * Fills every row from the loaded part info and the hub entity. The title and the name row get
     * the part's name, each switch is set from its matching field, and the launch power, alarm
     * duration and enable texts are written. Optional rows are then shown or hidden from the
     * sensor caps JSON, and the index row is set from the hub's caps JSON. partInfo and
     * deviceEntity are dereferenced directly.
     */
    @Override
    public void showPartDevice(ArcPartInfo partInfo, DeviceEntity deviceEntity) {
        titleText.setText(partInfo.getName());
        editValue.setText(partInfo.getName());
        if(partInfo.isFullDayAlarm()){
            defenceSwitch.setSelected(true);
        }else{
            defenceSwitch.setSelected(false);
        }
        // Home mode is on when the arm profile text contains "AtHome". A null profile counts as
        // off.
        if(partInfo.getArmProfile() != null && partInfo.getArmProfile().contains("AtHome")){
            homeModeSwitch.setSelected(true);
        }else{
            homeModeSwitch.setSelected(false);
        }

        modeHomeStartSwitch.setSelected(partInfo.getDelayEnable());



        sosAlarmSwitch.setSelected(partInfo.isSosEnable());
        if(partInfo.isLedIndication()){
            defenceSettingSwitch.setSelected(true);
        }else{
            defenceSettingSwitch.setSelected(false);
        }
        externalDetectorAccessSwitch.setSelected(partInfo.isExtAlarmEnable());
        // Bell linkage is on only when the bell list is non-empty and its first entry is -1. For
        // example, [-1, 2] gives on and [2] gives off. An empty or null list gives off, and the
        // size check also keeps get(0) from running on an empty list.
        if((partInfo.getBellEnable() !=null && partInfo.getBellEnable().size() > 0)&&((Integer) partInfo.getBellEnable().get(0)).intValue() == -1){
            alarmLinkageSignalSwitch.setSelected(true);
        }else{
            alarmLinkageSignalSwitch.setSelected(false);
        }

        // Video linkage is not in the part info. It is read from the local database by the part
        // serial from the presenter.
        alarmLinkageVideoSwitch.setSelected(DbManager.getInstance().hasLinkedVideo(this,presenter.getPartSn()));
        // Same level-to-text mapping as showOperationIndex: 0 gives auto, 1 gives low and 3 gives
        // high. Other values keep the current text.
        if(partInfo.getRssi() == 0){
            launchPowerValue.setText(StringRes.fun_alarm_trigger_auto);
        }else if(partInfo.getRssi() == 1){
            launchPowerValue.setText(getResources().getString(StringRes.device_function_ring_volume_config_low));
        }else if(partInfo.getRssi() == 3){
            launchPowerValue.setText(getResources().getString(StringRes.device_function_ring_volume_config_high));
        }
        alarmDurationValue.setText( String.valueOf( partInfo.getDuration() ) );
        // Passes the status string to updateEnableState, which handles a null or empty value.
        updateEnableState(partInfo.getSmartDevStatus());
        ledIndicatorSwitch.setSelected(partInfo.getLedEnable());
        // The chime row only exists for door contacts. It appears only when the parsed sensor caps
        // say chime is supported, and its click listener is set up only in that case.
        if("DoorMagnetism".equals(this.partType)){
            String caps2 = partInfo.getSensorCaps();
            SensorCaps sensorCaps = Gsoner.getInstance().fromJson(caps2, SensorCaps.class);
            if(sensorCaps != null && sensorCaps.getSupportChime()){
                chimeModeLayout.setVisibility(View.VISIBLE);
                chimeModeTip.setVisibility(View.VISIBLE);
                chimeModeSwitch.setSelected(partInfo.getChime());
                chimeModeSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Turning the chime off calls the presenter right away. Turning it on
                        // first shows a tip dialog, and the request is sent only when the user
                        // taps the acknowledge button.
                        if(chimeModeSwitch.isSelected()){
                            presenter.setChimeEnable( !chimeModeSwitch.isSelected());
                        }else{
                            // The dialog cannot be cancelled, so the only way out is the
                            // acknowledge button below, which always goes on to send the request.
                            AlertDialog dialog = new AlertDialog.Builder(ArcPartEditActivity.this)
                                    .setContentView(LayoutRes.dialog_click_tip).setCancelable(false).create();
                            TextView msg =   ((TextView)dialog.findViewById(IdRes2.dialog_msg));
                            msg.setText(StringRes.door_magnetism_chime_tip);
                            dialog.setOnClickListener(IdRes2.knowTv, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // The switch is still off here, so this requests enable =
                                    // true. The switch itself changes later, through
                                    // setPartEnabled.
                                    presenter.setChimeEnable( !chimeModeSwitch.isSelected());
                                }
                            });
                            dialog.show();

                        }

                    }
                });
            }
        }

        // Parsed again for all part types. A null parse result becomes a default SensorCaps, so
        // the checks below can run without null tests.
        String caps2 = partInfo.getSensorCaps();
        SensorCaps sensorCaps = Gsoner.getInstance().fromJson(caps2, SensorCaps.class);
        if (sensorCaps == null) {
            sensorCaps = new SensorCaps();
        }
        // Support only ever shows the over-temperature row; when it is unsupported, the row keeps
        // whatever visibility showOperationResult gave it.
        if(sensorCaps.getSupportOverTemperatureAlarm()){
            tempAlarmLayout.setVisibility(View.VISIBLE);
        }
        // External sensor support picks one of the two rows. Without it the external input row is
        // hidden; with it the simple external detector switch is hidden and the input row remains.
        if(!sensorCaps.getSupportExternalSensor()){
            externalInputLayout.setVisibility(View.GONE);
        }else{
            externalDetectorAccessLayout.setVisibility(View.GONE);
        }
        // The index number is always written. The label says device id when the index type is
        // exactly "Device", and defence id for any other value, including null.
        defenceId.setRightTvViewText(String .valueOf(partInfo.getIndexInfoIndex()));
        if(TextUtils.equals(partInfo.getIndexInfoType(),"Device")){
            defenceId.setLeftText(getResources().getString(StringRes.arc_device_id));
        }else{
            defenceId.setLeftText(getResources().getString(StringRes.defence_id));
        }

        // The index row is shown only when the hub's caps JSON parses and reports index support. A
        // missing or unparsable caps string hides it.
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps,DeviceCaps.class);
        defenceId.setVisibility(deviceCaps != null && deviceCaps.getSupIndexInfo() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showOperationBusy() {

    }

    /**
     * Flips the LED indicator switch after a setLedEnable result. The null check covers a call
     * that arrives before initView has found the switch.
     */
    @Override
    public void showOperationCancel() {
        if(ledIndicatorSwitch != null){
            ledIndicatorSwitch.setSelected(!ledIndicatorSwitch.isSelected());
        }
    }

    /**
     * Dispatches on the clicked view's id. Rows open a sub-screen with the presenter's bundle.
     * Switches pass the inverse of their current selected state to the presenter, and the matching
     * view callback flips the switch afterwards.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == IdRes2.title_left_image) {
            finish();

        } else if (i == IdRes2.arc_part_ll_edit) {
            goToActivity(ArcPartEditDetailActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_ll_allocation_area) {
            goToActivity(AllocationAreaActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_ll_enabled) {
            goToActivity(EnableAllocationActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_iv_led_indicator_switch) {
            presenter.setLedEnable(!ledIndicatorSwitch.isSelected());


        } else if (i == IdRes2.arc_part_iv_defence_switch) {
            presenter.setFullDayAlarm(!defenceSwitch.isSelected());


        } else if (i == IdRes2.arc_part_iv_home_mode_switch) {
            presenter.setHomeMode(!homeModeSwitch.isSelected());

        } else if (i == IdRes2.arc_part_iv_mode_home_start_switch) {
            presenter.setDelayEnable(!modeHomeStartSwitch.isSelected());

        } else if (i == IdRes2.arc_part_ll_control_authority) {
            goToActivity(ArcControlAuthorityActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_iv_sos_alarm_switch) {
            presenter.setSosEnable(!sosAlarmSwitch.isSelected());

        } else if (i == IdRes2.arc_part_ll_delayed_time) {
            goToActivity(ArcDelayedTimeActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_ll_sensitivity) {
            goToActivity(ArcPartSensitivityActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_iv_external_detector_access_switch) {
            presenter.setExtAlarmEnable(!externalDetectorAccessSwitch.isSelected());
        } else if (i == IdRes2.arc_part_iv_alarm_linkage_signal_switch) {
            presenter.setBellLinkage(!alarmLinkageSignalSwitch.isSelected());
        } else if (i == IdRes2.arc_part_iv_alarm_linkage_video_switch) {
            presenter.setVideoLinkage(!alarmLinkageVideoSwitch.isSelected());
        } else if (i == IdRes2.arc_part_ll_video_channel) {
            // The type extra tells the device list which screen it is linking for. It is added to
            // the bundle returned by the presenter, before the next screen is started.
            Bundle bundle = presenter.getBundle();
            bundle.putString("type","arc_type");
            goToActivity(LinkDeviceListActivity.class,bundle);

        } else if (i == IdRes2.arc_part_ll_voice_setting) {
            // The voice setting screen receives this fixed model under "arc_type", whatever the
            // actual partModel is.
            Bundle bundle = presenter.getBundle();
            bundle.putString("arc_type","ARA12-W2");
            goToActivity(ArcPartVoiceSettingActivity.class,bundle);

        } else if (i == IdRes2.arc_part_ll_alarm_duration) {
            goToActivity(ArcPartAlarmDurationActivity.class,presenter.getBundle());

        } else if (i == IdRes2.arc_part_iv_defence_setting_switch) {
            presenter.setLedIndication(!defenceSettingSwitch.isSelected());

        } else if (i == IdRes2.arc_part_rl_single_intensity_check) {

            // The same check screen serves three tests, picked by "string_param": "SignalStrength"
            // here, "alarm_single_check" for the siren signal check and "Sensitivity" for the
            // detector test.
            Bundle bundle = presenter.getBundle();
            bundle.putString("string_param", "SignalStrength");
            goToActivity(ArcPartSingleIntensityCheckActivity.class,bundle);

        } else if (i == IdRes2.arc_part_rl_alarm_single_check) {
            Bundle bundle = presenter.getBundle();
            bundle.putString("string_param", "alarm_single_check");
            goToActivity(ArcPartSingleIntensityCheckActivity.class,bundle);

        } else if (i == IdRes2.arc_part_rl_detector_test) {
            Bundle bundle = presenter.getBundle();
            bundle.putString("string_param", "Sensitivity");
            goToActivity(ArcPartSingleIntensityCheckActivity.class,bundle);

        } else if (i == IdRes2.arc_part_ll_launch_power) {
            // Opens the shared list screen in launch power mode. Its choice comes back as the
            // "device_arc_part_modify_powerlaunch" event.
            Bundle bundle = presenter.getBundle();
            bundle.putString("type","arc_part_launch_power");
            goToActivity(ArcPartCommonListItemActivity.class,bundle);

        } else if (i == IdRes2.arc_part_ll_cloud_upgrade) {
            goToActivity(ArcPartUpgradeActivity.class,presenter.getBundle());

        } else if (i == IdRes2.device_function_delete) {
            showDeleteConfirm();

        } else if (i == IdRes2.arc_part_ll_external_input) {
            Bundle bundle = presenter.getBundle();
            bundle.putString("arc_extrenal_input_type", "DoorMagnetism");
            goToActivity(ArcExternalInputActivity.class,bundle);

        }else if (i == IdRes2.temp_alarm) {
            goToActivity(ArcPartTempAlarmActivity.class,presenter.getBundle());

        }else if (i == IdRes2.gateway_user_manual) {
            // Opens the manual for partModel through the main provider. The title is the localized
            // user manual text.
            Providers.getDMSSMainProvider().openUserManual(this, getManualUrl(partModel), getResources().getString(StringRes.text_user_manual), partModel);
        }
    }

    /**
     * The dialog cannot be cancelled by touch or the back key. Cancel just closes it, and only the
     * delete button asks the presenter to delete the part.
     */
    private void showDeleteConfirm() {
        new CommonAlertDialog.Builder(this).setMessage(StringRes.message_msg_del_confirm)
                .setCancelable(false)
                .setNegativeButton(StringRes.common_cancel, null)
                .setPositiveButton(StringRes.common_title_del, new CommonAlertDialog.OnClickListener() {

                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        presenter.deletePart();
                    }
                })
                .show();
    }


    /**
     * On close, it posts "device_arc_update_arc" with the presenter's current part info under
     * "arc_info", so the screen that opened this one receives every change made here. This runs
     * after super.onDestroy, and the event is posted each time the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bundle bundle = getBundle();
        bundle.putSerializable("arc_info",presenter.partInfo);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_update_arc",bundle));
    }

    /**
     * Handles the results posted by the sub-screens. Each branch casts the event to
     * DeviceManagerCommonEvent and reads its bundle. Some branches forward the values to the
     * presenter. Others only write them into the ArcPartInfo stored under "ArcPartInfo" in this
     * activity's bundle and change no view. Codes are compared case-insensitively, and an unknown
     * code is ignored after the superclass has seen it.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if("device_arc_part_modifyname".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent deviceManagerCommonEvent =  (DeviceManagerCommonEvent)event;
            Bundle bundle =  deviceManagerCommonEvent.getBundle();
            // The new name is forwarded to the presenter; the title and name row change when the
            // presenter calls showOperationMessage.
            presenter.modifyName((String) bundle.get("alarmPartName"));

        }else if("device_arc_part_modify_alarmduration".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            // Values are unboxed from the bundle. "integer_param" must be present here, or the
            // unboxing fails.
            presenter.modifyAlarmDuration((Integer) bundle.get("integer_param"));
        }else if("device_arc_part_modify_volume_state".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            // Volume state forwards four values, and only the last has a default: "integer_param2"
            // falls back to -1 when absent.
            presenter.modifyVolumeState((Integer) bundle.get("integer_param"),(Boolean)bundle.get("bool_param"),bundle.getString("string_param"),bundle.getInt("integer_param2",-1));

        }else if("device_arc_part_modify_powerlaunch".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            presenter.modifyPowerLaunch((Integer) bundle.get("integer_param"));

        }else if("device_arc_part_modify_enterexitdelaytime".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            // Enter and exit delays arrive as two ints. Missing keys read as 0 through
            // Bundle.getInt.
            presenter.modifyEnterExitDelay(bundle.getInt("integer_param"),bundle.getInt("integer_param2"));

        }else if("device_arc_part_modify_sensitivity".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            presenter.modifySensitivity(bundle.getInt("integer_param"));
        }else if("device_arc_part_modify_subsystem".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            presenter.modifySubsystem(bundle.getInt("integer_param"));
        }else if("device_arc_part_upgrade_success".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();

            // The upgrade result applies only when its serial matches this part's, ignoring case.
            // The row then shows "no new version". A null serial from the presenter skips the
            // update.
            if(presenter.getPartSn() != null && presenter.getPartSn().equalsIgnoreCase(bundle.getString("alarmPartSN"))){
                cloudUpgradeValue.setText(StringRes.device_function_upgrade_no_new);
            }
        }else if ("device_arc_part_modify_enable_config".equalsIgnoreCase(event.getCode())) {//更新允许使能值
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();

            // Stores the new enable status in the bundle's part info and refreshes the enable row
            // text with the same value.
            String newSmartDevStatus = bundle.getString("string_param");
            ArcPartInfo arcPartInfo = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
            arcPartInfo.setSmartDevStatus(newSmartDevStatus);
            updateEnableState(newSmartDevStatus);
        }else if ("device_arc_part_pircam_temp_alarm".equalsIgnoreCase(event.getCode())) {//更新过温报警
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();

            // The over-temperature settings only update the stored part info, including the lower
            // and upper limits as doubles. Missing keys read as false and 0.0.
            boolean enable = bundle.getBoolean("temp_alarm_enable");
            double lower = bundle.getDouble("temp_alarm_lower");
            double upper = bundle.getDouble("temp_alarm_upper");
            ArcPartInfo arcPartInfo = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
            arcPartInfo.setOverTemperatureAlarmEnable(enable);
            arcPartInfo.setOverTemperatureAlarmLowerLimit(lower);
            arcPartInfo.setOverTemperatureAlarmUpperLimit(upper);
        }else if ("device_arc_part_external_input".equalsIgnoreCase(event.getCode())) {//更新外部触发
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            // Copies every external sensor field into the stored part info. Absent keys read as
            // false, null or 0.
            ArcPartInfo arcPartInfo = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
            arcPartInfo.setExtAlarmEnable(bundle.getBoolean("external_sensor_enable"));
            arcPartInfo.setExternalSensorInputType(bundle.getString("external_sensor_input_type"));
            arcPartInfo.setExternalSensorType(bundle.getString("external_sensor_type"));
            arcPartInfo.setExternalSensorPeriod(bundle.getInt("external_sensor_period"));
            arcPartInfo.setExternalSensorTimes(bundle.getInt("external_sensor_times"));
            arcPartInfo.setExternalSensorSensitivity(bundle.getInt("external_sensor_sensitivity"));
        }else if("device_arc_part_modify_externaldetectoraccess".equalsIgnoreCase(event.getCode())){
            DeviceManagerCommonEvent managerCommonEvent = (DeviceManagerCommonEvent) event;
            Bundle bundle = managerCommonEvent.getBundle();
            // Only the stored flag changes here; the external detector switch is flipped
            // separately by showSaveSuccess.
            ArcPartInfo arcPartInfo = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
            arcPartInfo.setExtAlarmEnable(bundle.getBoolean("bool_param"));
        }
    }

    /**
     * Sets the enable row and its tip from the status code: "0" means open, "1" means open except
     * tamper, and "2" means closed. Any other non-empty code leaves both texts unchanged.
     */
    public void updateEnableState(String smartDevStatus){
        if(!TextUtils.isEmpty(smartDevStatus)){
            // In this branch nothing is written unless both text views exist.
            if(enabledValue != null && enableTip != null) {
                if("0".equals(smartDevStatus)){
                    enabledValue.setText(StringRes.enable_value_open);
                    enableTip.setText(StringRes.enable_tip_value_open);
                }else if("1".equals(smartDevStatus)){
                    enabledValue.setText(StringRes.enable_value_exclude_dismantle);
                    enableTip.setText(StringRes.enable_tip_value_exclude_dismantle);
                }else if("2".equals(smartDevStatus)){
                    enabledValue.setText(StringRes.enable_value_close);
                    enableTip.setText(StringRes.enable_tip_value_close);
                }
            }
        }else{
            enabledValue.setText(StringRes.enable_value_open);
            enableTip.setText(StringRes.enable_tip_value_open);
        }
    }

    /**
     * Returns the manual address for the four models listed below and an empty string for any
     * other model. The switch on a String compares with equals, so case matters.
     */
    private String getManualUrl(String deviceModel) {
        String url = "";
        switch (deviceModel) {
            case "ARD1233-W2":
                url = "https://docs.vendor.example/help/Wireless+PIR+Detector_User" +
                        "'s+Manual_V1.0.0%E2%80%94%E2%80%94%E8%A2%AB%E5%8A%A8%E7%BA%A2%E5%A4%96.pdf";
                break;
            case "ARA12-W2":
                url = "https://docs.vendor.example/help/Wireless+Siren_User" +
                        "'s+Manual_V1.0.0%E2%80%94%E2%80%94%E5%AE%A4%E5%86%85%E8%AD%A6%E5%8F%B7.pdf";
                break;
            case "ARA24-W2":
                url = "https://docs.vendor.example/help/Wireless+Keyfob_User" +
                        "'s+Manual_V1.0.0%E2%80%94%E2%80%94%E9%81%A5%E6%8E%A7%E5%99%A8.pdf";
                break;
            case "ARD323-W2":
                url = "https://docs.vendor.example/help/Wireless+Door+Detector_User" +
                        "'s+Manual_V1.0.0%E2%80%94%E2%80%94%E6%97%A0%E7%BA%BF%E9%97%A8%E7%A3%81.pdf";
                break;
            default:
                break;
        }
        return url;
    }
}
