/*
 * Base class for play-control presenters: it implements every PlayControlListener callback with an
 * empty body, so a subclass overrides only the events it handles. It holds what those handlers
 * share: a weak reference to the view, the PlayController delegate, the device model, an outer
 * IBasePresenter, a Handler and the application context taken from Providers.
 */
package app.play.control;

import android.content.Context;
import android.os.Handler;

import app.playcontrol.PlayControlListener;
import app.play.model.DeviceModel;
import app.manager.Providers;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;

import java.lang.ref.WeakReference;
import java.util.Date;

public class BasePresenter2<T extends IBaseView, M extends DeviceModel> implements PlayControlListener {
    /**
     * Weak so the presenter does not keep the view alive; get() may return null once the view is
     * collected, so callers must check it.
     */
    protected WeakReference<T> viewRef;
    Context context;
    protected PlayController delegate;
    protected M model;
    IBasePresenter presenter;
    Handler handler;

    /**
     * Package-private, so only classes in app.play.control, including subclasses here, can call
     * it.
     */
    BasePresenter2(WeakReference<T> viewRef,IBasePresenter presenter, PlayController delegate, M model) {
        this.delegate = delegate;
        this.model = model;
        // The no-argument Handler constructor binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one, such as the main thread, or it throws.
        handler=new Handler();
        // Uses the application context rather than an activity context, which suits a presenter
        // that may outlive a screen.
        context= Providers.getAppProvider().getAppContext();
        this.viewRef=viewRef;
        this.presenter=presenter;
    }

    /**
     * Empty by default, like every callback below; a subclass overrides only those it needs.
     */
    @Override
    public void onWindowUpdated(WindowInfo windowInfo, boolean isExit) {

    }

    @Override
    public void onStateChanged(int index) {

    }

    @Override
    public void onDeviceSelected(Device device, int channelId, int windowIndex, int otherChannel, String sn) {

    }

    @Override
    public void onChannelChanged(int channelId, boolean isMainChannel, int windowIndex, boolean isDoorChannel) {

    }

    @Override
    public void onPtzOperation(PTZDispatcher.PtzOperationType operate, boolean started, WindowInfo windowInfo, boolean isPtz2) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onOpenUrl(String deviceId, int channelId, Context context) {

    }

    @Override
    public void onWindowFocus(int windowIndex, WindowInfo windowInfo) {

    }

    @Override
    public void onRecordQuery(int windowIndex, Date beginTime, Date endTime, int recordType, int playerType) {

    }

    @Override
    public void onPtzOperationDone(PTZDispatcher.PtzOperationType operate, boolean started, WindowInfo windowInfo, boolean isPtz2) {

    }
}
