/*
 * Loads the areas for the device being added, lets the user pick one, and then binds the device to
 * the chosen area. loadRooms and setSearch each run a network call through RxThread, then deliver
 * the result to an LCBusinessHandler that hides the progress dialog and updates the view.
 * loadRooms keeps only enabled rooms in areaRooms and preselects one; selectRoom changes the
 * selection; setSearch sends selectedArea to setAreaConfig. setSearch reads the device field,
 * which only dispatchBundleData assigns, so dispatchBundleData must run before it.
 */
package app.alarm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.contract.DeviceAreaView;
import app.contract.RoomPresenter;
import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;
import app.alarm.device.resource.StringResources;

import java.util.ArrayList;
import java.util.Iterator;

public class DeviceAreaPresenter<T extends DeviceAreaView> extends BasePresenter<T> implements RoomPresenter {

    /**
     * Cast to Activity when loadRooms reads the "arcTargetArea" extra, so it must be an Activity
     * by the time any rooms are loaded.
     */
    private Context context;
    /**
     * Device entity captured in dispatchBundleData; setSearch sends its credentials and writes it
     * back into DeviceAddHelper after a successful bind.
     */
    private DeviceEntity device;

    /**
     * Only the enabled rooms from the last successful load. getRooms returns this same instance,
     * so the view sees refills in place.
     */
    private ArrayList<AreaRoomBean> areaRooms;
    /**
     * Starts as an empty bean, so setSearch passes a non-null area even if no room was ever loaded
     * or selected.
     */
    private AreaRoomBean selectedArea;

    public DeviceAreaPresenter(T view, Context context) {
        super(view);
        this.context = context;

        this.areaRooms = new ArrayList<>();
        this.selectedArea = new AreaRoomBean();
    }

    @Override
    public void dispatchBundleData(android.os.Bundle bundle) {
        super.dispatchBundleData(bundle);
        // Taken from the shared DeviceAddHelper state rather than from the bundle contents.
        device = DeviceAddHelper.getDeviceInfo().getDeviceEntity();
    }

    /**
     * Intentionally empty; the device comes only from DeviceAddHelper in dispatchBundleData.
     */
    @Override
    public void dispatchIntentData(Intent intent) {

    }

    @Override
    public ArrayList<AreaRoomBean> getRooms() {
        // The live list, not a copy; a later loadRooms clears and refills it.
        return areaRooms;
    }

