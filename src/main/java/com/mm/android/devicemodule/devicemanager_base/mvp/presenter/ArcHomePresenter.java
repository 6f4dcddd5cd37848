/*
 * Presenter for a hub's home screen. Mode requests go through DeviceSettingModel, and its
 * handler's what 1 carries an ArcSetModeBean that showAnswer routes to the view by its arm result.
 * The emergency alarm and the authorization calls go straight to the cloud provider through
 * CloudTask. deviceSn records the hub of the last mode request or alarm and makes isAreaValid
 * true. Nothing here clears deviceSn.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.AreaModePresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ModeView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSettingModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;

import app.manager.Providers;

/**
 * The alarm hub home's presenter: arms, home-arms and disarms the hub's areas through the cloud
 * (a delayed arm shows the hub's countdown, zones that keep an area from arming offer a forced
 * arm), sets off the emergency alarm, and shows and cancels the installer's authorization.
 */
public class ArcHomePresenter<T extends ModeView> extends BasePresenter<T> implements AreaModePresenter {
    /**
     * Passed as the timeout argument to the three CloudTask calls.
     */
    private static final int TIMEOUT = 15000;
    private final Context context;
    private final DeviceSettingModel model = new DeviceSettingModel();
    /** The hub of the last request; a hub's empty answer is worth a failure tip. */
    private String deviceSn;

    public ArcHomePresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void addAreaMode(final ArcDeviceAreaModeReq req) {
        // Recorded before the request, so isAreaValid turns true even when the request fails.
        deviceSn = req.getDeviceId();
        model.setAreaMode(req, new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                // Any what other than 1 dismisses the mode UI without reading obj.
                if (msg.what != 1) {
                    view.dismissMode();
                    return;
                }
                showAnswer(view, req, (ArcSetModeBean) msg.obj);
            }
        });
    }

    /** The countdown's Query: the same request, whose answer is shown the same way. */
    @Override
    public void setAreaModeValue(ArcDeviceAreaModeReq req) {
        // A null request is ignored. Any other request takes the addAreaMode path, which includes
        // updating deviceSn.
        if (req != null) {
            addAreaMode(req);
        }
    }

    /**
     * 0: done, the areas take the mode (a Query's 0 only says no countdown runs, so it changes no
     * area); 1 or 3: zones or faults to show (a forced arm is offered);
     * 2: the hub counts down its delay (only shown for a Delayed request); else refused.
     */
    private void showAnswer(T view, ArcDeviceAreaModeReq req, ArcSetModeBean answer) {
        // A what 1 message with no answer shows the requested mode as unset, with no details.
        if (answer == null) {
            view.showModeSetting(req.getMode(), null);
            return;
        }
        switch (answer.getArmResult()) {
            case 0:
                // For example, a Delayed arm answered 0 calls showModeList, while a Query answered
                // 0 shows nothing.
                if (!"Query".equalsIgnoreCase(req.getArmOperate())) {
                    view.showModeList(req.getMode(), req.getRoomIds(), req.getArmOperate());
                }
                break;
            case 1:
            case 3:
                view.updateMode(req.getMode(), answer);
                break;
            case 2:
                // An answer of 2 to any other operate value shows nothing.
                if ("Delayed".equalsIgnoreCase(req.getArmOperate())) {
                    view.showModeProgress(answer.getDelayTime(), req);
                }
                break;
            // Any result outside 0 to 3, such as 4 or -1, goes to showModeSetting together with
            // the answer.
            default:
                view.showModeSetting(req.getMode(), answer);
        }
    }

    /** Sets off the hub's emergency alarm in the user's name (first, second, third: sn, user, password). */
    @Override
    public void createArea(final String sn, final String user, final String password, final String name) {
        // Recorded before the call, as in addAreaMode.
        deviceSn = sn;
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().triggerAlarm(sn, user, password, name, TIMEOUT),
                (sent, error) -> {
                    T view = mView.get();
                    if (view != null) {
                        // An error and a false answer both count as failed. The text and the icon
                        // are chosen by the same flag.
                        boolean ok = error == null && sent;
                        view.showModeCount(ok ? R.string.arc_emergency_alarm_sent : R.string.arc_emergency_alarm_failed,
                                ok ? R.drawable.telrilor_body_sos_n : R.drawable.devicemanager_adddevice_general_fail_n);
                    }
                }));
    }

    @Override
    public boolean isAreaValid() {
        // True after the first addAreaMode, setAreaModeValue or createArea call. removeArea and
        // setAreaName leave it alone.
        return deviceSn != null;
    }

    /** Cancels the installer's authorization of the hub, then hides its tip. */
    @Override
    public void removeArea(final String sn) {
        // The empty string is passed as the second argument.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().removeDeviceAccess(sn, "", TIMEOUT),
                (cancelled, error) -> {
                    T view = mView.get();
                    // Without a view nothing is shown. With a view, any error or false answer
                    // shows the control-failed toast.
                    if (view != null && error == null && cancelled) {
                        view.showModeName("", View.GONE);
                    } else if (view != null) {
                        view.showToastInfo(R.string.device_function_control_failed);
                    }
                }));
    }

    /** Reads the installer's authorization of the hub: its time left is shown, none hides the tip. */
    @Override
    public void setAreaName(final String sn) {
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().getDeviceStatusText(sn, TIMEOUT),
                (left, error) -> {
                    T view = mView.get();
                    if (view != null && error == null) {
                        // A null or empty text hides the tip with GONE. An error leaves the tip as
                        // it was.
                        view.showModeName(left, TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
                    }
                }));
    }
}
