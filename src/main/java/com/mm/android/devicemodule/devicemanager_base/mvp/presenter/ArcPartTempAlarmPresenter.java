/*
 * Saves the temperature alarm settings of one part and tells an ArcPartTempAlarmView how it went.
 * The ArcPartInfo is passed whole to the model, the result runs through RxManager.transformer(),
 * and the subscription is kept with addSubscription.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.common.ui.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartTempAlarmView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartTempAlarmModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

/**
 * 温度报警
 */

public class ArcPartTempAlarmPresenter extends AbstractPresenter<ArcPartTempAlarmView, ArcPartTempAlarmModel> {

    /**
     * 保存温度报警设置
     */
    public void saveTempAlarm(String productId, String sn, String pairedSn, String partIndex, ArcPartInfo lowValue) {
        // The lowValue object is handed on unchanged, and no range check is made here.
        addSubscription(
                getModel().saveTempAlarm(productId, sn, pairedSn, partIndex, lowValue)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    // A true result calls showTempAlarmSaved and false gives the
                                    // fixed control-failed toast, while onError maps errorType to
                                    // a tip and ignores the response text.
                                    getView().showTempAlarmSaved();
                                } else {
                                    getView().showToastInfo( StringRes.device_function_control_failed );
                                }
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }
}
