/*
 * Saves the hotspot connection settings of one part, carried in an ArcPartInfo, and reports the
 * outcome to an ArcPartWifiSettingView. The model observable goes through RxManager.transformer(),
 * and the subscription is kept with addSubscription. No dialog is shown while the request runs.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.common.ui.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartWifiSettingView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartWifiSettingModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

/**
 * 设置连接热点
 */

public class ArcPartWifiSettingPresenter extends AbstractPresenter<ArcPartWifiSettingView, ArcPartWifiSettingModel> {

    /**
     * 保存Wifi设置
     */
    public void saveWifiSetting(String productId, String sn, String pairedSn, String partIndex, ArcPartInfo arcPartInfo) {
        // arcPartInfo is sent as given, and none of its fields are checked here.
        addSubscription(
                getModel().saveWifiSetting(productId, sn, pairedSn, partIndex, arcPartInfo)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    // A true result calls showWifiSettingSaved and false shows the
                                    // control-failed toast, while an error shows a tip mapped from
                                    // errorType.
                                    getView().showWifiSettingSaved();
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
