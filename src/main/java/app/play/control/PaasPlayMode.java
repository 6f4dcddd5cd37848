/*
 * A play mode that overrides only byP2p, so its devices are reached by serial number through the
 * cloud; everything else comes from DevicePlayMode.
 */
package app.play.control;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.lang.ref.WeakReference;

import app.play.model.DeviceModel;

/**
 * Play mode of the cloud platform's (PaaS) devices, reached by serial number through the cloud.
 */
public class PaasPlayMode<T extends IBaseView, M extends DeviceModel> extends DevicePlayMode<T, M> {

    PaasPlayMode(WeakReference<T> viewRef, IBasePresenter presenter, PlayController delegate, M model) {
        super(viewRef, presenter, delegate, model);
    }

    @Override
    boolean byP2p() {
        // Always true, whatever the model or device.
        return true;
    }
}
