/*
 * Presenter contract that reacts to back navigation and to the screen being shown.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface BackPresenter extends IBasePresenter {
    void onBack();

    void onShow();
}
