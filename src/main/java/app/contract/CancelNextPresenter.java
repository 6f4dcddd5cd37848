/*
 * Presenter contract that offers two actions, cancel and next, on top of the common base
 * presenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CancelNextPresenter extends IBasePresenter {
    void cancel();

    void next();
}
