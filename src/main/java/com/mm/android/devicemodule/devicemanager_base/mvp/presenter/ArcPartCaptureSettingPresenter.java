/*
 * Saves the capture settings of an alarm part through ArcPartCaptureSettingModel. A true result
 * calls showEmptyMessage on EmptyStateView. False shows the control-failed toast, and an error
 * shows a short toast derived from its code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.EmptyStateView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartCaptureSettingModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import res.values.module.device.StringRes;

public class ArcPartCaptureSettingPresenter extends AbstractPresenter<EmptyStateView, ArcPartCaptureSettingModel> {

    /**
     * Device serial, renderUUID, cN, pmdId and the ArcPartInfo pass straight to the model. Nothing
     * is validated or cached here.
     */
    public void saveCaptureSetting(String deviceSN, String renderUUID, String cN, String pmdId, ArcPartInfo alarmPartInfo) {
        addSubscription(getModel().saveCaptureSetting(deviceSN, renderUUID, cN, pmdId, alarmPartInfo)
                .compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().showEmptyMessage();
                        } else {
                            // The failure toast uses the overload without an explicit duration.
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
