package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract that drives a step sequence through start, next and cancel actions.
 */
public interface StepPresenter extends IBasePresenter {
    void cancel();

    void next();

    void start();
}
