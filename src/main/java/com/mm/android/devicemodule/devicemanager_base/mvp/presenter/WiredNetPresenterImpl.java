package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetView;
import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetworkPresenter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.manager.Providers;

/**
 * Loads and saves the wired network of the device named by the "deviceSN" extra, over the cloud
 * with the device's stored user and password.
 */
public class WiredNetPresenterImpl<T extends WiredNetView> extends BasePresenter<T> implements WiredNetworkPresenter {
    private final Context context;
    private final RxThread rxThread = new RxThread();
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
        run(() -> Providers.getSaasProvider().getWiredNetwork(device.getUserName(), device.getPassWord(), device.getSn(), 15 * 1000),
                result -> mView.get().showNetworkInfo((ArcWiredNetWorkBean) result));
    }

    @Override
    public void saveWiredNetwork(ArcWiredNetWorkBean bean) {
        mView.get().showProgressDialog();
        run(() -> Providers.getSaasProvider().setWiredNetwork(device.getUserName(), device.getPassWord(), device.getSn(), bean, 15 * 1000),
                result -> mView.get().closeActivity());
    }

    private interface Call {
        Object call() throws BusinessException;
    }

    private interface Show {
        void show(Object result);
    }

    /** Runs the cloud call in the background; shows its answer, or the error's tip. */
    private void run(Call call, Show show) {
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    show.show(msg.obj);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(((BusinessException) msg.obj).errorCode));
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, call.call()).sendToTarget();
            }
        });
    }
}
