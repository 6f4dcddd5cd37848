package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract that shows either a loading state or a given integer step.
 */
public interface StepView  extends IBaseView {
    void showLoading();

    void showStep(int ds_init_step_second);
}
