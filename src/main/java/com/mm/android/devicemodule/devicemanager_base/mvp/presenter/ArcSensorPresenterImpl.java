/*
 * Presenter for a hub's detector list. Parts load through AlarmPartModel, and only after a
 * successful load is the hub's card count fetched from the cloud provider, with the same request's
 * device id and credentials. Deletes and area modes use model handlers whose what 1 carries the
 * result. A mode answer counts as success only when its arm result is 0.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.contract.ArcAreaModePresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcModeView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmPartModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSettingModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;

import java.util.List;

import app.manager.Providers;

/**
 * The hub's detector list: loads its parts (and the number of its cards), deletes one, and sets
 * area modes, through the cloud.
 */
public class ArcSensorPresenterImpl<T extends ArcModeView> extends BasePresenter<T> implements ArcAreaModePresenter {
    private final Context context;
    private final AlarmPartModel partModel = new AlarmPartModel();
    private final DeviceSettingModel settingModel = new DeviceSettingModel();

    /**
     * The Context is kept for the LCBusinessHandler built on each request.
     */
    public ArcSensorPresenterImpl(Context context, T view) {
        super(view);
        this.context = context;
    }

    /** The parts go to the view, then the hub's card count; a failure shows the hub as offline. */
    @Override
    public void loadAlarmParts(final AreaAlarmPartListReq req) {
        partModel.getAlarmPartList(req, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                // The dialog is hidden on both outcomes.
                view.hideProgressDialog();
                if (msg.what == 1) {
                    view.showAlarmParts((List<AlarmPartEntity>) msg.obj);
                    // Chained here so the count is requested only once the parts have loaded.
                    loadCardCount(req);
                } else {
                    view.dismissModeDialog();
                }
            }
        });
    }

    private void loadCardCount(final AreaAlarmPartListReq req) {
        // The task returns the list's size, so the view gets a number rather than the cards. 15000
        // is passed as the timeout argument.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().listCards(req.getDeviceId(), req.getDevUser(),
                req.getDevPassword(), 15000).size(), (count, error) -> {
            // An error leaves the count that was shown before.
            if (mView.get() != null && error == null) {
                mView.get().showModeCode(count);
            }
        }));
    }

    /** A deleted part leaves the list at its position; a refused delete shows the failure. */
    @Override
    public void deleteAlarmPart(ArcDeleteAlarmPartReq req, final int position) {
        partModel.deleteAlarmPart(req, new DHBaseHandler<T>(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Success needs what 1 and a true obj. position comes from the caller and is
                // passed back unchanged.
                if (msg.what == 1 && (Boolean) msg.obj) {
                    mView.get().showModeIndex(position);
                } else {
                    mView.get().showModeError();
                }
            }
        });
    }

    /** The list shows the parts of all areas at once; one part is not looked up on its own. */
    @Override
    public void queryAlarmPart(String partId) {
    }

    @Override
    public void saveAreaMode(ArcDeviceAreaModeReq req) {
        // Saving and setting a mode take the same path.
        setAreaMode(req);
    }

    @Override
    public void setAreaMode(final ArcDeviceAreaModeReq req) {
        settingModel.setAreaMode(req, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                // Any other what is treated as no answer, so the failure callback can receive a
                // null answer.
                ArcSetModeBean answer = msg.what == 1 ? (ArcSetModeBean) msg.obj : null;
                // For example, an answer with arm result 2 goes to showModeFailure, whereas
                // ArcHomePresenter shows a countdown for it.
                if (answer != null && answer.getArmResult() == 0) {
                    view.showModeChanged(req, answer);
                } else {
                    view.showModeFailure(req, answer);
                }
            }
        });
    }
}
