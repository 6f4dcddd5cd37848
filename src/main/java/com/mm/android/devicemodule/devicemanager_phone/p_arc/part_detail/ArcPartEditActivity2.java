/*
 * Hosts the edit screen for one alarm-hub part. The presenter loads the part's info, capabilities
 * and upgrade state and reports back through the DeviceOperationView callbacks.
 * showOperationResult picks a concrete ArcPartBase detail view from the part's model or type
 * string, attaches it and puts its root view into the container, and most later callbacks forward
 * to that view. onMessageEvent takes setting changes posted over EventBus by sub-screens: it
 * either asks the presenter to apply them, or writes them into the ArcPartInfo kept in the
 * activity bundle and refreshes the view. On destroy that info is posted again so listeners see
 * the edited values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceOperationView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEditPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcDoorLockPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcSingleButtonPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcDualDetailPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcOutWarningPartView;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.RelayArcPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcRepeaterPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcSingleButtonPart2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.SmartSwitchPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.SmokePart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.WallSwitchPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.WaterSensorPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.WinPirArcPartView;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcWirelessPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcWirelessProDetailView;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcPartBase;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcCurtainPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.PircamArcPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcGlassBreakDetailPart;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcKeyboardPartView;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

import com.mm.android.devicemodule.DrawableRes;
import com.mm.android.devicemodule.IdRes2;
import com.mm.android.devicemodule.LayoutRes;
import com.mm.android.devicemodule.StringRes;
import com.mm.android.devicemodule.arc.detail.factory.PartFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity acting as the presenter's view; the part-specific UI lives in partView, which this
 * class creates, swaps into the container and drives.
 */
public class ArcPartEditActivity2 extends BaseMvpActivity implements DeviceOperationView {
    /**
     * Shows a placeholder string until showPartDevice or showOperationMessage replaces it.
     */
    private TextView titleView;
    /**
     * Holds at most one part view at a time, because showOperationResult clears it before adding
     * the chosen view's root.
     */
    private FrameLayout container;

    /**
     * Stays null until showOperationResult matches a branch. Every forwarding callback and every
     * event branch that touches it checks for null first, so before that point those calls have no
     * effect on the UI.
     */
    private ArcPartBase partView;
    /**
     * Created in initPresenter and dereferenced without a null check in onMessageEvent and in the
     * background task started there.
     */
    private ArcPartEditPresenter presenter;