    @Override
    public void loadRooms() {
        mView.get().showProgressDialog(StringResources.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    // what 1 comes from doTask below; any other code is treated as an error whose
                    // obj is a BusinessException.
                    case 1:
                        ArrayList<AreaRoomBean> cacheRooms = (ArrayList<AreaRoomBean>) msg.obj;
                        // A null result leaves the previous list and selection untouched.
                        if (cacheRooms != null) {
                            // Example: rooms [A disabled, B enabled, C enabled] leave areaRooms as
                            // [B, C], and B becomes the default selection.
                            areaRooms.clear();
                            Iterator<AreaRoomBean> iterator = cacheRooms.iterator();
                            while (iterator.hasNext()) {
                                AreaRoomBean bean = iterator.next();
                                if (bean.isEnable()) {
                                    areaRooms.add(bean);
                                }
                            }
                            // If no room is enabled, nothing is shown and selectedArea keeps its
                            // earlier value.
                            if (areaRooms.size() > 0) {
                                areaRooms.get(0).setSelected(true);
                                selectedArea = areaRooms.get(0);
                                mView.get().showSelectedArea(selectedArea.getName());
                                // for arc
                                if (((Activity) context).getIntent().hasExtra("arcTargetArea")) {
                                    AreaRoomBean arcTargetArea = (AreaRoomBean) ((Activity) context).getIntent().getSerializableExtra("arcTargetArea");
                                    for (AreaRoomBean bean : areaRooms) {
                                        if (arcTargetArea.getId() == bean.getId()) {
                                            selectedArea = bean;
                                            // selectRoom clears the flag set on the first room
                                            // above and sets it on the match.
                                            selectRoom(selectedArea);
                                            mView.get().showSelectedArea(selectedArea.getName());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                        break;
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The credentials are read from DeviceAddHelper at run time, not from the device
                // field, so loading works even before dispatchBundleData.
                String snNumber = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getSn();
                String account = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getUserName();
                String passWd = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getRealPwd();
                // 15 * 1000 = 15000 is passed as the last argument to listAreaRooms.
                ArrayList<AreaRoomBean> result = Providers.getSaasProvider().listAreaRooms(snNumber, account, passWd, 15 * 1000);
                // what = 1 is the code handled by case 1 above. A throw from listAreaRooms never
                // reaches this line.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        // The task runs on a separate thread and loadRooms returns at once; the view is only
        // updated when the handler gets the message.
        new RxThread().createThread(task);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void selectRoom(AreaRoomBean bean) {
        // Matches by id, so a bean from another list works. If no id matches, every flag is
        // cleared and selectedArea is left unchanged, but the name of bean is still shown.
        for (int i = 0; i < areaRooms.size(); i++) {
            if (areaRooms.get(i).getId() == bean.getId()) {
                areaRooms.get(i).setSelected(true);
                selectedArea = areaRooms.get(i);
            } else {
                areaRooms.get(i).setSelected(false);
            }
        }
        mView.get().showSelectedArea(bean.getName());
    }

    @Override
    public void setSearch(String key) {
        // key goes unchanged to setAreaConfig together with the device credentials and the area
        // selected when the task runs.
        mView.get().showProgressDialog(StringResources.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    case 1:
                        // obj is the Boolean that doTask boxed from setAreaConfig.
                        boolean result = (boolean) msg.obj;
                        if (result) {
                            // Puts the entity captured in dispatchBundleData back into the shared
                            // helper before the view is told that the bind succeeded.
                            DeviceAddHelper.getDeviceInfo().setDeviceEntity(device);
                            mView.get().onBindSuccess();
                        } else {
                            mView.get().showToastInfo(StringResources.start_pair_failed, Toast.LENGTH_SHORT);
                        }
                        break;
                    default:
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                        break;
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                // Uses the device field, which is null until dispatchBundleData has run.
                String snNumber = device.getSn();
                String account = device.getUserName();
                String passWd = device.getRealPwd();
                String pairKey = DeviceAddHelper.getDeviceInfo().getPairKey();
                // The returned string is tested by substring containment against each type
                // constant in order, and the first match wins. A string containing two constants
                // takes the earlier branch.
                String compareType = DeviceAddHelper.getDeviceInfo().commitDeviceInfo();

                String deviceType;
                String sensorType;
                String deviceModel;
                // Each branch sets a deviceType, sensorType and deviceModel triple for
                // setAreaConfig; some branches share deviceType and sensorType and differ only in
                // the model.
                if (compareType.contains(DeviceAddHelper.ARD323_TYPE)) {
                    // 门磁
                    deviceType = "Magnetomer";
                    sensorType = "DoorMagnetism";
                    deviceModel = "ARD323-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD1233_TYPE)) {
                    // 红绿外
                    deviceType = "Defence";
                    sensorType = "PassiveInfrared";
                    deviceModel = "ARD1233-W2";
                } else if (compareType.contains(DeviceAddHelper.ARA12_TYPE)) {
                    // 声光
                    deviceType = "AlarmBell";
                    sensorType = "AlarmBell";
                    deviceModel = "ARA12-W2";
                } else if (compareType.contains(DeviceAddHelper.ARA24_TYPE)) {
                    // 遥控
                    deviceType = "RemoteControl";
                    sensorType = "RemoteControl";
                    deviceModel = "ARA24-W2";
                } else if (compareType.contains(DeviceAddHelper.ARA13_TYPE)) {
                    // 外置声光
                    deviceType = "AlarmBell";
                    sensorType = "AlarmBell";
                    deviceModel = "ARA13-W2";
                } else if (compareType.contains(DeviceAddHelper.ARA43_TYPE)) {
                    // 无线中继器
                    deviceType = "ProRepeater";
                    sensorType = "ProRepeater";
                    deviceModel = "ARA43-W2";
                } else if (compareType.contains(DeviceAddHelper.ARM310_TYPE)) {
                    // 无线控制器
                    deviceType = "SingleChannel";
                    sensorType = "SingleChannel";
                    deviceModel = "ARM310-W2";
                } else if (compareType.contains(DeviceAddHelper.ARO_CURTAIN_TYPE)) {
                    // 幕帘探测器
                    deviceType = "Curtain";
                    sensorType = "Curtain";
                    deviceModel = "ARO-CURTAIN-W2";
                } else if (compareType.contains(DeviceAddHelper.ARO_WIN2PIR_TYPE)) {
                    // 幕帘回路
                    deviceType = "Curtain";
                    sensorType = "Curtain";
                    deviceModel = "ARO-WIN2PIR-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD821_TYPE)) {
                    // 急救按钮
                    deviceType = "UrgencyButton";
                    sensorType = "UrgencyButton";
                    deviceModel = "ARD821-W2";
                } else if (compareType.contains(DeviceAddHelper.ARK30T_TYPE)) {
                    // 30键盘
                    deviceType = "LEDKeypad";
                    sensorType = "LEDKeypad";
                    deviceModel = "ARK30T-W2";
                } else if (compareType.contains(DeviceAddHelper.HY_SA21A_TYPE)) {
                    // 烟感
                    deviceType = "Smoke";
                    sensorType = "Smoke";
                    deviceModel = "HY-SA21A";
                } else if (compareType.contains(DeviceAddHelper.ARD822_TYPE)) {
                    // Panice
                    deviceType = "UrgencyButton";
                    sensorType = "UrgencyButton";
                    deviceModel = "ARD822-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD1731_TYPE)) {
                    // 电眼
                    deviceType = "PIRCam";
                    sensorType = "PIRCam";
                    deviceModel = "ARD1731-W2";
                } else if (compareType.contains(DeviceAddHelper.ARM7012_TYPE)) {
                    // 墙壁开关
                    deviceType = "WallSwitch";
                    sensorType = "WallSwitch";
                    deviceModel = "ARM7012-W2";
                } else if (compareType.contains(DeviceAddHelper.DH_ICS1_TYPE)) {
                    // 电源插座
                    deviceType = "Socket";
                    sensorType = "Socket";
                    deviceModel = "DHI-ICS1-W2";
                } else if (compareType.contains(DeviceAddHelper.ARM7011_TYPE)) {
                    // Relay
                    deviceType = "Relay";
                    sensorType = "Relay";
                    deviceModel = "ARM7011-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD912_TYPE)) {
                    // 水浸探头
                    deviceType = "WaterSensor";
                    sensorType = "WaterSensor";
                    deviceModel = "ARD912-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD2231_TYPE)) {
                    // 双技术
                    deviceType = "DoubleMethod";
                    sensorType = "DoubleMethod";
                    deviceModel = "ARD2231-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD324_TYPE)) {
                    // 振动
                    deviceType = "ShockSensor";
                    sensorType = "ShockSensor";
                    deviceModel = "ARD324-W2";
                } else if (compareType.contains(DeviceAddHelper.ARD512_TYPE)) {
                    // 玻璃破碎
                    deviceType = "GlassBreak";
                    sensorType = "GlassBreak";
                    deviceModel = "ARD512-W2";
                } else if (compareType.contains(DeviceAddHelper.ARM320_TYPE)) {
                    // 无线拉线控制器
                    deviceType = "SingleChannel";
                    sensorType = "SingleChannel";
                    deviceModel = "ARM320-W2";
                } else {
                    // 未匹配时按红外处理
                    deviceType = "Defence";
                    sensorType = "PassiveInfrared";
                    deviceModel = "ARD1233-W2";
                }
                // selectedArea is read on the worker thread, so the area sent is the one selected
                // when the task runs, not when setSearch was called.
                boolean result = Providers.getSaasProvider()
                        .setAreaConfig(snNumber, account, passWd, pairKey,
                                deviceType, sensorType, deviceModel, selectedArea,
                                key, 15 * 1000);
                // what 1 matches case 1 in the handler; a BusinessException from setAreaConfig
                // skips this line.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
