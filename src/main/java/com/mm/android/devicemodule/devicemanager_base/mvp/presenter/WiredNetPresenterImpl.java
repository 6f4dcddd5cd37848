/*
 * Finds the device in the local store from the intent, then reads or writes its wired network
 * settings through run, which makes the cloud call in the background. dispatchIntentData must come
 * first, since both calls use device. Both calls show the progress dialog, and run hides it
 * whatever the outcome.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetView;
import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetworkPresenter;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;

import app.manager.Providers;

/**
 * Loads and saves the wired network of the device named by the "deviceSN" extra, over the cloud
 * with the device's stored user and password.
 */
public class WiredNetPresenterImpl<T extends WiredNetView> extends BasePresenter<T> implements WiredNetworkPresenter {
    private final Context context;
    private DeviceEntity device;

    public WiredNetPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        String sn = intent.getStringExtra("deviceSN");
        device = DeviceDao.getInstance(context, Providers.getAccountCustomProvider().getUsername(3)).getDeviceBySN(sn);
    }

    @Override
    public void loadWiredNetwork() {
        mView.get().showProgressDialog();
        // The answer is shown as an ArcWiredNetWorkBean; a failure shows its error's tip instead.
        run(() -> Providers.getSaasProvider().getWiredNetwork(device.getUserName(), device.getPassWord(), device.getSn(), 15 * 1000),
                result -> mView.get().showNetworkInfo((ArcWiredNetWorkBean) result));
    }

    @Override
    public void saveWiredNetwork(ArcWiredNetWorkBean bean) {
        mView.get().showProgressDialog();
        // On success the screen closes; on failure it stays open and shows the error's tip.
        run(() -> Providers.getSaasProvider().setWiredNetwork(device.getUserName(), device.getPassWord(), device.getSn(), bean, 15 * 1000),
                result -> mView.get().closeActivity());
    }

    private interface Show {
        void show(Object result);
    }

    /** Runs the cloud call in the background; shows its answer, or the error's tip. */
    private void run(CloudTask.Call<Object> call, Show show) {
        CloudTask.run(call, (result, error) -> {
            // When the view is gone the answer is dropped, and the progress dialog is not hidden.
            if (mView.get() == null) {
                return;
            }
            mView.get().hideProgressDialog();
            if (error == null) {
                show.show(result);
            } else {
                // UniBusinessErrorTip turns the error code into a tip string id.
                mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(error.errorCode));
            }
        });
    }
}
