/*
 * Presenter that keeps the hub taken from the screen's bundle and sends one new user to it. The
 * user's name, password, holding code, authority list and rooms go in a single setAuthorityRooms
 * call. A wait dialog stays open while the call runs. The answer decides whether the view shows or
 * hides its panel.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceAuthorityPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceControlView;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import app.manager.Providers;

/** Adds a user to a hub (DEVICE in the bundle) with its codes, authorities and areas, through the cloud. */
public class ArcAddUserPresenterImpl<T extends DeviceControlView> extends BasePresenter<T> implements DeviceAuthorityPresenter {
    private DeviceEntity device;

    /**
     * The Context is not kept.
     */
    public ArcAddUserPresenterImpl(T view, Context context) {
        super(view);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // Only a bundle that holds DEVICE replaces device. Otherwise an earlier value stays.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
        }
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    /** Shows the panel once the hub took the user; a refused user (e.g. the name is taken) hides it. */
    @Override
    public void saveDeviceAuthority(DeviceEntity device, String name, String password, String holdingCode,
                                    List<AuthorityStatusBean> authorities, List<AreaRoomBean> rooms) {
        // The dialog opens before the task starts and is closed in the callback.
        mView.get().showProgressDialog(R.string.common_msg_wait, false);
        // The device parameter is sent, not the device field, and 15000 is passed as the timeout
        // argument.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().setAuthorityRooms(device, name, password, holdingCode,
                authorities, rooms, 15000), (added, error) -> {
            T view = mView.get();
            if (view == null) {
                return;
            }
            // The dialog is hidden on every outcome the view sees. An error and a false answer
            // both lead to hidePanel.
            view.hideProgressDialog();
            if (error == null && added) {
                view.showPanel();
            } else {
                view.hidePanel();
            }
        }));
    }
}
