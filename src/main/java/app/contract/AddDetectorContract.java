/*
 * Presenter half of detector adding, paired with AddDetectorView. The two boolean queries answer
 * synchronously, whereas checkAreaRooms returns nothing, so its outcome can only arrive through
 * view callbacks.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Adding a detector to an alarm hub: whether a hub is chosen, whether it holds all the detectors
 * it can, and the check of its areas that starts the pairing.
 */
public interface AddDetectorContract extends IBasePresenter {
    boolean isDetectorLimitReached();

    boolean hasDevice();

    void checkAreaRooms();
}
