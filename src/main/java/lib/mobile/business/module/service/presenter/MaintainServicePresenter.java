/*
 * Runs the maintain-service request on a new thread and hands the result to the view on the main
 * looper. requestMaintainServiceInfo makes the blocking provider call off the UI thread and turns
 * a BusinessException into a null result. It then posts one Runnable that checks the view, hides
 * its progress dialog and calls exactly one of the success or failure methods.
 */
package lib.mobile.business.module.service.presenter;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import lib.mobile.business.module.service.contract.IMaintainServicePresenter;
import lib.mobile.business.module.service.contract.IMaintainServiceView;

/**
 * Fetches the maintain-service list from the cloud on a worker thread and reports it on the main
 * thread. The progress dialog is hidden on both outcomes; nothing is reported once the view is
 * gone.
 */
public class MaintainServicePresenter extends BasePresenter<IMaintainServiceView> implements IMaintainServicePresenter {
    /**
     * Passed to listMaintainServices as its time-limit argument on every request.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Bound to the main looper, so the posted result always runs on the UI thread, whatever thread
     * made the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MaintainServicePresenter(IMaintainServiceView view) {
        super(view);
    }

    @Override
    public void requestMaintainServiceInfo() {
        // Each call starts its own thread. Two quick calls run two requests and post two results,
        // and nothing cancels the first.
        new Thread(() -> {
            List<MaintainServiceInfo> result;
            try {
                result = Providers.getSaasProvider().listMaintainServices(TIMEOUT_MS);
            } catch (BusinessException e) {
                // A BusinessException and a null list from the provider end the same way, in
                // onGetMaintainServiceFailed.
                result = null;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            final List<MaintainServiceInfo> datas = result;
            mainHandler.post(() -> {
                IMaintainServiceView view = mView.get();
                // Checked on the main thread when the result is delivered, not when the request
                // starts, because the view can close while the request is running.
                if (view == null || !view.isViewActive()) {
                    return;
                }
                // Reached only for a live view, so the dialog of a view that has closed is not
                // touched.
                view.hideProgressDialog();
                if (datas == null) {
                    view.onGetMaintainServiceFailed();
                } else {
                    // The view gets its own copy, so later changes to the provider's list do not
                    // reach it.
                    view.onGetMaintainServiceSuccess(new ArrayList<>(datas));
                }
            });
        }).start();
    }
}
