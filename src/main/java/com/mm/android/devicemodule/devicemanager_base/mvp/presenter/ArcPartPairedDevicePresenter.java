/*
 * Drives an ArcPartPairedDeviceView for the devices paired to one part: loadPairedDevices fetches
 * the list, bindPairedDevice binds one entry and updatePairedDevice changes one entry's binding.
 * Each call runs a model observable through RxManager.transformer() and registers its
 * BaseSubscriber with addSubscription. The two write calls name the entry by partIndex and echo
 * that same partIndex to the view on a true result.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.common.ui.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartPairedDeviceView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartPairedDeviceModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

/**
 * 绑定设备管理
 */

public class ArcPartPairedDevicePresenter extends AbstractPresenter<ArcPartPairedDeviceView, ArcPartPairedDeviceModel> {

    /**
     * 加载绑定设备
     */
    public void loadPairedDevices(String productId, String sn, String pairedSn) {
        addSubscription(
                getModel().getPairedDevices(productId, sn, pairedSn)
                        .compose( RxManager.<List<ArcPartInfo>>transformer() )
                        .subscribe( new BaseSubscriber<List<ArcPartInfo>>() {
                            @Override
                            public void onStart() {
                                // Unlike loadCmsInfo-style loads, the dialog is shown from
                                // onStart, so it goes up when the subscriber starts rather than
                                // when the method is entered.
                                getView().showProgressDialog( StringRes.common_msg_wait, false );
                            }

                            @Override
                            public void onNext(List<ArcPartInfo> arcPartInfos) {
                                // The list is handed over as received. The dialog stays up here
                                // and is closed by onCompleted, so a stream that emits and then
                                // completes hides it once.
                                getView().showPairedDevices( arcPartInfos );
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                // onError and onCompleted are the two ways the stream ends, and
                                // each hides the dialog, so it comes down whichever way the load
                                // finishes.
                                getView().hideProgressDialog();
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }

                            @Override
                            public void onCompleted() {
                                getView().hideProgressDialog();
                            }
                        } )
        );
    }

    /**
     * 绑定设备
     */
    public void bindPairedDevice(String productId, String sn, String pairedSn, String partIndex) {
        // partIndex picks the entry to bind; no dialog is shown during this call.
        addSubscription(
                getModel().bindPairedDevice(productId, sn, pairedSn, partIndex)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // On success the view gets back the partIndex it asked for,
                                    // not data read from the response.
                                    getView().showBoundDevice( partIndex );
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

    /**
     * 解绑设备
     */
    public void updatePairedDevice(String productId, String sn, String pairedSn, String partIndex, int unbindEnumValue) {
        // unbindEnumValue is passed to the model as it is; this presenter neither checks nor
        // interprets it.
        addSubscription(
                getModel().updatePairedDevice(productId, sn, pairedSn, partIndex, unbindEnumValue)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // Same flow as bindPairedDevice, with only the callback
                                    // changed: showUpdatedDevice gets the requested partIndex,
                                    // false shows the control-failed toast and an error shows the
                                    // mapped tip.
                                    getView().showUpdatedDevice( partIndex );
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
