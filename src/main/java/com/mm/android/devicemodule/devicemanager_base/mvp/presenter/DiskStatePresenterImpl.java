/*
 * Runs a device's storage work on an RxThread and reports back through an LCBusinessHandler; each
 * message's what tells the view which result it carries. getStorageList first sends the list, then
 * each storage's state and its details. formatStorage formats one storage and, on success, lists
 * them all again. Every message hides the progress dialog, and messages are dropped when the view
 * is gone.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.contract.DiskStatePresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.SolarStorageView;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import app.manager.Providers;

/**
 * Lists a device's storages over the cloud, then reads each one's use and state; formats one and
 * lists them again.
 */
public class DiskStatePresenterImpl<T extends SolarStorageView> extends BasePresenter<T> implements DiskStatePresenter {
    private final RxThread rxThread = new RxThread();

    public DiskStatePresenterImpl(T view) {
        super(view);
    }

    @Override
    public void getStorageList(Device device) {
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // what 1 is the list, 3 is one storage's state and 4 is its details. Any other
                // what is taken to carry a BusinessException, which closes the storage dialog and
                // shows that error's tip.
                if (msg.what == 1) {
                    view.showStorageList((List<SolarIPCStorage>) msg.obj);
                } else if (msg.what == 3) {
                    view.showStorage((SolarIPCStorage) msg.obj);
                } else if (msg.what == 4) {
                    view.showStorageDetail((SolarIPCStorage) msg.obj);
                } else {
                    view.dismissStorageDialog();
                    view.showToastInfo(UniBusinessErrorTip.getErrorTipInt(((BusinessException) msg.obj).errorCode));
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The list is sent before the per-storage reads, so the view has its rows before
                // their state arrives. For example, two storages give one list message and then
                // four more, a 3 and a 4 for each storage.
                List<SolarIPCStorage> storages = Providers.getSaasProvider().listSolarStorages(device, 15 * 1000);
                handler.obtainMessage(1, storages).sendToTarget();
                for (SolarIPCStorage storage : storages) {
                    // A read that throws leaves the loop, so later storages get no state or
                    // details; messages already sent stay shown.
                    handler.obtainMessage(3, Providers.getSaasProvider().getSolarStorage(device, storage.getId(), 15 * 1000)).sendToTarget();
                    handler.obtainMessage(4, Providers.getSaasProvider().getSolarStorageInfo(device, storage.getId(), 15 * 1000)).sendToTarget();
                }
            }
        });
    }

    @Override
    public void formatStorage(Device device, SolarIPCStorage storage) {
        mView.get().showProgressDialog();
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // The format counts as done only when the call succeeded and answered true. A
                // false answer is shown as a failure with an empty description.
                boolean done = msg.what == 1 && (Boolean) msg.obj;
                view.showStorageResult(done, msg.what == 1 ? "" : ((BusinessException) msg.obj).errorDescription);
                if (done) {
                    // On success the list is read again, so the formatted storage's new state is
                    // shown.
                    getStorageList(device);
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, Providers.getSaasProvider().setDeviceFormat(device.getIp(), storage.getId(), storage.getName(), 60 * 1000)).sendToTarget();
            }
        });
    }
}
