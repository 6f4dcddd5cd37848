/*
 * Drives pairing a wireless alarm detector with a gateway, using the gateway entity, detector
 * serial and type string held in DeviceAddHelper's shared device info. dispatchBundleData must run
 * first: it fills the device and deviceType fields that the other methods read, then tells the
 * view which detector was found and whether any ARC device exists. checkAreaRooms starts pairing:
 * it lists the gateway's area rooms and, if no enabled room is in mode p1 or T, chooses among
 * startPairing, checkOnline or the view's next step. Each network call runs in a BaseRxOnSubscribe
 * handed to RxThread and posts to a handler, where what 1 carries the result and other values are
 * handled as failure.
 */
package app.alarm.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import app.contract.AddDetectorContract;
import app.contract.AddDetectorView;
import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;
import app.res.DeviceResources;
import app.res.StringResources;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic in the view type so any AddDetectorView can use it, with the view reached through
 * mView.get() from BasePresenter. Each handler hides the progress dialog before it branches, so
 * the dialog closes on success and failure alike.
 */
public class AddDetectorPresenter<T extends AddDetectorView> extends BasePresenter<T> implements AddDetectorContract {

    /**
     * Used to resolve string resources and to turn a BusinessException into toast text.
     */
    private Context context;
    /**
     * Gateway entity the detector is paired to, copied from DeviceAddHelper in dispatchBundleData.
     * Its serial, user name, password and caps feed the network calls. Those calls call
     * device.getSn() directly, so while device is null they throw NullPointerException.
     */
    private DeviceEntity device;
    /**
     * Detector serial, only passed to the view for display.
     */
    private String sourceSn;
    /**
     * Detector type string. checkAreaRooms tests it for ARD1731_TYPE, while startPairing reads its
     * own fresh copy instead of this field.
     */
    private String deviceType;

