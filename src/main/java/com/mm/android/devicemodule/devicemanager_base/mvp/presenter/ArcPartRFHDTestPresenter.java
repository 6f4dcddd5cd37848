/*
 * Drives a DeviceRefreshView through a wireless connection test of one part using
 * ArcPartRFHDTestModel. startRfhdTest and stopRfhdTest call the same model method,
 * setRfhdTestState, and differ only in its last argument: 0 for start and 1 for stop.
 * testRfhdConnection reads the current result. Each call subscribes through
 * RxManager.transformer() and addSubscription, and an error in any of the three ends in a toast
 * mapped from errorType.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceRefreshView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartRFHDTestModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

/**
 * 无线高清测试
 */

public class ArcPartRFHDTestPresenter extends AbstractPresenter<DeviceRefreshView, ArcPartRFHDTestModel> {

    /**
     * rfhd高清测试
     */
    public void testRfhdConnection(final DeviceEntity deviceEntity, String partSN) {
        addSubscription(
                getModel().getWifiConnectResult(deviceEntity, partSN)
                        .compose( RxManager.<ArcWifiConnectResult>transformer() )
                        .subscribe( new BaseSubscriber<ArcWifiConnectResult>() {
                            @Override
                            public void onNext(ArcWifiConnectResult arcWifiConnectResult) {
                                // The result's state and signalStrengthLevel fields go straight to
                                // showRefreshProgress without checks, and each emitted result
                                // updates the view once.
                                getView().showRefreshProgress( arcWifiConnectResult.state, arcWifiConnectResult.signalStrengthLevel );
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }

    /**
     * RFHD测试开始
     */
    public void startRfhdTest(String productId, String sn, final String partSn, String partIndex) {
        // The literal 0 is the only thing that separates this request from stopRfhdTest.
        addSubscription(
                getModel().setRfhdTestState(productId, sn, partSn, partIndex, 0)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {

                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    // Only a true result reaches the view, through
                                    // showRefreshError; a false result is dropped with no toast.
                                    getView().showRefreshError();
                                }
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }

    /**
     * RFHD测试结束
     */
    public void stopRfhdTest(String productId, String sn, final String partSn, String partIndex) {
        // Sends 1 through the same setRfhdTestState call that startRfhdTest uses.
        addSubscription(
                getModel().setRfhdTestState(productId, sn, partSn, partIndex, 1)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean success) {
                                if (success) {
                                    // Both outcomes end the view's refresh state: true calls
                                    // showRefreshDone, false calls hideRefresh, and neither shows
                                    // a toast.
                                    getView().showRefreshDone();
                                } else {
                                    getView().hideRefresh();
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
