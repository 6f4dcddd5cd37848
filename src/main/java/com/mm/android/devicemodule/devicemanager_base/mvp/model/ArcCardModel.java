/*
 * Wraps each cloud card call in an Observable built with fromCallable, so the blocking request
 * runs only when someone subscribes, on whatever scheduler the caller picks, and anything the
 * provider throws reaches onError. Every call uses the shared 15-second TIMEOUT and emits the
 * provider's answer unchanged, except loadCardNumbers, which reduces the card list to its ids.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import rx.Observable;

/** An alarm hub's cards and card users, through the cloud; each call is one request. */
public class ArcCardModel {
    /**
     * Milliseconds handed to every provider call here, so 15000 is 15 seconds.
     */
    private static final int TIMEOUT = 15000;

    public Observable<List<ArcCardBean>> loadCardList(String deviceId, String channelId, String keyText) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().listCards(deviceId, channelId, keyText, TIMEOUT));
    }

    /** The ids of the hub's cards. */
    public Observable<List<String>> loadCardNumbers(DeviceEntity device, String channelId) {
        // Keeps only cardId from each card, in the provider's order. An empty card list gives an
        // empty list, and duplicate ids are kept.
        return Observable.fromCallable(() -> {
            List<String> ids = new ArrayList<>();
            // The device's serial, user name and real password fill listCards' three string
            // arguments in that order, and channelId is not passed.
            for (ArcCardBean card : Providers.getSaasProvider().listCards(device.getSn(), device.getUserName(), device.getRealPwd(), TIMEOUT)) {
                ids.add(card.cardId);
            }
            return ids;
        });
    }

    public Observable<List<ArcUserBean>> loadCardUsers(DeviceEntity device) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().listArcUsers(device, TIMEOUT));
    }

    public Observable<Boolean> addCardUser(String deviceId, String channelId, String cardNumber, ArcUserBean user) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setUserPermission(deviceId, channelId, cardNumber, "", user, TIMEOUT));
    }

    public Observable<Boolean> updateCardUser(String deviceId, String channelId, String cardNumber, ArcUserBean user) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setUserArc(deviceId, channelId, cardNumber, user, TIMEOUT));
    }

    public Observable<Boolean> setCardUserInfo(String deviceId, String channelId, String cardId, ArcCardBean.UserInfo userInfo) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setUserCard(deviceId, channelId, cardId, userInfo, TIMEOUT));
    }

    public Observable<Boolean> saveCardSettings(DeviceEntity device, String keyText, String channel, String oldNumber,
                                                List<String> numberList, List<Integer> validities) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setDeviceUsers(device, keyText, channel, oldNumber, numberList, validities, TIMEOUT));
    }
}
