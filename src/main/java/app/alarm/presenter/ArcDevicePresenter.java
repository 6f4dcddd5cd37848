/*
 * Adds an alarm part to a selected device. addDevice checks the part type against the types the
 * device supports and against the device's part limit. It then fetches the device's areas on a
 * background thread. Back on the main thread it either refuses, pairs at once through
 * startPairing, or stores the entity and moves on, with verifyDevice run first for one type. Each
 * network step shows a progress dialog, runs doTask through an RxThread and posts what 1 with its
 * result to a handler that hides the dialog. The part type, the local password and the chosen
 * entity are kept in the shared DeviceAddHelper.getDeviceInfo() object, which CancelPairPresenter
 * also reads.
 */
package app.alarm.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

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

import app.R;
import app.contract.ArcDeviceContract;
import app.contract.ArcDeviceView;
import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArcDevicePresenter<T extends ArcDeviceView> extends BasePresenter<T> implements ArcDeviceContract {
    /**
     * Context used to build error tips, to create the LCBusinessHandler in startPairing and to
     * show the type-error Toast in addDevice.
     */
    private Context context;
    public ArcDevicePresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Asks the service whether the device with this entity's serial number is verified, and routes
     * the result to the view. It is called from addDevice only for types containing the ARD1731
     * constant, after the entity has been stored in the shared device info.
     */
    public void verifyDevice(final DeviceEntity deviceEntity) {
        this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
        // Runs on the main thread. It hides the dialog first, so every outcome, success or error,
        // closes the dialog opened just above.
        DHBaseHandler dhBaseHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message message) {
                (ArcDevicePresenter.this.mView.get()).hideProgressDialog();
                // Only what 1 carries a Boolean result. Any other value falls through to the
                // default branch, which casts obj to BusinessException for the error tip.
                switch(message.what) {
                    case 1:
                        Boolean verified = (Boolean)message.obj;
                        // A false result still lets the flow continue: gotoNextStep is the same
                        // call addDevice makes for newer devices that need no verification.
                        if (verified) {
                            (ArcDevicePresenter.this.mView.get()).onDeviceVerified();
                        } else {
                            (ArcDevicePresenter.this.mView.get()).gotoNextStep();
                        }
                        break;
                    case 2:
                    default:
                        (ArcDevicePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)message.obj, ArcDevicePresenter.this.context, new int[0]), 0);
                }

            }
        };
        // The work runs on the thread that RxThread creates, so the blocking service call stays
        // off the main thread.
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(dhBaseHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = deviceEntity.getSn();
                // The last argument is 30000 here and in listAreaRooms, and 15000 for startPair and
                // cancelPair.
                boolean verified = Providers.getSaasProvider().verifyDevice(deviceSN, 30000);
                // Autoboxes the result into message.obj for the Boolean cast in case 1.
                dhBaseHandler.obtainMessage(1, verified).sendToTarget();
            }
        };
        (new RxThread()).createThread(baseRxOnSubscribe);
    }

    /**
     * Sends the pairing request for the selected entity together with the sensor type, sub type
     * and model derived from the part type. On success it records the entity for the later steps.
     */
    public void startPairing(final DeviceEntity smartConfigBean) {
        this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message message) {
                (ArcDevicePresenter.this.mView.get()).hideProgressDialog();
                switch(message.what) {
                    case 1:
                        Boolean paired = (Boolean)message.obj;
                        if (paired) {
                            // The entity is stored before onPairSuccess, because
                            // CancelPairPresenter.cancelPair later reads its serial number and
                            // credentials from this shared object.
                            DeviceAddHelper.getDeviceInfo().setDeviceEntity(smartConfigBean);
                            (ArcDevicePresenter.this.mView.get()).onPairSuccess();
                        } else {
                            (ArcDevicePresenter.this.mView.get()).showToastInfo(R.string.start_pair_failed, 0);
                        }
                        break;
                    case 2:
                    default:
                        (ArcDevicePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)message.obj, ArcDevicePresenter.this.context, new int[0]), 0);
                }

            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Serial number, user name and password come from the entity. The local password
                // and the part type come from the shared device info, which must be filled before
                // this runs.
                String deviceSN = smartConfigBean.getSn();
                String deviceUsername = smartConfigBean.getUserName();
                String devicePassword = smartConfigBean.getRealPwd();
                String localPassword = DeviceAddHelper.getDeviceInfo().getLocalPassword();
                String deviceType = DeviceAddHelper.getDeviceInfo().getDeviceType();
                // Sensor type, sub type and model sent with the pairing request; unknown parts fall back to ARD1233
                String sensorType = "Defence";
                String sensorSubType = "PassiveInfrared";
                String sensorModel = "ARD1233-W2";
                // The checks use contains and stop at the first match, so the order decides the
                // result when a part type string contains more than one constant. A type matching
                // no constant keeps the defaults set above.
                if (deviceType.contains(DeviceAddHelper.ARD323_TYPE)) {
                    sensorType = "Magnetomer";
                    sensorSubType = "DoorMagnetism";
                    sensorModel = "ARD323-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD1233_TYPE)) {
                    sensorType = "Defence";
                    sensorSubType = "PassiveInfrared";
                    sensorModel = "ARD1233-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARA12_TYPE)) {
                    sensorType = "AlarmBell";
                    sensorSubType = "AlarmBell";
                    sensorModel = "ARA12-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARA24_TYPE)) {
                    sensorType = "RemoteControl";
                    sensorSubType = "RemoteControl";
                    sensorModel = "ARA24-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARA13_TYPE)) {
                    sensorType = "AlarmBell";
                    sensorSubType = "AlarmBell";
                    sensorModel = "ARA13-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARA43_TYPE)) {
                    sensorType = "ProRepeater";
                    sensorSubType = "ProRepeater";
                    sensorModel = "ARA43-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARM310_TYPE)) {
                    sensorType = "SingleChannel";
                    sensorSubType = "SingleChannel";
                    sensorModel = "ARM310-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
                    sensorType = "Curtain";
                    sensorSubType = "Curtain";
                    sensorModel = "ARO-CURTAIN-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
                    sensorType = "Curtain";
                    sensorSubType = "Curtain";
                    sensorModel = "ARO-WIN2PIR-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD821_TYPE)) {
                    sensorType = "UrgencyButton";
                    sensorSubType = "UrgencyButton";
                    sensorModel = "ARD821-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARK30T_TYPE)) {
                    sensorType = "LEDKeypad";
                    sensorSubType = "LEDKeypad";
                    sensorModel = "ARK30T-W2";
                } else if (deviceType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
                    sensorType = "Smoke";
                    sensorSubType = "Smoke";
                    sensorModel = "HY-SA21A";
                } else if (deviceType.contains(DeviceAddHelper.ARD822_TYPE)) {
                    sensorType = "UrgencyButton";
                    sensorSubType = "UrgencyButton";
                    sensorModel = "ARD822-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                    sensorType = "PIRCam";
                    sensorSubType = "PIRCam";
                    sensorModel = "ARD1731-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARM7012_TYPE)) {
                    sensorType = "WallSwitch";
                    sensorSubType = "WallSwitch";
                    sensorModel = "ARM7012-W2";
                } else if (deviceType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
                    sensorType = "Socket";
                    sensorSubType = "Socket";
                    sensorModel = "DHI-ICS1-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARM7011_TYPE)) {
                    sensorType = "Relay";
                    sensorSubType = "Relay";
                    sensorModel = "ARM7011-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD912_TYPE)) {
                    sensorType = "WaterSensor";
                    sensorSubType = "WaterSensor";
                    sensorModel = "ARD912-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD2231_TYPE)) {
                    sensorType = "DoubleMethod";
                    sensorSubType = "DoubleMethod";
                    sensorModel = "ARD2231-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD324_TYPE)) {
                    sensorType = "ShockSensor";
                    sensorSubType = "ShockSensor";
                    sensorModel = "ARD324-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARD512_TYPE)) {
                    sensorType = "GlassBreak";
                    sensorSubType = "GlassBreak";
                    sensorModel = "ARD512-W2";
                } else if (deviceType.contains(DeviceAddHelper.ARM320_TYPE)) {
                    sensorType = "SingleChannel";
                    sensorSubType = "SingleChannel";
                    sensorModel = "ARM320-W2";
                }

                // A true result means the request succeeded. False shows the start_pair_failed
                // toast, and an exception reaches the handler's default branch.
                boolean paired = Providers.getSaasProvider().setDeviceNetwork(deviceSN, deviceUsername, devicePassword, localPassword, sensorType, sensorSubType, sensorModel, 15000);
                lcBusinessHandler.obtainMessage(1, paired).sendToTarget();
            }
        };
        (new RxThread()).createThread(baseRxOnSubscribe);
    }

    @Override
    public void loadArcDevices() {
        // The list is read on the calling thread from the local database that belongs to the
        // current account, with no progress dialog, and is handed straight to the view.
        DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
        List<DeviceEntity> arcDeviceList = deviceDao.getARCDeviceList();
        this.mView.get().showArcDevices(arcDeviceList);
    }

    @Override
    public void addDevice(final DeviceEntity deviceEntity) {
        // Set to 1 only when the caps branch finds a supported type. It plays the same role as
        // matched in the no-caps branch.
        int flag = 0;
        String deviceType;
        // A null entity skips the whole type check.
        if (deviceEntity != null) {
            // Caps arrive as a JSON string on the entity. A null result selects the fixed
            // four-type list below; otherwise the device's own sensor list is used.
            DeviceCaps deviceCaps = (DeviceCaps)Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class);
            Iterator iterator;
            // Without caps, only the four model names added next are accepted.
            if (deviceCaps == null) {
                List typeList = new ArrayList();
                typeList.add("ARD323-W2");
                typeList.add("ARD1233-W2");
                typeList.add("ARA12-W2");
                typeList.add("ARA24-W2");
                deviceType = DeviceAddHelper.getDeviceInfo().getDeviceType();
                // Reduce the part type to the known type it contains
                if (deviceType.contains(DeviceAddHelper.ARD323_TYPE)) {
                    deviceType = DeviceAddHelper.ARD323_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD1233_TYPE)) {
                    deviceType = DeviceAddHelper.ARD1233_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA12_TYPE)) {
                    deviceType = DeviceAddHelper.ARA12_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA24_TYPE)) {
                    deviceType = DeviceAddHelper.ARA24_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA13_TYPE)) {
                    deviceType = DeviceAddHelper.ARA13_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA43_TYPE)) {
                    deviceType = DeviceAddHelper.ARA43_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM310_TYPE)) {
                    deviceType = DeviceAddHelper.ARM310_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
                    deviceType = DeviceAddHelper.ARO_CURTAIN_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
                    deviceType = DeviceAddHelper.ARO_WIN2PIR_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD821_TYPE)) {
                    deviceType = DeviceAddHelper.ARD821_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
                    deviceType = DeviceAddHelper.HY_SA21A_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARK30T_TYPE)) {
                    deviceType = DeviceAddHelper.ARK30T_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD822_TYPE)) {
                    deviceType = DeviceAddHelper.ARD822_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                    deviceType = DeviceAddHelper.ARD1731_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM7012_TYPE)) {
                    deviceType = DeviceAddHelper.ARM7012_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
                    deviceType = DeviceAddHelper.DH_ICS1_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM7011_TYPE)) {
                    deviceType = DeviceAddHelper.ARM7011_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD912_TYPE)) {
                    deviceType = DeviceAddHelper.ARD912_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD2231_TYPE)) {
                    deviceType = DeviceAddHelper.ARD2231_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD324_TYPE)) {
                    deviceType = DeviceAddHelper.ARD324_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD512_TYPE)) {
                    deviceType = DeviceAddHelper.ARD512_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM320_TYPE)) {
                    deviceType = DeviceAddHelper.ARM320_TYPE;
                }

                // The test is a substring test on the supported entry. For example, a part type
                // "abc-X" that contains a constant "abc" is reduced to "abc", and an entry
                // "abc-W2" contains it, so it passes. A type that contains no constant stays whole
                // and must appear inside an entry as it is.
                iterator = typeList.iterator();

                boolean matched = false;

                while(iterator.hasNext()) {
                    String supportedType = (String)iterator.next();
                    // An empty reduced type never matches, so the part is rejected.
                    if (!TextUtils.isEmpty(deviceType) && supportedType.contains(deviceType)) {
                        matched = true;
                        break;
                    }
                }

                // Rejection happens before any dialog or network request, through a plain Toast
                // rather than the view.
                if (!matched) {
                    Toast.makeText(this.context, R.string.device_add_part_type_error, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // The device's own list is extended with the same four names the no-caps branch
                // uses, so those types pass in both branches. A null list is replaced with an
                // empty one before the names are added.
                List supportedTypes = deviceCaps.getSupSensorType();
                if (supportedTypes == null) {
                    supportedTypes = new ArrayList();
                }
                supportedTypes.add("ARD323-W2");
                supportedTypes.add("ARD1233-W2");
                supportedTypes.add("ARA12-W2");
                supportedTypes.add("ARA24-W2");
                // This chain lists the same constants as the one in startPairing, but with the
                // HY_SA21A and ARK30T checks in swapped order. That matters only for a type string
                // that contains both.
                deviceType = DeviceAddHelper.getDeviceInfo().getDeviceType();
                // Reduce the part type to the known type it contains
                if (deviceType.contains(DeviceAddHelper.ARD323_TYPE)) {
                    deviceType = DeviceAddHelper.ARD323_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD1233_TYPE)) {
                    deviceType = DeviceAddHelper.ARD1233_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA12_TYPE)) {
                    deviceType = DeviceAddHelper.ARA12_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA24_TYPE)) {
                    deviceType = DeviceAddHelper.ARA24_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA13_TYPE)) {
                    deviceType = DeviceAddHelper.ARA13_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARA43_TYPE)) {
                    deviceType = DeviceAddHelper.ARA43_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM310_TYPE)) {
                    deviceType = DeviceAddHelper.ARM310_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
                    deviceType = DeviceAddHelper.ARO_CURTAIN_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
                    deviceType = DeviceAddHelper.ARO_WIN2PIR_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD821_TYPE)) {
                    deviceType = DeviceAddHelper.ARD821_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
                    deviceType = DeviceAddHelper.HY_SA21A_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARK30T_TYPE)) {
                    deviceType = DeviceAddHelper.ARK30T_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD822_TYPE)) {
                    deviceType = DeviceAddHelper.ARD822_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                    deviceType = DeviceAddHelper.ARD1731_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM7012_TYPE)) {
                    deviceType = DeviceAddHelper.ARM7012_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
                    deviceType = DeviceAddHelper.DH_ICS1_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM7011_TYPE)) {
                    deviceType = DeviceAddHelper.ARM7011_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD912_TYPE)) {
                    deviceType = DeviceAddHelper.ARD912_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD2231_TYPE)) {
                    deviceType = DeviceAddHelper.ARD2231_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD324_TYPE)) {
                    deviceType = DeviceAddHelper.ARD324_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARD512_TYPE)) {
                    deviceType = DeviceAddHelper.ARD512_TYPE;
                } else if (deviceType.contains(DeviceAddHelper.ARM320_TYPE)) {
                    deviceType = DeviceAddHelper.ARM320_TYPE;
                }

                iterator = supportedTypes.iterator();

                while(iterator.hasNext()) {
                    String supportedType = (String)iterator.next();
                    if (!TextUtils.isEmpty(deviceType) && supportedType.contains(deviceType)) {
                        flag = 1;
                        break;
                    }
                }

                // No supported entry contained the reduced type, so the flow stops here, as in the
                // no-caps branch.
                if (flag == 0) {
                    Toast.makeText(this.context, R.string.device_add_part_type_error, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        DeviceAddHelper mAddDeviceInfo = new DeviceAddHelper();
        String deviceSN = deviceEntity.getSn();
        // This check runs on a new DeviceAddHelper instance keyed by the device serial number.
        // When the limit is reached, only a toast is shown and no request is sent.
        if (mAddDeviceInfo.isAlarmPartsFull(deviceSN)) {
            (this.mView.get()).showToastInfo(R.string.detector_max_limit, 0);
        } else {
            this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
            // Handles the result of listAreaRooms. Depending on the areas and the caps, it may
            // start a second request, startPairing or verifyDevice, and each of those opens its
            // own progress dialog.
            DHBaseHandler dhBaseHandler = new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message message) {
                    (ArcDevicePresenter.this.mView.get()).hideProgressDialog();
                    // A null or empty area list is treated as a failed configuration read, not as
                    // "nothing armed".
                    if (1 == message.what) {
                        List<AreaRoomBean> roomBeanList = (List)message.obj;
                        if (roomBeanList != null && roomBeanList.size() > 0) {
                            // Enabled areas in mode "p1" or "T" block pairing
                            List<AreaRoomBean> enabledRooms = new ArrayList<>();
                            for (AreaRoomBean areaRoomBean:roomBeanList){
                                if (areaRoomBean.isEnable() && ("p1".equalsIgnoreCase(areaRoomBean.getMode()) || "T".equalsIgnoreCase(areaRoomBean.getMode()))){
                                    enabledRooms.add(areaRoomBean);
                                }
                            }
                            // If even one area is enabled in mode p1 or T, pairing is refused. The
                            // mode comparison ignores case, so "t" counts as well.
                            if (enabledRooms.size() > 0) {
                                (ArcDevicePresenter.this.mView.get()).showToastInfo(R.string.defence_is_setting_please_dis, 0);
                            } else {
                                // Caps are parsed again on the main thread. Hubs without caps or
                                // at function version 2 or lower pair directly. Newer hubs store
                                // the entity and continue, with ARD1731 types verified first.
                                DeviceCaps deviceCaps = (DeviceCaps)Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class);
                                // A device reporting function version 2 takes the direct-pairing
                                // path, and one reporting 3 takes the else path. Caps that fail to
                                // parse also pair directly.
                                if (deviceCaps == null || deviceCaps.getFunctionVerison() <= 2) {
                                    // This branch does not store the entity first; startPairing
                                    // stores it only after pairing succeeds.
                                    startPairing(deviceEntity);
                                } else {
                                    // The entity is stored before the view moves on, because later
                                    // steps read it from the shared device info.
                                    DeviceAddHelper.getDeviceInfo().setDeviceEntity(deviceEntity);
                                    if (DeviceAddHelper.getDeviceInfo().getDeviceType().contains(DeviceAddHelper.ARD1731_TYPE)) {
                                        verifyDevice(deviceEntity);
                                    } else {
                                        (ArcDevicePresenter.this.mView.get()).gotoNextStep();
                                    }
                                }

                            }
                        } else {
                                (ArcDevicePresenter.this.mView.get()).showToastInfo(R.string.common_msg_get_cfg_failed, 0);
                        }
                    } else {
                        // Errors show a message only when obj is a BusinessException. Any other
                        // object just leaves the dialog hidden, with no toast.
                        Object object = message.obj;
                        if (object instanceof BusinessException) {
                            BusinessException exception = (BusinessException)object;
                            (ArcDevicePresenter.this.mView.get()).showToastInfo(exception.errorDescription, 0);
                        }
                    }

                }
            };
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(dhBaseHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String deviceSN = deviceEntity.getSn();
                    String deviceUsername = deviceEntity.getUserName();
                    String devicePassword = deviceEntity.getRealPwd();
                    // The background call sends the serial number and credentials. Its list
                    // becomes message.obj for the what 1 branch above.
                    ArrayList<AreaRoomBean> areaRooms = Providers.getSaasProvider().listAreaRooms(deviceSN, deviceUsername, devicePassword, 30000);
                    dhBaseHandler.obtainMessage(1, areaRooms).sendToTarget();
                }
            };
            (new RxThread()).createThread(baseRxOnSubscribe);
        }

    }
}