    /**
     * A single worker thread, so the database writes submitted from the external-input event run
     * one at a time, in submission order, off the UI thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Replaced by the model passed to showOperationResult; the later model comparisons in that
     * method read this field.
     */
    private String deviceModel = "ARA13-W2";

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        // The layout must provide the IDs looked up in initView and initTitleBar:
        // title_left_image, title_center and container.
        setContentView(LayoutRes.activity_arc_part_edit_2);
    }

    @Override
    protected void initPresenter() {
        // The activity is passed twice, and the presenter reports its results through the
        // DeviceOperationView methods below.
        presenter = new ArcPartEditPresenter(this,this);
        // The bundle is handed over before any load is requested. The three loads are then issued
        // in the order part info, capabilities, upgrade state.
        presenter.dispatchBundleData(getBundle());

        presenter.loadPartInfo();
        presenter.loadCapabilities();
        presenter.loadUpgradeInfo();
    }

    @Override
    protected void initView() {
        initTitleBar();
        // The container is looked up here, and showOperationResult later fills it with the chosen
        // part view.
        container = (FrameLayout) findViewById(IdRes2.container);

    }

    /**
     * Wires the back image to finish() and sets a placeholder title that the part's name later
     * replaces.
     */
    private void initTitleBar() {
        ImageView leftImage = (ImageView) findViewById(IdRes2.title_left_image);
        leftImage.setBackgroundResource(DrawableRes.title_manage_back_btn);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView = (TextView) findViewById(IdRes2.title_center);
        titleView.setText(StringRes.cloud_device_name);
    }


    @Override
    public void showPartDevice(ArcPartInfo info, DeviceEntity entity) {
        // The title follows the part's name even when no part view is chosen yet; the info and the
        // entity go to the view together, so it can fill its fields from both.
        titleView.setText(info.getName());
        if(null!=partView){
            partView.applyPartInfo(info,entity);
        }
    }


    @Override
    public void showPartEmpty() {
        // An empty result is passed on to the part view's onHide, so the view decides what to
        // hide; with no view the call is dropped.
        if(null!=partView)partView.onHide();
    }

    @Override
    public void showPartUpgrade(ArcPartUpgrade partUpgrade) {
        // A null upgrade object, or no part view, is ignored. Otherwise the flag from
        // isCanBeUpgrade goes through unchanged: true asks the view to show the cloud-upgrade
        // state, false to show it as not upgradable.
        if(null!=partUpgrade){
            if(null!=partView) {
                if (partUpgrade.isCanBeUpgrade()){
                    partView.showCloudUpgradeStatus(true);
                }else {
                    partView.showCloudUpgradeStatus(false);
                }
            }
        }
    }

    @Override
    public void showOperationCaps(DeviceCaps deviceCaps) {
        if(null!=partView){
            // Capabilities are applied only to an existing part view; they are not kept, so caps
            // arriving before the view is chosen are not replayed later.
            partView.applyCaps(deviceCaps);
        }
    }

    @Override
    public void showOperationResult(String s, String model) {
        // The model is stored first, so the later branches that compare deviceModel see the same
        // value as the first branch, which compares the parameter.
        deviceModel = model;
        // Choose the detail view by device model or device type
        if ("ARA13-W2".equals(model)) {
            // Branches are tested from top to bottom and the first match wins, mixing model checks
            // against model with type checks against s. A part whose type is "Smoke" but whose
            // model matches one of the earlier model strings gets that model's view. The last
            // model check is reached only when the type matches none of the type strings above it.
            partView = PartFactory.create(ArcOutWarningPartView.class);
        } else if ("ProRepeater".equals(s)) {
            partView = PartFactory.create(ArcRepeaterPart.class);
        } else if ("ARM310-W2".equals(deviceModel)) {
            partView = PartFactory.create(ArcWirelessPart.class);

        } else if ("ARO-CURTAIN-W2".equals(deviceModel)) {
            partView = PartFactory.create(ArcCurtainPart.class);
        } else if ("ARO-WIN2PIR-W2".equals(deviceModel)) {
            partView = PartFactory.create(WinPirArcPartView.class);

        } else if ("ARM320-W2".equals(deviceModel)) {
            partView = PartFactory.create(ArcWirelessProDetailView.class);

        } else if ("ARD821-W2".equals(deviceModel)) {
            partView = PartFactory.create(ArcSingleButtonPart2.class);
        } else if ("ARD822-W2".equals(deviceModel)) {
            partView = PartFactory.create(ArcSingleButtonPart.class);
        } else if ("Smoke".equals(s)) {
            partView = PartFactory.create(SmokePart.class);

        } else if ("LEDKeypad".equals(s)) {
            partView = PartFactory.create(ArcKeyboardPartView.class);

        } else if ("PIRCam".equals(s)) {
            partView = PartFactory.create(PircamArcPart.class);

        } else if ("WallSwitch".equals(s)) {
            partView = PartFactory.create(WallSwitchPart.class);

        } else if ("Relay".equals(s)) {
            partView = PartFactory.create(RelayArcPart.class);

        } else if ("WaterSensor".equals(s)) {
            partView = PartFactory.create(WaterSensorPart.class);

        } else if ("DoubleMethod".equals(s)) {
            partView = PartFactory.create(ArcDualDetailPart.class);

        } else if ("ShockSensor".equals(s)) {
            partView = PartFactory.create(ArcDoorLockPart.class);

        } else if ("GlassBreak".equals(s)) {
            partView = PartFactory.create(ArcGlassBreakDetailPart.class);

        } else if ("DHI-ICS1-W2".equals(deviceModel)) {
            partView = PartFactory.create(SmartSwitchPart.class);
        }

        // If no branch matched, partView keeps whatever it held before (null on the first call),
        // and that view is the one attached and shown here.
        if(null!=partView){
            partView.attachView(this,presenter);
            // Clearing first keeps a single part view in the container when this method runs more
            // than once.
            container.removeAllViews();
            container.addView(partView.getRootView());

        }

    }

    /**
     * This callback and the ones below turn presenter outcomes into calls on the chosen part view,
     * each under its own view method; each one does nothing while partView is null.
     */
    @Override
    public void hideOperation() {
        // Forwarded to the view's onShow.
        if(null!=partView)partView.onShow();
    }

    @Override
    public void showOperationError() {
        // An operation error is reported to the view as onConfigChanged; there is no separate
        // error display here.
        if(null!=partView)partView.onConfigChanged();
    }

    @Override
    public void showOperationTip() {
        // Toggles the view's alarm status indicator; calling it twice returns it to its earlier
        // state.
        if(null!=partView)partView.toggleAlarmStatusIndicator();
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void showOperationWarning() {

    }

    @Override
    public void showDelete() {
        // The view handles the delete UI; the actual removal notice is posted from
        // showOperationDevice.
        if(null!=partView)partView.onDelete();
    }

    @Override
    public void showSave() {
        // Forwarded to the view's defence-setting toggle.
        if(null!=partView)partView.toggleDefenceSetting();
    }

    @Override
    public void showReboot() {
        // Asks the view to recompute which of its rows are visible.
        if(null!=partView)partView.refreshVisibility();
    }

    @Override
    public void showUpgrade() {
        // Forwarded to the view's onAttached.
        if(null!=partView)partView.onAttached();
    }



    @Override
    public void showOperationDone() {
        // Forwarded to the view's onReset.
        if(null!=partView)partView.onReset();
    }

    @Override
    public void showOperationBusy() {
        if(null!=partView){
            // Toggles the external power display in the part view.
            partView.toggleExternalPower();
        }

    }



    @Override
    public void showOperationMessage(String s) {
        // The same text goes both to the title and to the view's edit field, so the title updates
        // even when no part view exists.
        titleView.setText(s);
        if(null!=partView){
            partView.setEditText(s);
        }

    }

    @Override
    public void setOperationEnabled(boolean b) {
        // The boolean is passed straight through as the defence-without-password switch state.
        if(null!=partView)partView.setDefenceWithoutPswSwitch(b);
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void setOperationState(boolean b) {

    }

    @Override
    public void setOperationVisible(boolean b) {
        // The boolean is passed through as the beep indication setting.
        if(null!=partView)partView.setBeepIndication(b);
    }

    @Override
    public void setPartEnabled(boolean b) {
        // The boolean sets the view's switch checked state.
        if(null!=partView)partView.setSwitchChecked(b);
    }

    @Override
    public void showOperationCancel() {
        // Toggles the view's LED indicator.
        if(null!=partView)partView.toggleLedIndicator();

    }

    @Override
    public void showOperationIndex(int type) {
        // The int is handed over unchanged as the part type the view should show.
        if(null!=partView)partView.showPartType(type);
    }

    @Override
    public void showOperationCount(int n) {
        // The count is shown as the alarm duration value.
        if(null!=partView)partView.setAlarmDuration(n);

    }

    @Override
    public void showOperationDevice(Device device) {
        // Posts the device under AppConstant.DEVICE with the code device_arc_part_delete, then
        // closes this screen; the device is used for nothing else here.
        Bundle b=new Bundle();
        b.putSerializable(AppConstant.DEVICE,device);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_delete",b));
        finish();

    }


    @Override
    public void showSaveSuccess() {

    }


    @Override
    protected void onDestroy() {
        // super runs first, then the part view is detached, and only then is the part info posted.
        super.onDestroy();
        if(null!=partView){
            partView.detachView();
        }
        Bundle b=getBundle();
        // The handlers in onMessageEvent call setters on the value read from the "ArcPartInfo"
        // key; that value is put back under "arc_info" and posted with device_arc_update_arc, so
        // listeners can pick up the edits made on this screen.
        b.putSerializable("arc_info",(ArcPartInfo)b.getSerializable("ArcPartInfo"));
        EventBus.getDefault().post(new DeviceManagerCommonEvent(
                "device_arc_update_arc",b));
    }




    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        // The base class handles the event first. Codes are then compared ignoring case, at most
        // one branch runs, and a code that matches no branch is ignored here.
        super.onMessageEvent(baseEvent);
        if ("device_arc_part_modifyname".equalsIgnoreCase(baseEvent.getCode())) {
            // Each branch casts to DeviceManagerCommonEvent, so events posted with these codes
            // must be of that type and carry a bundle.
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String name = (String) bundle.get("alarmPartName");
            // Name changes only go to the presenter; the title is not changed here.
            presenter.modifyName(name);

        } else if ("device_arc_part_modify_alarmduration".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // bundle.get returns null for a missing key, and that null Integer is passed on to the
            // presenter unchanged.
            Integer pos = (Integer) bundle.get("integer_param");
            presenter.modifyAlarmDuration(pos);

        } else if ("device_arc_part_modify_volume_state".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            Integer time = (Integer) bundle.get("integer_param");
            Boolean status = (Boolean) bundle.get("bool_param");
            String message = bundle.getString("string_param");
            // integer_param2 falls back to -1 when absent, unlike the values read with get, which
            // become null instead.
            int beep = bundle.getInt("integer_param2",-1);
            presenter.modifyVolumeState(time, status, message,beep);

        } else if ("device_arc_part_modify_powerlaunch".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            Integer posi = (Integer) bundle.get("integer_param");
            // The Integer read here is passed to the presenter as it is, null included when the
            // key is missing.
            presenter.modifyPowerLaunch(posi);
        } else if ("device_arc_part_modify_enterexitdelaytime".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // getInt returns 0 for a missing key, so a bundle without these keys sends 0 and 0 to
            // the presenter.
            int posi = bundle.getInt("integer_param");
            int posi2 = bundle.getInt("integer_param2");
            presenter.modifyEnterExitDelay(posi, posi2);

        } else if ("device_arc_part_modify_sensitivity".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int posi = bundle.getInt("integer_param");
            // A missing key also sends 0 here, because getInt is used.
            presenter.modifySensitivity(posi);

        } else if ("device_arc_part_modify_subsystem".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int posi = bundle.getInt("integer_param");
            // The single subsystem index is sent to the presenter, which, like the other modify
            // calls, handles the request itself.
            presenter.modifySubsystem(posi);
        } else if ("device_arc_part_modify_subsystem_list".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // The list is null if the key is missing, and it is passed to the presenter as it is.
            ArrayList<Integer> posList = bundle.getIntegerArrayList("integer_param");
            presenter.modifySubsystemList(posList);

        } else if ("device_arc_part_upgrade_success".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // Applies only when the event's serial number equals this part's, ignoring case; if
            // the presenter has no serial number, the event is skipped.
            if(null!=presenter.getPartSn()&&presenter.getPartSn()
                    .equalsIgnoreCase(bundle.getString("alarmPartSN"))){
                if(null!=partView){
                    // The view shows the no-new-version text, and the stored info takes the
                    // reported version, so the info posted on destroy carries it.
                    partView.setOperationMessageText(getResources().getString(StringRes.device_function_upgrade_no_new));
                    ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"))
                            .setVersion(bundle.getString("alarmPartVersion"));

                }
            }
        } else if ("device_arc_part_modify_beepvolume".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int posi = bundle.getInt("integer_param");
            // Beep volume goes only to the view; nothing is written into the stored part info.
            setBeepVolume(posi);

        }else if ("device_arc_part_modify_enable_config".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String status = bundle.getString("string_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setSmartDevStatus(status);
                partView.setEnabledStatus(status);
            }

        } else if ("device_arc_part_modify_sensor_type".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String type =bundle.getString("string_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setSensorType(type);
                // The new sensor type is stored and then shown through the view's setPartStatus.
                setSensorType2(type);
            }

        } else if ("device_arc_part_modify_input_type".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String type =bundle.getString("string_param");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setInputType(type);
                // The view receives the new input type together with the alarm type already
                // stored, so both can be shown consistently.
                partView.showInputType(type,b.getAlarmType());
            }
        } else if ("device_arc_part_modify_alarm_type".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String type =bundle.getString("string_param");
            if(null!=partView){

                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setAlarmType(type);
                // The full-day flag is derived from the type. "Intrusion" gives false, and any
                // other value, null included, gives true.
                b.setFullDayAlarm(!"Intrusion".equals(type));
                // Shows the new alarm type after the stored info has been updated.
                partView.setAlarmType(type);
            }
        } else if ("device_arc_part_modify_led_bright".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // Handled the same way as device_arc_part_keyboard_bright below: the level is stored
            // as LED brightness and shown with setBrightLevel.
            int level =bundle.getInt("integer_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setLedBrightnessLevel(level);
                partView.setBrightLevel(level);
            }

        }else if ("device_arc_part_modify_miss_press".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int level =bundle.getInt("integer_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setAntiMispress(level);
                // The level is stored as the anti-mispress value and shown through the view's
                // setRssiLevel.
                partView.setRssiLevel(level);
            }

        }else if ("device_arc_part_keyboard_lock_conditions".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int times =bundle.getInt("integer_param");
            int minutes =bundle.getInt("integer_param2");
            // A missing lock_enable key reads as false. The three lock values are stored only,
            // with no view refresh.
            boolean isOpen =bundle.getBoolean("lock_enable");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                // The attempt count and lock minutes are stored as received; getInt gives 0 for a
                // missing key.
                b.setLockLoginTimes(times);
                b.setLoginFailLockTime(minutes);
                b.setLockLoginEnable(isOpen);
            }
        }else if ("device_arc_part_keyboard_card_enable".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // A missing key reads as false, so the card reader is stored as disabled.
            boolean open =bundle.getBoolean("bool_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setCardReaderEnable(open);
            }
        }else if ("device_arc_part_keyboard_card_crypt".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            boolean open =bundle.getBoolean("bool_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setEncryption(open?1:2);
            }
        }else if ("device_arc_part_keyboard_bright".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int level =bundle.getInt("integer_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setLedBrightnessLevel(level);
                partView.setBrightLevel(level);
            }
        }else if ("device_arc_part_keyboard_volume".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            int volume =bundle.getInt("integer_param");
            if(null!=partView){
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setVolume(volume);
                // Volume is stored first and then shown by the view.
                partView.showVolume(volume);
            }
        }else if ("device_arc_part_keyboard_button_element".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // The element sent by the sub-screen; its fields are copied into the matching stored
            // element, and it is not added to the list itself.
            ButtonElement newB=(ButtonElement) bundle.getSerializable("seria_param");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                // Finds the first stored button element whose type equals the new element's type,
                // copies over its enable flag and siren linkage, and stops. If no type matches,
                // nothing changes. Stored elements need a non-null type, because equals is called
                // on it.
                for(ButtonElement e:b.getButtonElements()){
                    if(e.getType().equals(newB.getType())){
                        e.setEnable(newB.getEnable());
                        e.setSirenLinkage(newB.getSirenLinkage());
                        break;
                    }
                }
            }
        }else if ("device_arc_part_pircam_capture".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // The four capture settings are only stored in the part info; the view is not
            // refreshed.
            String snapShotResolutionName =bundle.getString("snap_shot_resolution_name");
            int snapShotNumber =bundle.getInt("snap_shot_number");
            int snapShotTimes =bundle.getInt("snap_shot_times");
            // The interval comes from the key "trigger"; getInt makes it 0 when the key is
            // missing.
            int triggerAlarmInterval =bundle.getInt("trigger");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setSnapshotResolutionName(snapShotResolutionName);
                b.setSnapshotNumber(snapShotNumber);
                b.setSnapshotTimes(snapShotTimes);
                b.setTriggerAlarmInterval(triggerAlarmInterval);
            }
        }
        else if ("device_arc_part_pircam_wifi_setting".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            boolean externalWifiEnable =bundle.getBoolean("external_wifi_enable");
            int externalWifiPriority =bundle.getInt("external_wifi_priority");
            boolean wifiInfoSyncEnable =bundle.getBoolean("wifi_info_sync_enable");
            String wifiInfoSid =bundle.getString("wifi_info_sid");
            String wifiInfoPassword =bundle.getString("wifi_info_password");
            // The Wi-Fi settings, password included, are written into the stored part info only.
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setExternalWifiEnable(externalWifiEnable);
                b.setExternalWifiPriority(externalWifiPriority);
                b.setWifiInfoSyncEnable(wifiInfoSyncEnable);
                b.setWifiInfoSid(wifiInfoSid);
                b.setWifiInfoPassword(wifiInfoPassword);
            }
        }
        else if ("device_arc_part_pircam_temp_alarm".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            boolean overTemperatureAlarmEnable =bundle.getBoolean("temp_alarm_enable");
            // getDouble returns 0.0 for a missing key, so both limits fall back to 0.0.
            double overTemperatureAlarmLowerLimit =bundle.getDouble("temp_alarm_lower");
            double overTemperatureAlarmUpperLimit =bundle.getDouble("temp_alarm_upper");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setOverTemperatureAlarmEnable(overTemperatureAlarmEnable);
                b.setOverTemperatureAlarmLowerLimit(overTemperatureAlarmLowerLimit);
                b.setOverTemperatureAlarmUpperLimit(overTemperatureAlarmUpperLimit);
            }
        }
        else if ("device_arc_part_pircam_connect_wifi_success".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // After a successful connection only the network name and password are stored; the
            // enable and priority values are left as they were.
            String wifiInfoSid =bundle.getString("wifi_info_sid");
            String wifiInfoPassword =bundle.getString("wifi_info_password");
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                b.setWifiInfoSid(wifiInfoSid);
                b.setWifiInfoPassword(wifiInfoPassword);
            }
        }
        else if ("device_arc_part_external_input".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            if(null!=partView){
                ArcPartInfo b= (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
                // These values go into the part info's own fields; the per-sensor list is updated
                // by other branches.
                b.setExtAlarmEnable(bundle.getBoolean("external_sensor_enable"));
                b.setExternalSensorInputType(bundle.getString("external_sensor_input_type"));
                b.setExternalSensorType(bundle.getString("external_sensor_type"));
                b.setExternalSensorPeriod(bundle.getInt("external_sensor_period"));
                b.setExternalSensorTimes(bundle.getInt("external_sensor_times"));
                b.setExternalSensorSensitivity(bundle.getInt("external_sensor_sensitivity"));
            }
        }
        else if ("device_arc_part_single_button_operation_mode".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String opMode = bundle.getString("operation_mode");
            if(null!=partView) {
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setOperationMode(opMode);
                // Stored as the operation mode and shown through setOperationModeValue.
                partView.setOperationModeValue(opMode);
            }
        }
        else if ("device_arc_part_output_type".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            String outputType = bundle.getString("output_type");
            if(null!=partView) {
                ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).setSensorType(outputType);
            }
        }
        else if ("device_arc_part_output_mode".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // Both values fall back to 0 if missing, because getInt is used.
            int outputMode = bundle.getInt("output_mode");
            int outputPulseDuration = bundle.getInt("output_pulse_duration");
            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                arcPartInfo.setOutputMode(outputMode);
                arcPartInfo.setOutputPulseDuration(outputPulseDuration);
            }
        }
        else if ("device_arc_part_external_tamper".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            boolean externalSensorEnable = bundle.getBoolean("external_sensor_enable");
            String externalSensorType = bundle.getString("external_sensor_type");
            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // Only the enable flag and the type are updated here; the other external sensor
                // fields stay as they were.
                arcPartInfo.setExternalSensorEnable(externalSensorEnable);
                arcPartInfo.setExternalSensorType(externalSensorType);
            }
        }
        else if ("device_arc_part_shock_setting".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            // The map-based branches unbox each boolean and int value with a cast, so every key
            // read must be present with the right boxed type; otherwise the cast throws.
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean shockSensorEnable = (boolean) map.get("shock_sensor_enable");
            int shockSensorSensitivity = (int) map.get("shock_sensor_sensitivity");
            boolean shockSensorIgnoreSimpleImpact = (boolean) map.get("shock_sensor_ignore_simple_impact");
            // The list cast is unchecked, so a list holding other element types only fails later,
            // where the elements are read as Integer.
            List<Integer> shockSensorSirenLinkage = (List<Integer>) map.get("shock_sensor_siren_linkage");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                arcPartInfo.setShockSensorEnable(shockSensorEnable);
                arcPartInfo.setShockSensorSensitivity(shockSensorSensitivity);
                arcPartInfo.setShockSensorIgnoreSimpleImpact(shockSensorIgnoreSimpleImpact);
                arcPartInfo.setShockSensorSirenLinkage(shockSensorSirenLinkage);
            }
        }
        else if ("device_arc_part_tilt_setting".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean tiltSensorEnable = (boolean) map.get("tilt_sensor_enable");
            int tiltSensorTiltAngle = (int) map.get("tilt_sensor_tilt_angle");
            int tiltSensorTiltAlarmDelay = (int) map.get("tilt_sensor_tilt_alarm_delay");
            List<Integer> tiltSensorSirenLinkage = (List<Integer>) map.get("tilt_sensor_siren_linkage");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                arcPartInfo.setTiltSensorEnable(tiltSensorEnable);
                arcPartInfo.setTiltSensorTiltAngle(tiltSensorTiltAngle);
                arcPartInfo.setTiltSensorTiltAlarmDelay(tiltSensorTiltAlarmDelay);
                arcPartInfo.setTiltSensorSirenLinkage(tiltSensorSirenLinkage);
            }
        }
        else if ("device_arc_part_shock_external_input".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean externalSensorEnable = (boolean) map.get("external_sensor_enable");
            List<Integer> externalSensorSirenLinkage = (List<Integer>) map.get("external_sensor_siren_linkage");
            String externalSensorType = (String) map.get("external_sensor_type");
            int externalSensorPeriod = (int) map.get("external_sensor_period");
            int externalSensorTimes = (int) map.get("external_sensor_times");
            int externalSensorSensitivity = (int) map.get("external_sensor_sensitivity");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                arcPartInfo.setExternalSensorEnable(externalSensorEnable);
                arcPartInfo.setExternalSensorSirenLinkage(externalSensorSirenLinkage);
                arcPartInfo.setExternalSensorType(externalSensorType);
                arcPartInfo.setExternalSensorPeriod(externalSensorPeriod);
                arcPartInfo.setExternalSensorTimes(externalSensorTimes);
                arcPartInfo.setExternalSensorSensitivity(externalSensorSensitivity);
            }
        }
        else if ("device_arc_part_door_alarm".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean doorSensorEnable = (boolean) map.get("door_sensor_enable");
            List<Integer> doorSensorSirenLinkage = (List<Integer>) map.get("door_sensor_siren_linkage");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                arcPartInfo.setDoorSensorEnable(doorSensorEnable);
                arcPartInfo.setDoorSensorSirenLinkage(doorSensorSirenLinkage);
            }
            // Runs outside the null check, but updateDoorAlarm checks partView itself, so the LED
            // switch follows the door sensor enable flag only when a view exists.
            updateDoorAlarm(doorSensorEnable);
        }
        else if ("device_arc_part_glass_break_external_input".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean externalSensorEnable1 = (boolean) map.get("external_sensor_enable_1");
            String externalSensorInputType1 = (String) map.get("external_sensor_input_type_1");
            String externalSensorType1 = (String) map.get("external_sensor_type_1");
            int externalSensorPeriod1 = (int) map.get("external_sensor_period_1");
            int externalSensorTimes1 = (int) map.get("external_sensor_times_1");
            int externalSensorSensitivity1 = (int) map.get("external_sensor_sensitivity_1");
            // Keys must match exactly, including the mixed case in
            // "external_sensor_full_day_Alarm_1".
            boolean externalSensorFullDayAlarm1 = (boolean) map.get("external_sensor_full_day_Alarm_1");
            List<Integer> externalSensorSirenLinkage1 = (List<Integer>) map.get("external_sensor_siren_linkage_1");
            boolean externalSensorEnable2 = (boolean) map.get("external_sensor_enable_2");
            String externalSensorInputType2 = (String) map.get("external_sensor_input_type_2");
            String externalSensorType2 = (String) map.get("external_sensor_type_2");
            int externalSensorPeriod2 = (int) map.get("external_sensor_period_2");
            int externalSensorTimes2 = (int) map.get("external_sensor_times_2");
            int externalSensorSensitivity2 = (int) map.get("external_sensor_sensitivity_2");
            boolean externalSensorFullDayAlarm2 = (boolean) map.get("external_sensor_full_day_Alarm_2");
            List<Integer> externalSensorSirenLinkage2 = (List<Integer>) map.get("external_sensor_siren_linkage_2");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // The entry at index 0 takes the values suffixed _1 and the entry at index 1 takes
                // those suffixed _2. A one-entry list uses only the first set, an empty list
                // changes nothing, and entries after the second are left as they are.
                for(int i=0;i<arcPartInfo.getExternalSensorList().size();i++){
                    if(i==0) {
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorEnable(externalSensorEnable1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorInputType(externalSensorInputType1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorType(externalSensorType1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorPeriod(externalSensorPeriod1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorTimes(externalSensorTimes1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorSensitivity(externalSensorSensitivity1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorFullDayAlarm(externalSensorFullDayAlarm1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorSirenLinkage(externalSensorSirenLinkage1);
                    }
                    if(i==1) {
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorEnable(externalSensorEnable2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorInputType(externalSensorInputType2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorType(externalSensorType2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorPeriod(externalSensorPeriod2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorTimes(externalSensorTimes2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorSensitivity(externalSensorSensitivity2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorFullDayAlarm(externalSensorFullDayAlarm2);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorSirenLinkage(externalSensorSirenLinkage2);
                    }
                }
            }
        }
        else if ("device_wireress_pro_external_input_event".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            String externalSensorType1 = (String) map.get("external_sensor_type_1");
            int externalSensorPeriod1 = (int) map.get("external_sensor_period_1");
            int externalSensorTimes1 = (int) map.get("external_sensor_times_1");
            String externalAlarmType1 = (String) map.get("external_alarm_type_1");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // The flag is only ever set to true here. An "Intrusion" type leaves it as it was,
                // unlike the alarm-type branch above, which sets it both ways.
                if(!"Intrusion".equals(externalAlarmType1)){
                    arcPartInfo.setFullDayAlarm(true);
                }
                // The view is given the new alarm type before the sensor list is updated.
                partView.setAlarmType(externalAlarmType1);
                // Only the first external sensor takes the type, period, times and alarm type; any
                // other entries are left as they are.
                for(int i=0;i<arcPartInfo.getExternalSensorList().size();i++){
                    if(i==0) {
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorType(externalSensorType1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorPeriod(externalSensorPeriod1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setExternalSensorTimes(externalSensorTimes1);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).setAlarmType(externalAlarmType1);
                    }

                }
                // The database update and the home-status event run on the single-thread executor,
                // not on the UI thread. Each event of this kind queues one task, and the tasks run
                // in order.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The anonymous Runnable uses arcPartInfo and externalAlarmType1, which
                        // are effectively final locals. The alarm type is written for this part's
                        // serial number.
                        com.mm.db.DbManager.getInstance().updateAlarmType(ArcPartEditActivity2.this,arcPartInfo.getSn(),externalAlarmType1);
                        Bundle b = new Bundle();
                        // The event carries the device built from the presenter's device model,
                        // under AppConstant.DEVICE, with the code device_arc_update_home_status.
                        b.putSerializable(AppConstant.DEVICE,presenter.getDeviceModel().toDevice());
                        EventBus.getDefault().post(new DeviceManagerCommonEvent(
                                "device_arc_update_home_status", b));
                    }
                });
            }
        }
        else if ("device_move_alarm_setting_event".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean enable = (boolean) map.get("move_sensor_enable");
            List<Integer> linkageList = (List<Integer>) map.get("move_sensor_siren_linkage");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // The part info's movement-detection object must already exist, because its enable
                // flag and linkage list are set in place.
                arcPartInfo.getMovementDetected().setEnable(enable);
                arcPartInfo.getMovementDetected().setSirenLinkage(linkageList);
            }
        }
        else if ("device_external_power_supply_setting_event".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            int supplyMode = (int) map.get("external_power_supply_mode");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // Only the supply mode is changed, on the existing external power supply object of
                // the stored info.
                arcPartInfo.getExternalPowerSupply().setSupplyMode(supplyMode);
            }
        }
        else if ("device_wireless_external_antidemolition_event".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> map = serializableMap.getMap();
            boolean enable = (boolean) map.get("external_antidemolition_enable");
            String type = (String) map.get("external_antidemolition_type");

            if(null!=partView) {
                ArcPartInfo arcPartInfo =((ArcPartInfo) getBundle().getSerializable("ArcPartInfo"));
                // Only the tamper info of the first external sensor is updated, and that object
                // must already exist; with an empty list, nothing changes.
                for(int i=0;i<arcPartInfo.getExternalSensorList().size();i++){
                    if(i==0) {
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).getTamperInfo().setEnable(enable);
                        ((ExternalSensorBean) arcPartInfo.getExternalSensorList().get(i)).getTamperInfo().setType(type);
                    }
                }
            }
        }
    }

    /**
     * Used by the beep-volume event; it only forwards to the view and stores nothing.
     */
    private void setBeepVolume(int volume){
        if(null!=partView){
            partView.setBeepVolume(volume);
        }
    }

    /**
     * Shows a sensor type through the view's setPartStatus; the caller has already stored the type
     * in the part info.
     */
    private void setSensorType2(String type){
        if(null!=partView) {
            partView.setPartStatus(type);
        }
    }

    /**
     * Public, and called from the door-alarm event even when no view exists; the null check here
     * makes that call harmless.
     */
    public void updateDoorAlarm(boolean enable){
        if(null!=partView) {
            partView.setLedSwitch(enable);
        }
    }


}