    public AddDetectorPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Asks the cloud provider whether the gateway is online, with a timeout argument of 1000 * 30
     * = 30000. If the gateway is online, the view gets onGatewayReady; if offline, goToNextStep.
     * In this class it is reached from checkAreaRooms only for ARD1731 detectors on gateways whose
     * caps report a function version above 2.
     */
    public void checkOnline() {
        mView.get().showProgressDialog(StringResources.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // doTask posts only what 1, carrying the Boolean from checkDeviceOnline, which is
                // what makes the boolean cast of obj hold.
                if (1 == msg.what) {
                    boolean isOnline = (boolean) msg.obj;
                    if (isOnline) {
                        mView.get().onGatewayReady();
                    } else {
                        mView.get().goToNextStep();
                    }
                } else {
                    // Any other what is treated as failure: obj is cast to BusinessException and
                    // mapped to localized text by UniBusinessErrorTip.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        // doTask only calls the provider and posts the result, leaving every view call to
        // handleBusiness.
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String gatesn = device.getSn(); //网关的sn
                boolean isOnline = Providers.getSaasProvider().checkDeviceOnline(gatesn, 1000 * 30);
                handler.obtainMessage(1, isOnline).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }

    /**
     * Sends the gateway credentials, the detector serial and a name, category and subcategory
     * triple to setDeviceNetwork, with a timeout argument of 1000 * 15 = 15000. On true it stores
     * the gateway entity back into DeviceAddHelper's device info before onPairingStarted, so the
     * next screen can read it. On false it shows start_pair_failed.
     */
    public void startPairing() {
        mView.get().showProgressDialog(StringResources.common_msg_wait, false);
        // Built from context as an LCBusinessHandler, whereas checkOnline and checkAreaRooms build
        // a DHBaseHandler from the view.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (1 == msg.what) {
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        DeviceAddHelper.getDeviceInfo().setDeviceEntity(device);
                        mView.get().onPairingStarted();
                    } else {
                        mView.get().showToastInfo(StringResources.start_pair_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String gateSn = device.getSn();
                String gateUsername = device.getUserName();
                String gatePassword = device.getRealPwd();
                String detectorSn = DeviceAddHelper.getDeviceInfo().getDetectorSn();
                // Re-reads the type through commitDeviceInfo into a local that shadows the
                // deviceType field, so the value current at pairing time is the one sent.
                String deviceType = DeviceAddHelper.getDeviceInfo().commitDeviceInfo();
                String subCategory;
                String catrgory;
                String detectorName;
                // Each branch tests with contains, top to bottom, so the first type constant found
                // in the string decides the triple. Example: a type containing ARD323_TYPE sends
                // ARD323-W2, Magnetomer, DoorMagnetism. Several models share a category:
                // ARO_CURTAIN and ARO_WIN2PIR both send Curtain, Curtain.
                if (deviceType.contains(DeviceAddHelper.ARD323_TYPE)) {
                    detectorName = "ARD323-W2";
                    catrgory = "Magnetomer";
                    subCategory = "DoorMagnetism";
                } else if (deviceType.contains(DeviceAddHelper.ARD1233_TYPE)) {
                    detectorName = "ARD1233-W2";
                    catrgory = "Defence";
                    subCategory = "PassiveInfrared";
                } else if (deviceType.contains(DeviceAddHelper.ARA12_TYPE)) {
                    detectorName = "ARA12-W2";
                    catrgory = "AlarmBell";
                    subCategory = "AlarmBell";
                } else if (deviceType.contains(DeviceAddHelper.ARA24_TYPE)) {
                    detectorName = "ARA24-W2";
                    catrgory = "RemoteControl";
                    subCategory = "RemoteControl";
                } else if (deviceType.contains(DeviceAddHelper.ARA13_TYPE)) {
                    detectorName = "ARA13-W2";
                    catrgory = "AlarmBell";
                    subCategory = "AlarmBell";
                } else if (deviceType.contains(DeviceAddHelper.ARA43_TYPE)) {
                    detectorName = "ARA43-W2";
                    catrgory = "ProRepeater";
                    subCategory = "ProRepeater";
                } else if (deviceType.contains(DeviceAddHelper.ARM310_TYPE)) {
                    detectorName = "ARM310-W2";
                    catrgory = "SingleChannel";
                    subCategory = "SingleChannel";
                } else if (deviceType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
                    detectorName = "ARO-CURTAIN-W2";
                    catrgory = "Curtain";
                    subCategory = "Curtain";
                } else if (deviceType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
                    detectorName = "ARO-WIN2PIR-W2";
                    catrgory = "Curtain";
                    subCategory = "Curtain";
                } else if (deviceType.contains(DeviceAddHelper.ARD821_TYPE)) {
                    detectorName = "ARD821-W2";
                    catrgory = "UrgencyButton";
                    subCategory = "UrgencyButton";
                } else if (deviceType.contains(DeviceAddHelper.ARK30T_TYPE)) {
                    detectorName = "ARK30T-W2";
                    catrgory = "LEDKeypad";
                    subCategory = "LEDKeypad";
                } else if (deviceType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
                    detectorName = "HY-SA21A";
                    catrgory = "Smoke";
                    subCategory = "Smoke";
                } else if (deviceType.contains(DeviceAddHelper.ARD822_TYPE)) {
                    detectorName = "ARD822-W2";
                    catrgory = "UrgencyButton";
                    subCategory = "UrgencyButton";
                } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                    detectorName = "ARD1731-W2";
                    catrgory = "PIRCam";
                    subCategory = "PIRCam";
                } else if (deviceType.contains(DeviceAddHelper.ARM7012_TYPE)) {
                    detectorName = "ARM7012-W2";
                    catrgory = "WallSwitch";
                    subCategory = "WallSwitch";
                } else if (deviceType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
                    detectorName = "DHI-ICS1-W2";
                    catrgory = "Socket";
                    subCategory = "Socket";
                } else if (deviceType.contains(DeviceAddHelper.ARM7011_TYPE)) {
                    detectorName = "ARM7011-W2";
                    catrgory = "Relay";
                    subCategory = "Relay";
                } else if (deviceType.contains(DeviceAddHelper.ARD912_TYPE)) {
                    detectorName = "ARD912-W2";
                    catrgory = "WaterSensor";
                    subCategory = "WaterSensor";
                } else if (deviceType.contains(DeviceAddHelper.ARD2231_TYPE)) {
                    detectorName = "ARD2231-W2";
                    catrgory = "DoubleMethod";
                    subCategory = "DoubleMethod";
                } else if (deviceType.contains(DeviceAddHelper.ARD324_TYPE)) {
                    detectorName = "ARD324-W2";
                    catrgory = "ShockSensor";
                    subCategory = "ShockSensor";
                } else if (deviceType.contains(DeviceAddHelper.ARD512_TYPE)) {
                    detectorName = "ARD512-W2";
                    catrgory = "GlassBreak";
                    subCategory = "GlassBreak";
                } else if (deviceType.contains(DeviceAddHelper.ARM320_TYPE)) {
                    detectorName = "ARM320-W2";
                    catrgory = "SingleChannel";
                    subCategory = "SingleChannel";
                } else {
                    detectorName = "ARD1233-W2";
                    catrgory = "Defence";
                    subCategory = "PassiveInfrared";
                }
                // The detector name sent here is a literal model string, not the localized label
                // that dispatchBundleData shows.
                boolean isSuccess = Providers.getSaasProvider().setDeviceNetwork(gateSn, gateUsername, gatePassword, detectorSn, catrgory, subCategory, detectorName, 1000 * 15);
                handler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }

    @Override
    public boolean isDetectorLimitReached() {
        if (new DeviceAddHelper().isAlarmPartsFull(device.getSn())) {
            mView.get().showToastInfo(StringResources.detector_max_limit, Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasDevice() {
        return device != null;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        device = DeviceAddHelper.getDeviceInfo().getDeviceEntity();
        sourceSn = DeviceAddHelper.getDeviceInfo().getDetectorSn();
        deviceType = DeviceAddHelper.getDeviceInfo().commitDeviceInfo();
        String deviceName = context.getString(StringResources.add_detector_find_gatecontrol);
        int deviceCardName = DeviceResources.devicemanager_adddevice_detector_control_n;
        // Lists the type constants in the same order as startPairing's chain, so a type string
        // containing several constants resolves to the same model in both places.
        if (deviceType.contains(DeviceAddHelper.ARD323_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gatemagnetism);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_gatemagnetism_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD1233_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gatepir);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_pir_n;
        } else if (deviceType.contains(DeviceAddHelper.ARA12_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gatewaring);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_warning_n;
        } else if (deviceType.contains(DeviceAddHelper.ARA24_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gatecontrol);
        } else if (deviceType.contains(DeviceAddHelper.ARA13_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gateoutwarning);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_piroutdoor_n;
        } else if (deviceType.contains(DeviceAddHelper.ARA43_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_gaterepeter);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_reprater_n;
        } else if (deviceType.contains(DeviceAddHelper.ARM310_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_single_channel);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_inputmodule_n;
        } else if (deviceType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_outdoor_curtain_detector);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_curtain_n;
        } else if (deviceType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_outdoor_windows_detector);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_winpir_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD821_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_single_button);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_emergencybutton_single_n;
        } else if (deviceType.contains(DeviceAddHelper.ARK30T_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_keyboard);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_wireless_keyboard_n;
        } else if (deviceType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_smoke);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_smoke_detector_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD822_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_double_botton);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_emergencybutton_double_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_pircam);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_pircam_n;
        } else if (deviceType.contains(DeviceAddHelper.ARM7012_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_wallswitch);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_wallswitch_n;
        } else if (deviceType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_smart_switch);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_switch_n;
        } else if (deviceType.contains(DeviceAddHelper.ARM7011_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_relay);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_relay_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD912_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_water);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_immersion_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD2231_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_dual);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_pir_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD324_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_door_lock_pro);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_gatemagnetism_n;
        } else if (deviceType.contains(DeviceAddHelper.ARD512_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_glass_break);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_brokenglass_n;
        } else if (deviceType.contains(DeviceAddHelper.ARM320_TYPE)) {
            deviceName = context.getString(StringResources.add_detector_find_single_channel_pro);
            deviceCardName = DeviceResources.devicemanager_adddevice_detector_wireles_board_n;
        }
        // The label and image are resolved before the ARC device lookup, so they reach the view
        // even if that lookup fails.
        mView.get().showDetectorInfo(deviceName, sourceSn, deviceCardName);
        // Reads the ARC device list from the local DeviceDao for the user name returned by
        // getUsername(3). Only whether the list is non-empty reaches the view.
        List<DeviceEntity> deviceList = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3))
                .getARCDeviceList();
        mView.get().showArcDeviceExists(deviceList.size() > 0);
    }

    @Override
    public void checkAreaRooms() {
        mView.get().showProgressDialog(StringResources.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (1 == msg.what) {
                    // The unchecked cast relies on doTask posting the listAreaRooms result as obj.
                    List<AreaRoomBean> areaList = (List<AreaRoomBean>) msg.obj;
                    // An empty list counts as a failure here, not as a gateway with no armed
                    // rooms, so pairing never proceeds without at least one room entry.
                    if (areaList == null || areaList.size() <= 0) {
                        mView.get().showToastInfo(StringResources.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
                    } else {
                        // Collects enabled rooms whose mode equals p1 or T, ignoring case.
                        // Example: for rooms [enabled P1, disabled T, enabled X], only the first
                        // is collected, so the defence_is_setting toast is shown and nothing else
                        // runs.
                        List<AreaRoomBean> areaRooms = new ArrayList<>();
                        for (AreaRoomBean areaRoomBean : areaList
                                ) {
                            if (areaRoomBean.isEnable()) {
                                if ("p1".equalsIgnoreCase(areaRoomBean.getMode())
                                        || "T".equalsIgnoreCase(areaRoomBean.getMode())) {
                                    areaRooms.add(areaRoomBean);
                                }
                            }
                        }
                        // Any match ends the flow with only a toast. Pairing continues only when
                        // no enabled room is in either mode.
                        if (areaRooms.size() > 0) {
                            mView.get().showToastInfo(StringResources.defence_is_setting_please_dis, Toast.LENGTH_SHORT);
                        } else {
                            // Gateways without caps or with function version 2 or lower pair straight
                            // from the app. Newer gateways go to the next screen, except ARD1731,
                            // which first checks whether the gateway is online.
                            DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
                            if (deviceCaps == null || deviceCaps.getFunctionVerison() <= 2) {//startPairing
                                startPairing();
                            } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                                checkOnline();
                            } else {
                                mView.get().goToNextStep();
                            }
                        }
                    }
                } else {
                    mView.get().showToastInfo(StringResources.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Credentials are read from device when the task runs, so dispatchBundleData must
                // have set it before checkAreaRooms is called.
                String gatesn = device.getSn(); //网关的sn
                String gateUsername = device.getUserName();
                String gatePassword = device.getRealPwd();
                List<AreaRoomBean> areaList = Providers.getSaasProvider().listAreaRooms(gatesn, gateUsername, gatePassword, 1000 * 30);
                // Posts the list even when it is null or empty, leaving the handler to treat both
                // as a failure.
                handler.obtainMessage(1, areaList).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
