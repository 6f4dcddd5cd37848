/*
 * Loads and changes a device's emergency network settings for DeviceNetworkView.
 * loadEmergencyNetwork shows a progress dialog before subscribing and hides it in both onNext and
 * onError. The two setters run without a dialog. On a true result they echo the value they sent
 * back to the view, so the screen changes only once the model confirms the write.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceNetworkView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEmergencyModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import res.values.module.device.StringRes;

public class ArcPartEmergencyPresenter extends AbstractPresenter<DeviceNetworkView, ArcPartEmergencyModel> {
    public void loadEmergencyNetwork(String deviceId, boolean isSubDevice) {
        // The dialog is opened synchronously before the request is built, not in onStart. Both
        // callbacks below close it.
        getView().showProgressDialog();
        addSubscription(getModel().loadEmergencyNetwork(deviceId, isSubDevice)
                .compose(RxManager.<DeviceNetworkInfo>transformer())
                .subscribe(new BaseSubscriber<DeviceNetworkInfo>() {
                    @Override
                    public void onNext(DeviceNetworkInfo info) {
                        getView().hideProgressDialog();
                        // A null info counts as failure and shows the control-failed toast instead
                        // of rendering anything.
                        if (info != null) {
                            getView().showNetworkInfo(info);
                        } else {
                            getView().showToastInfo(StringRes.device_function_control_failed);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideProgressDialog();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * networkState is final so that the anonymous subscriber can use it. For example, sending 1
     * and receiving true calls showNetworkState(1).
     */
    public void setEmergencyState(String deviceId, String result, String enableDevice, String cN, final int networkState) {

        addSubscription(getModel().setEmergencyState(deviceId, result, enableDevice, cN, networkState)
                .compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().showNetworkState(networkState);
                        } else {
                            getView().showToastInfo(StringRes.device_function_control_failed);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error the view is left unchanged and only the code-derived toast
                        // appears.
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * Follows the same pattern with level. On true the view receives showNetworkType(level), which
     * is the value that was sent, not one read back from the device.
     */
    public void setEmergencyLevel(String deviceId, String result, String enableDevice, String cN, final int level) {

        addSubscription(getModel().setEmergencyLevel(deviceId, result, enableDevice, cN, level)
                .compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().showNetworkType(level);
                        } else {
                            getView().showToastInfo(StringRes.device_function_control_failed);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }
}
