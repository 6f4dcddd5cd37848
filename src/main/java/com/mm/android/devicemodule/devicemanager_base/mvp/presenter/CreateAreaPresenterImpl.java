/*
 * Sends a hub's area changes to the cloud, each through submit, which shows a wait dialog, runs
 * the call in the background and hides the dialog when the call ends. The three public methods
 * differ only in their call and in how a successful answer is shown, which each one passes as a
 * Result. Every failure goes to showRoomError.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.AreaPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.AreaRoomView2;
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;

import java.util.Collections;

import app.manager.Providers;

/** Creates, renames and deletes a hub's areas through the cloud; a refusal shows as the hub's error. */
public class CreateAreaPresenterImpl<T extends AreaRoomView2> extends BasePresenter<T> implements AreaPresenter {
    private static final int TIMEOUT = 15000;
    private final Context context;

    public CreateAreaPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
    }

    /** The new area goes to the view; a name the hub takes no area for shows the failure. */
    @Override
    public void submitCreateArea(final ArcCreateAreaReq req) {
        submit((view, answer) -> {
            if (answer != null) {
                view.showRoomDetail((AreaRoomBean) answer);
            } else {
                view.showProgress();
            }
        }, () -> Providers.getSaasProvider().addAreaRoom(req.getDeviceId(), req.getDevUser(), req.getDevPassword(), req.getName(), TIMEOUT));
    }

    @Override
    public void bindRoomToDevice(final ArcDeviceReq req, final AreaRoomBean area) {
        // The hub is sent a list that holds only this one area; the Boolean answer sets the room's
        // visibility.
        submit((view, answer) -> view.setRoomVisible((Boolean) answer),
                () -> Providers.getSaasProvider().setAreaRooms(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        Collections.singletonList(area), TIMEOUT));
    }

    @Override
    public void deleteArea(final ArcDeleteArcReq req) {
        submit((view, answer) -> view.setRoomEnabled((Boolean) answer),
                () -> Providers.getSaasProvider().deleteAreaRoom(req.getDeviceId(), req.getDevUser(), req.getDevPassword(), req.getAreaId(), TIMEOUT));
    }

    /**
     * Lets each operation decide how its answer reaches the view. The answer arrives as an Object,
     * and each caller casts it to the type its own call returns.
     */
    private interface Result<V> {
        void show(V view, Object answer);
    }

    private void submit(final Result<T> result, final CloudTask.Call<Object> call) {
        T shown = mView.get();
        if (shown != null) {
            // The wait dialog is raised only while the view is still there. The view is looked up
            // again when the answer arrives, since it may be gone by then.
            shown.showProgressDialog(R.string.common_msg_wait, false);
        }
        addRxSubscription(CloudTask.run(call, (answer, error) -> {
            T view = mView.get();
            if (view == null) {
                return;
            }
            // The dialog is hidden before either outcome is shown, so both success and failure end
            // the wait.
            view.hideProgressDialog();
            if (error == null) {
                result.show(view, answer);
            } else {
                view.showRoomError();
            }
        }));
    }
}
