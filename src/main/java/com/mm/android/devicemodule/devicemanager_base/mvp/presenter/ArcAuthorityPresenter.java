/*
 * Lets a user's access-control rights on a device be edited. dispatchBundleData first takes the
 * device and the user from the launch Bundle. saveArcUser narrows the authority, room and card
 * choices down to the selected entries and sends them to the SaaS provider. loadArcCards asks the
 * provider for the device's cards. Both methods run the provider call on an RxThread worker and
 * post what 1 or what 2 to an LCBusinessHandler, which turns the result into view calls. If the
 * view is gone, the result is dropped.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.manager.Providers;
import app.base.common.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.mvp.IArcAuthorityPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.mvp.IArcAuthorityView;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class ArcAuthorityPresenter<T extends IArcAuthorityView> extends BasePresenter<T> implements IArcAuthorityPresenter {
    /**
     * The user whose access rights are edited. Only dispatchBundleData sets it, from the
     * "Arc_User_Bean" extra, and it stays null until then.
     */
    private ArcUserBean arcUser;
    private Context context;
    /**
     * Device read from the AppConstant.DEVICE extra and returned by getDevice. It stays null if
     * the bundle did not carry that key.
     */
    private DeviceEntity deviceEntity;

    public ArcAuthorityPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public DeviceEntity getDevice() {
        return deviceEntity;
    }

    /**
     * Left empty because each call builds its own RxThread and keeps no reference to it, so this
     * presenter holds nothing to clear.
     */
    @Override
    public void release() {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // Each key is checked on its own, so a bundle with only one of them leaves the other field
        // unchanged. A null bundle changes neither field.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            deviceEntity = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
        }
        if (bundle != null && bundle.containsKey("Arc_User_Bean")) {
            arcUser = (ArcUserBean) bundle.getSerializable("Arc_User_Bean");
        }
    }

    @Override
    public void saveArcUser(final DeviceEntity deviceInfo, final String userName, final String password, final String cardCode, final String cardStatus, final List<AuthorityStatusBean> authority, final List<AreaRoomBean> areaRooms, final List<ArcCardBean> cards) {
        // The dialog is shown before the worker starts, and every branch of the handler below
        // hides it.
        mView.get().showProgressDialog(StringRes.common_msg_wait, false);
        Handler handler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                // The view may be gone by the time the result arrives. In that case the message is
                // dropped without touching the UI.
                if (ArcAuthorityPresenter.this.mView != null && ArcAuthorityPresenter.this.mView.get() != null) {
                    ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).hideProgressDialog();
                    // what 1 follows a true provider result. Otherwise, arg1 equal to 23032 shows
                    // a toast built from the BusinessException in obj, and any other outcome
                    // reports a plain save failure.
                    if (msg.what == 1) {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).onSaveSuccess();
                    } else if (msg.arg1 == 23032) {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArcAuthorityPresenter.this.context, new int[0]), 0);
                    } else {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).onSaveFailed();
                    }
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler != null) {
                    // Only entries marked selected are sent, in input order. For example, three
                    // authorities with the first and third selected give a two-name list.
                    List<String> perList = new ArrayList<String>();
                    for (AuthorityStatusBean status : authority) {
                        if (status.isSelected()) {
                            perList.add(status.getAuthorityName());
                        }
                    }
                    List<Integer> roomList = new ArrayList<Integer>();
                    for (AreaRoomBean area : areaRooms) {
                        if (area.isSelected()) {
                            roomList.add(area.getId());
                        }
                    }
                    // A card is kept only when its result flag is true, and only its id is sent.
                    List<String> cardList = new ArrayList<String>();
                    for (ArcCardBean alarmCardBean : cards) {
                        if (alarmCardBean.result) {
                            cardList.add(alarmCardBean.cardId);
                        }
                    }
                    // Blocking provider call with 15000 as its final argument. true posts what 1
                    // and false posts what 2 to the handler.
                    if (Providers.getSaasProvider().setDeviceAccessGroups(deviceInfo, userName, password, cardCode, cardStatus, perList, roomList, cardList, 15000)) {
                        handler.obtainMessage(1).sendToTarget();
                    } else {
                        handler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };


        // Runs doTask off the calling thread, so the outcome reaches the view only through the
        // handler.
        new RxThread().createThread(baseRxOnSubscribe);

    }

    @Override
    public ArcUserBean getArcUser() {
        return arcUser;
    }

    @Override
    public void loadArcCards(final DeviceEntity deviceInfo) {
        // Handles results the same way as saveArcUser, except that success passes the list in
        // msg.obj to showCards and other failures call onLoadCardsFailed.
        Handler handler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                if (ArcAuthorityPresenter.this.mView != null && ArcAuthorityPresenter.this.mView.get() != null) {
                    ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).hideProgressDialog();
                    if (msg.what == 1) {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).showCards((List) msg.obj);
                    } else if (msg.arg1 == 23032) {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArcAuthorityPresenter.this.context, new int[0]), 0);
                    } else {
                        ((IArcAuthorityView) ArcAuthorityPresenter.this.mView.get()).onLoadCardsFailed();
                    }
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler != null) {
                    // The serial number and credentials come from the device entity itself. A null
                    // list, unlike an empty one, is treated as failure.
                    List<ArcCardBean> unipassInfo = Providers.getSaasProvider().listCards(deviceInfo.getSn(), deviceInfo.getUserName(), deviceInfo.getRealPwd(), 15000);
                    if (unipassInfo != null) {
                        handler.obtainMessage(1, unipassInfo).sendToTarget();
                    } else {
                        handler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);

    }
}
