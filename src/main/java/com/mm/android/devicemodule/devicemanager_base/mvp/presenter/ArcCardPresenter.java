/*
 * Drives a card and user management screen for one device channel. Each public method asks
 * ArcCardModel for one asynchronous result, composes it with RxManager's shared transformer,
 * registers it through addSubscription and routes the outcome to ArcUserView. Loads feed
 * showCards, showUserIds or showUsers, while writes report success through showUserLoading or
 * showUserEmpty. Every onError maps the numeric code to text through UniBusinessErrorTip with the
 * view's context, shows a short toast and calls hideUserList, so a failed request always collapses
 * the list. The presenter keeps no fields of its own, so each call stands alone.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.contract.ArcUserView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcCardModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

import res.values.module.device.StringRes;

public class ArcCardPresenter extends AbstractPresenter<ArcUserView, ArcCardModel> {
    /**
     * Requests the cards of a device channel filtered by keyText. The list reaches showCards
     * exactly as received, with no null or empty check here.
     */
    public void loadCardList(String deviceId, final String channelId, final String keyText) {
        addSubscription(getModel().loadCardList(deviceId, channelId, keyText).compose(RxManager.<List<ArcCardBean>>transformer())
                .subscribe(new BaseSubscriber<List<ArcCardBean>>() {
                    @Override
                    public void onNext(List<ArcCardBean> arcCardBeans) {
                        getView().showCards(arcCardBeans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The msg argument is not shown; the toast text is built from the code
                        // alone and resolved against the view's context.
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideUserList();
                    }

                    // Empty overrides mean this load opens no progress UI at start and closes none
                    // at the end, unlike the service code load in ArcDcloudServicePresenter.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Fetches the card number strings for one channel of the given device and hands them to
     * showUserIds unchanged, again without a null check.
     */
    public void loadCardNumbers(DeviceEntity deviceEntity, String channelId) {
        addSubscription(getModel().loadCardNumbers(deviceEntity, channelId).compose(RxManager.<List<String>>transformer())
                .subscribe(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        getView().showUserIds(strings);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideUserList();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Loads the users of a device. Unlike the two loads above, it guards against a null result.
     */
    public void loadCardUsers(DeviceEntity deviceEntity) {
        addSubscription(getModel().loadCardUsers(deviceEntity).compose(RxManager.<List<ArcUserBean>>transformer())
                .subscribe(new BaseSubscriber<List<ArcUserBean>>() {
                    @Override
                    public void onNext(List<ArcUserBean> arcUserBeans) {
                        // A null list collapses the list instead of calling showUsers. An empty
                        // but non-null list still goes to showUsers.
                        if (arcUserBeans != null) {
                            getView().showUsers(arcUserBeans);
                        } else {
                            getView().hideUserList();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideUserList();
                    }
                }));
    }

    /**
     * Binds arcUserBean to cardNumber on the channel. True switches the view to its loading state.
     * False collapses the list without any toast, whereas the update and save methods also toast
     * the control-failed text on false.
     */
    public void addCardUser(String deviceId, String channelId, String cardNumber, ArcUserBean arcUserBean) {
        addSubscription(getModel().addCardUser(deviceId, channelId, cardNumber, arcUserBean).compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().showUserLoading();
                        } else {
                            getView().hideUserList();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideUserList();
                    }
                }));
    }

    /**
     * Takes the same arguments as addCardUser, but success leads to showUserEmpty rather than
     * showUserLoading. Both null and false count as failure: the list is hidden and the generic
     * control-failed toast is shown.
     */
    public void updateCardUser(String deviceId, String channelId, String cardNumber, ArcUserBean arcUserBean) {
        addSubscription(getModel().updateCardUser(deviceId, channelId, cardNumber, arcUserBean).compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            getView().showUserEmpty();
                        } else {
                            getView().hideUserList();
                            getView().showToastInfo(StringRes.device_function_control_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideUserList();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));

    }

    /**
     * Writes only a UserInfo to the card named by cardId, not a whole ArcUserBean. On success it
     * enters the same loading state as addCardUser.
     */
    public void setCardUserInfo(String deviceId, String channelId, String cardId, ArcCardBean.UserInfo userInfo) {
        addSubscription(getModel().setCardUserInfo(deviceId, channelId, cardId, userInfo).compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Null and false are both treated as failure. Only true shows the loading
                        // state.
                        if (aBoolean != null && aBoolean) {
                            getView().showUserLoading();
                        } else {
                            getView().hideUserList();
                            getView().showToastInfo(StringRes.device_function_control_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideUserList();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * Forwards oldNumber, numberList and validities to the model as given. No check here that the
     * two lists have matching lengths.
     */
    public void saveCardSettings(DeviceEntity deviceEntity, String keyText, String channel, String oldNumber, List<String> numberList, List<Integer> validities) {
        addSubscription(getModel().saveCardSettings(deviceEntity, keyText, channel, oldNumber, numberList, validities)
                .compose(RxManager.<Boolean>transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // True reaches the same showUserEmpty state as updateCardUser. False
                        // collapses the list and shows the control-failed toast.
                        if (aBoolean) {
                            getView().showUserEmpty();
                        } else {
                            getView().hideUserList();
                            getView().showToastInfo(StringRes.device_function_control_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideUserList();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }
}
