/*
 * Concrete DevicePlayMode whose record queries go by the device's address rather than by serial
 * number through the cloud.
 */
package app.play.control;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.lang.ref.WeakReference;

import app.play.model.DeviceModel;

/**
 * Play mode of the devices the app reaches by their address and port.
 */
public class CommonPlayMode<T extends IBaseView, M extends DeviceModel> extends DevicePlayMode<T, M> {

    CommonPlayMode(WeakReference<T> viewRef, IBasePresenter presenter, PlayController delegate, M model) {
        super(viewRef, presenter, delegate, model);
    }

    /**
     * Returning false makes every queryRecordFiles call pass byP2p = false.
     */
    @Override
    boolean byP2p() {
        return false;
    }
}
