/*
 * Reads and writes a service code for a device identified by its serial number, on behalf of
 * DeviceCodeView. loadDcloudServiceInfo wraps its request in a wait dialog: the dialog opens in
 * onStart and closes in onCompleted or onError, and the returned string goes to showCodeMessage.
 * saveDcloudConfig sends a code without any dialog. It reports the outcome with toasts and calls
 * showCodeEmpty after a successful save.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceCodeView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcDcloudServiceModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import res.values.module.device.StringRes;

public class ArcDcloudServicePresenter extends AbstractPresenter<DeviceCodeView, ArcDcloudServiceModel> {
    /**
     * Shows a progress dialog on start and hides it on completion or on an error.
     */
    public void loadDcloudServiceInfo(String deviceSn) {
        // onStart runs as the subscription begins, so the wait dialog is up before any result can
        // arrive.
        addSubscription(getModel().loadDcloudServiceInfo(deviceSn).compose(RxManager.<String>transformer())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onCompleted() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // onCompleted does not follow an error, so every code closes the progress
                        // dialog here before its toast.
                        getView().hideProgressDialog();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(String s) {
                        getView().showCodeMessage(s);
                    }

                    @Override
                    public void onStart() {
                        getView().showProgressDialog(StringRes.common_msg_wait, false);
                    }
                }));

    }

    /**
     * Opens no progress dialog. An error only toasts, so the view keeps whatever code it showed
     * before.
     */
    public void saveDcloudConfig(String deviceSn, String code) {
        addSubscription(getModel().saveDcloudConfig(deviceSn, code).compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onError(int code, String msg) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The success toast passes 20000 as its duration argument rather than
                            // a Toast constant. Only after that toast is the view switched to
                            // showCodeEmpty.
                            getView().showToastInfo(StringRes.common_msg_save_cfg_success, 20000);
                            getView().showCodeEmpty();
                        } else {
                            getView().showToastInfo(StringRes.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                        }
                    }
                }));
    }
}
