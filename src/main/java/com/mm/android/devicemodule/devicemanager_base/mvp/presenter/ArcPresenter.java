/*
 * Presenter for the parts of a hub area. Both requests go through AlarmPartModel, whose handler
 * callbacks carry what 1 and the data on success. The list result shows or hides the parts. A
 * delete reports the removed position back so the view can drop that row.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.AlarmPartPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.AlarmPartView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmPartModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

/** The parts of one area of a hub: loads them and deletes one, through the cloud. */
public class ArcPresenter<T extends AlarmPartView> extends BasePresenter<T> implements AlarmPartPresenter {
    private final Context context;
    private final AlarmPartModel model = new AlarmPartModel();

    /**
     * The Context is kept for the LCBusinessHandler built on each request.
     */
    public ArcPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /** A failed load shows the empty list with a failure tip. */
    @Override
    public void requestAlarmParts(AreaAlarmPartListReq req) {
        model.getAlarmPartList(req, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                // The dialog is hidden on both outcomes, before the list is shown or hidden.
                view.hideProgressDialog();
                if (msg.what == 1) {
                    // On what 1, obj is cast to the part list without a check.
                    view.showAlarmParts((List<AlarmPartEntity>) msg.obj);
                } else {
                    view.hideAlarmParts();
                }
            }
        });
    }

    @Override
    public void deleteAlarmPart(ArcDeleteAlarmPartReq req, final int position) {
        // The handler is built on the view reference, and the callback reads the view from mView.
        model.deleteAlarmPart(req, new DHBaseHandler<T>(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Success needs what 1 and a true obj. For example, what 1 with false shows the
                // toast, and position is passed back only on success.
                if (msg.what == 1 && (Boolean) msg.obj) {
                    mView.get().showAlarmPartCount(position);
                } else {
                    mView.get().showToastInfo(R.string.device_function_control_failed);
                }
            }
        });
    }
}
