/*
 * View contract with one pair of show and hide hooks for a loading indicator.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LoadingView extends IBaseView {
    void hideLoading();

    void showLoading();
}
