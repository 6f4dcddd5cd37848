/*
 * Saves an external input configuration through ArcExternalInputModel and reports back to
 * ArcExternalInputView. A true result calls onSaveSuccess, false shows the generic control-failed
 * toast, and an error shows a short toast whose text comes from the error code through
 * UniBusinessErrorTip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.ArcExternalInputView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcExternalInputModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import res.values.module.device.StringRes;

public class ArcExternalInputPresenter extends AbstractPresenter<ArcExternalInputView, ArcExternalInputModel> {
    /**
     * All seven arguments are forwarded to the model unchanged. The enable flag and
     * arcExternalInputBean are not inspected here.
     */
    public void saveExternalInput(String enableDevice, String cN, String isPmd, String pmdId, ArcExternalInputBean arcExternalInputBean, String camera, boolean enable) {

        addSubscription(getModel().saveExternalInput(enableDevice, cN, isPmd, pmdId, arcExternalInputBean, camera, enable)
                .compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().onSaveSuccess();
                        } else {
                            // This showToastInfo overload is called without a duration, unlike the
                            // error path, which passes Toast.LENGTH_SHORT.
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
