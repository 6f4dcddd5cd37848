/*
 * Drives a CmsView from an ArcPartKeyboardLockModel. loadCmsInfo fetches the whole CMSInfo for one
 * device, channel and paired serial, and each other method sends one change back through the
 * model. Every call builds a model observable, passes it through RxManager.transformer(),
 * subscribes a BaseSubscriber and registers the subscription with addSubscription. The write calls
 * share one pattern: a true result updates the view with the value the caller sent, a false result
 * shows the generic control-failed toast, and an error shows a tip mapped from the error type. No
 * state is kept between calls, so the view must hold the current CMSInfo itself.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.common.ui.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.CmsView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartKeyboardLockModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

/**
 * 键盘锁设置
 */

public class ArcPartKeyboardLockPresenter extends AbstractPresenter<CmsView, ArcPartKeyboardLockModel> {
    /**
     * 加载Cms信息
     */
    public void loadCmsInfo(String deviceSn, String channelId, String pairedSn) {
        // The dialog goes up before the request is built, so it covers the whole load; it is taken
        // down in both onNext and onError below. It is the only wait dialog in this class, so the
        // write methods run without one.
        getView().showProgressDialog(StringRes.common_msg_wait, false);
        addSubscription(
                getModel().getCmsInfo(deviceSn, channelId, pairedSn)
                        .compose( RxManager.<CMSInfo>transformer() )
                        .subscribe( new BaseSubscriber<CMSInfo>() {
                            @Override
                            public void onNext(CMSInfo cmsInfo) {
                                // The dialog is hidden first, so it goes away whether or not any
                                // data came back.
                                getView().hideProgressDialog();
                                if (cmsInfo != null) {
                                    getView().showCmsInfo( cmsInfo );
                                } else {
                                    // A null CMSInfo is not treated as an error: the view is
                                    // switched to its loading state instead of showing details,
                                    // and no toast appears.
                                    getView().showCmsLoading();
                                }
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                // The failure path also hides the dialog first. The toast text
                                // comes from UniBusinessErrorTip mapping errorType with the view's
                                // context, and the raw response string is not used.
                                getView().hideProgressDialog();
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }

    /**
     * 提交Cms设置
     */
    public void submitCmsInfo(String deviceSn, String channelId, String pairedSn, CMSInfo cmsInfo) {
        // Sends the whole CMSInfo object in one request; unlike loadCmsInfo, no progress dialog is
        // shown.
        addSubscription(
                getModel().setCmsInfo(deviceSn, channelId, pairedSn, cmsInfo)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // A confirmed save clears the view's CMS loading state;
                                    // setScheduleParams ends the same way.
                                    getView().hideCmsLoading();
                                } else {
                                    // A false result and an error are told apart: false gets the
                                    // fixed control-failed string, while onError maps errorType to
                                    // a tip.
                                    getView().showToastInfo( StringRes.device_function_control_failed );
                                }
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                // Errors only toast, so the view keeps whatever it showed before
                                // the request.
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }

    /**
     * 下发单个Button信息
     */
    public void updateButtonElement(String deviceSn, String channelId, String pairedSn, String buttonId, List<ButtonElement> buttonElements, ButtonElement cmsButton) {
        // Sends the whole buttonElements list for buttonId, while cmsButton is only captured for
        // the view and is never passed to the model.
        addSubscription(
                getModel().setButtonElements(deviceSn, channelId, pairedSn, buttonId, buttonElements)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // The view gets the caller's cmsButton only after the model
                                    // reports true, so on false or on error the screen still shows
                                    // the old button.
                                    getView().showCmsButton( cmsButton );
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
     * 设置开关状态
     */
    public void setSwitchState(String deviceSn, String channelId, String pairedSn, String buttonId, boolean enable) {
        // enable is captured by the subscriber, and the switch in the view follows the request
        // only on success.
        addSubscription(
                getModel().setSwitchState(deviceSn, channelId, pairedSn, buttonId, enable)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // Example: setSwitchState(..., true) with a true result calls
                                    // setCmsEnabled(true); a false result leaves the switch as it
                                    // was and shows a toast.
                                    getView().setCmsEnabled( enable );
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
     * 修改制定Button的index
     */
    public void setModeValue(String deviceSn, String channelId, String pairedSn, String buttonId, int index) {
        // index is sent to the model and, on success, echoed to showCmsIndex. No range check is
        // done here, so any bound on index is left to the caller or the model.
        addSubscription(
                getModel().setModeValue(deviceSn, channelId, pairedSn, buttonId, index)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    getView().showCmsIndex( index );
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
     * 修改Level数值
     */
    public void setLevelValue(String deviceSn, String channelId, String pairedSn, String buttonId, int level) {
        // setLevelValue and setTimeoutValue both report success through showCmsCount, so the view
        // shows level or time in the same place.
        addSubscription(
                getModel().setLevelValue(deviceSn, channelId, pairedSn, buttonId, level)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // Example: setLevelValue(..., 3) with a true result calls
                                    // showCmsCount(3).
                                    getView().showCmsCount( level );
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
     * 修改时间表等参数
     */
    public void setScheduleParams(String deviceSn, String channelId, String pairedSn, String buttonId,
                                  int startTime, int endTime, boolean enable) {
        // startTime, endTime and enable go to the model unchecked; this presenter does not test
        // that startTime comes before endTime.
        addSubscription(
                getModel().setScheduleParams(deviceSn, channelId, pairedSn, buttonId, startTime, endTime, enable)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    // Success only clears the loading state. The schedule values
                                    // are not pushed back to the view, so the view must already
                                    // show what it sent.
                                    getView().hideCmsLoading();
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
     * 修改超时时间
     */
    public void setTimeoutValue(String deviceSn, String channelId, String pairedSn, String buttonId, int time) {
        // Same flow as setLevelValue: on success, time is echoed to showCmsCount.
        addSubscription(
                getModel().setTimeoutValue(deviceSn, channelId, pairedSn, buttonId, time)
                        .compose( RxManager.<Boolean>transformer() )
                        .subscribe( new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    getView().showCmsCount( time );
                                } else {
                                    getView().showToastInfo( StringRes.device_function_control_failed );
                                }
                            }

                            @Override
                            public void onError(int errorType, String response) {
                                // As in every method here, the response text is dropped and only
                                // errorType chooses the message.
                                getView().showToastInfo( UniBusinessErrorTip.getErrorTip( errorType, getView().getContextInfo() ), 0 );
                            }
                        } )
        );
    }
}
