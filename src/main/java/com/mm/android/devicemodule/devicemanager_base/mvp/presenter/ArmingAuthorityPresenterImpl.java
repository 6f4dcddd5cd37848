/*
 * Keeps the arming authorities, area list, hub and edit flag that a screen passes in its bundle,
 * so the view can read them back through the getters. On request it also asks the cloud for the
 * hub's areas. dispatchBundleData has to run before the getters mean anything; until then both
 * lists are empty and the hub is null. The answer to the area query goes to one of three view
 * calls, chosen by its outcome.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_base.contract.ArmingAuthorityPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ArmingAuthorityView;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;

import app.manager.Providers;

/**
 * A hub user's arming authorities and areas as handed in, and the hub's areas through the cloud.
 * A user being edited (from_arc_edit_user) starts from nothing chosen, a new one from all.
 */
public class ArmingAuthorityPresenterImpl<T extends ArmingAuthorityView> extends BasePresenter<T> implements ArmingAuthorityPresenter {
    private DeviceEntity device;
    /**
     * Starts empty and is replaced only by a non-null bundle value, so getAuthorityList never
     * returns null.
     */
    private ArrayList<AuthorityStatusBean> authorityList = new ArrayList<>();
    private ArrayList<AreaRoomBean> areaRoomList = new ArrayList<>();
    private boolean editing;

    public ArmingAuthorityPresenterImpl(T view, Context context) {
        super(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatchBundleData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
        if (bundle.getSerializable("Arc_AuthorityStatusList") != null) {
            authorityList = (ArrayList<AuthorityStatusBean>) bundle.getSerializable("Arc_AuthorityStatusList");
        }
        if (bundle.getSerializable("Arc_AreaRoomList") != null) {
            areaRoomList = (ArrayList<AreaRoomBean>) bundle.getSerializable("Arc_AreaRoomList");
        }
        // getBoolean gives false when the key is absent, so a bundle without it counts as a new
        // user and isDefaultUnselected returns false.
        editing = bundle.getBoolean("from_arc_edit_user");
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public ArrayList<AuthorityStatusBean> getAuthorityList() {
        return authorityList;
    }

    @Override
    public ArrayList<AreaRoomBean> getAreaRoomList() {
        return areaRoomList;
    }

    @Override
    public boolean isDefaultUnselected() {
        return editing;
    }

    @Override
    public void queryRoomList(DeviceEntity device) {
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().listAreaRooms(device.getSn(), device.getUserName(),
                device.getRealPwd(), 15000), (rooms, error) -> {
            T view = mView.get();
            if (view == null) {
                return;
            }
            // Any failure, whatever its cause, is reported as the hub being offline. An empty
            // answer is told apart from a filled one so the view can show its empty state.
            if (error != null) {
                view.onDeviceOffline();
            } else if (rooms.isEmpty()) {
                view.onAreaRoomsEmpty();
            } else {
                view.onAreaRoomsLoaded(rooms);
            }
        }));
    }
}
