/*
 * Saves an enable configuration, including a display name, through ArcPartEnableConfigModel and
 * reports to DeviceNameView. On a true result the saved name is handed back to the view. False
 * shows the control-failed toast, and an error shows a short toast built from its code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceNameView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEnableConfigModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import res.values.module.device.StringRes;

public class ArcPartEnableConfigPresenter extends AbstractPresenter<DeviceNameView, ArcPartEnableConfigModel> {
    /**
     * name is final so that the subscriber can pass it on. For example, saving "Door" with a true
     * result calls showNameError("Door").
     */
    public void saveEnableConfig(String deviceId, String result, String enableDevice, String type, final String name) {

        addSubscription(getModel().saveEnableConfig(deviceId, result, enableDevice, type, name)
                .compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().showNameError(name);
                        } else {
                            // Failure uses the toast overload without an explicit duration. The
                            // error path below passes Toast.LENGTH_SHORT.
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
