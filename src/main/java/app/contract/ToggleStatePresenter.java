package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract that toggles a state and reports whether it is enabled.
 */
public interface ToggleStatePresenter extends IBasePresenter {
    boolean isEnabled();

    void toggle();
}
