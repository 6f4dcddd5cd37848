package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract with a single hook that is called when the screen resumes.
 */
public interface ResumePresenter extends IBasePresenter {
    void onResume();
}
