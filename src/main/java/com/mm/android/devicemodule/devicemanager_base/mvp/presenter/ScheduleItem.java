/*
 * Keeps the hub passed in its bundle and reaches the cloud for its users: setDeviceEntity loads
 * the list and updateDevice deletes one user. Each call looks up the view again when its answer
 * arrives. getDeviceCaps parses the hub's capability JSON on every call.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcUserListView;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceCapsPresenter;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.manager.Providers;

/** The user list of a hub (DEVICE in the bundle): loads its users and deletes one, through the cloud. */
public class ScheduleItem<T extends ArcUserListView> extends BasePresenter<T> implements DeviceCapsPresenter {
    private DeviceEntity device;

    public ScheduleItem(T view, Context context) {
        super(view);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // A bundle without DEVICE leaves any hub that was set before unchanged.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
        }
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public DeviceCaps getDeviceCaps() {
        // Returns null when no hub has been set; otherwise a fresh DeviceCaps is parsed from the
        // stored JSON each time.
        return device == null ? null : Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
    }

    /** Loads the hub's users for the list. */
    @Override
    public void setDeviceEntity(DeviceEntity entity) {
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().listArcUsers(entity, 15000), (users, error) -> {
            T view = mView.get();
            if (view == null) {
                return;
            }
            view.hideProgressDialog();
            // Any failure is shown as an empty list rather than an error; the progress dialog is
            // hidden either way.
            if (error == null) {
                view.showArcUserList(users);
            } else {
                view.showArcUserEmpty();
            }
        }));
    }

    /** Deletes the user with the id from the hub; the list then drops the row at position. */
    @Override
    public void updateDevice(DeviceEntity entity, String userId, int position) {
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().deleteDeviceAccount(entity.getSn(), entity.getUserName(),
                userId, 15000), (deleted, error) -> {
            T view = mView.get();
            // The row is removed only when the call did not fail and answered true. A false answer
            // and a failure both show the failed-control tip, and nothing happens when the view is
            // gone.
            if (view != null && error == null && deleted) {
                view.showArcUserCount(position);
            } else if (view != null) {
                view.showToastInfo(R.string.device_function_control_failed);
            }
        }));
    }
}
