/*
 * Presenter for adding a card to a hub. dispatchBundleData fills the device, the user, the card
 * and the from-home flag, which the getters hand back to the view. addArcUser asks the hub to read
 * a card and keeps it in arcCard. modifyArcUserInfo reads a card, merges its id into a user's card
 * list and saves that user. updateArcUser saves a user as given. removeArcUser swaps the user that
 * modifyArcUserInfo writes into, so one of dispatchBundleData or removeArcUser must set arcUser
 * before that call. Both save paths report through showLinked, whose failure branch depends on
 * fromHome.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardView;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Adds a card to a hub: the hub reads the card held to it. From the hub's home (from_arc_home) the
 * card then goes to a chosen user on the confirm screen; from a user (Arc_User_Bean) it is linked
 * to that user at once.
 */
public class ArcAddCardPresenterImpl<T extends ArcCardView> extends BasePresenter<T> implements ArcCardPresenter {
    /**
     * Passed as the timeout argument to every getCardInfo and setArcUser call here.
     */
    private static final int TIMEOUT = 30000;
    private DeviceEntity device;
    private ArcUserBean arcUser;
    private ArcCardBean arcCard;
    /**
     * Read from "from_arc_home", so it is false when the key is absent. It is returned by
     * isArcEnabled and picks showLinked's failure branch.
     */
    private boolean fromHome;

    /**
     * The Context is not kept.
     */
    public ArcAddCardPresenterImpl(T view, Context context) {
        super(view);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // A null bundle leaves every field as it was, which is null or false on a new presenter.
        if (bundle == null) {
            return;
        }
        device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
        arcUser = (ArcUserBean) bundle.getSerializable("Arc_User_Bean");
        arcCard = (ArcCardBean) bundle.getSerializable("Arc_Card_Bean");
        fromHome = bundle.getBoolean("from_arc_home");
    }

    @Override
    public boolean isArcEnabled() {
        return fromHome;
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public ArcUserBean getArcUser() {
        return arcUser;
    }

    @Override
    public ArcCardBean getArcCard() {
        return arcCard;
    }

    /** Stops waiting for a card: the hub reads none until asked again. */
    @Override
    public void loadDevice(DeviceEntity deviceEntity) {
        // mView.get() can return null once the view is gone, so it is checked before use.
        if (mView.get() != null) {
            mView.get().hideCardList();
        }
    }

    /** The user chosen on the confirm screen gets the card. */
    @Override
    public void removeArcUser(ArcUserBean user) {
        arcUser = user;
    }

    /** The hub reads a card: it is shown for a user to be chosen; no card read shows the failure. */
    @Override
    public void addArcUser(DeviceEntity device, ArcUserBean user) {
        // CloudTask.run runs the first lambda and hands its result, or its error, to the second.
        // addRxSubscription keeps the subscription on the presenter.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().getCardInfo(device.getSn(), device.getUserName(), TIMEOUT),
                (card, error) -> {
                    T view = mView.get();
                    if (view == null) {
                        return;
                    }
                    // Only a card with no error replaces arcCard. An error or a null card leaves
                    // the earlier arcCard in place.
                    if (error == null && card != null) {
                        arcCard = card;
                        view.showCardDetail(card);
                    } else {
                        view.showCardEmpty();
                    }
                }));
    }

    /** The hub reads a card and the user (userId) gets it besides its cards. */
    @Override
    public void modifyArcUserInfo(DeviceEntity device, String userId, List<String> cards, String name) {
        addRxSubscription(CloudTask.run(() -> {
            ArcCardBean card = Providers.getSaasProvider().getCardInfo(device.getSn(), device.getUserName(), TIMEOUT);
            // A card the hub did not read ends the task with false, which showLinked treats like
            // an error.
            if (card == null) {
                return false;
            }
            // Works on a copy, so the caller's list is not changed, and a null list starts empty.
            // For example, cards [A, B] with card B read stays [A, B], and with card C read
            // becomes [A, B, C].
            List<String> held = cards == null ? new ArrayList<>() : new ArrayList<>(cards);
            if (!held.contains(card.cardId)) {
                held.add(card.cardId);
            }
            // Writes into the arcUser field itself, so the merged id and cards stay on the
            // presenter after the call.
            arcUser.setId(userId);
            arcUser.setCard(held);
            return Providers.getSaasProvider().setArcUser(device.getSn(), device.getUserName(), device.getRealPwd(), arcUser, TIMEOUT);
        }, (linked, error) -> showLinked(error == null && linked)));
    }

    /** Links the user's cards (with the new one) to it. */
    @Override
    public void updateArcUser(DeviceEntity device, ArcUserBean user) {
        // Sends the user unchanged, and the answer goes through the same showLinked mapping.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().setArcUser(device.getSn(), device.getUserName(),
                device.getRealPwd(), user, TIMEOUT), (linked, error) -> showLinked(error == null && linked)));
    }

    /**
     * Shared by both save paths. linked is false on any error, on a false answer and on an unread
     * card.
     */
    private void showLinked(boolean linked) {
        T view = mView.get();
        if (view == null) {
            return;
        }
        if (linked) {
            view.showCardDeleted();
        } else if (fromHome) {
            view.showCardAdded();
        } else {
            view.showCardEmpty();
        }
    }
}
