/*
 * View contract that combines loading show and hide hooks with display of an information message.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MessageLoadingView extends IBaseView {
    void hideLoading();

    void showLoading();

    void showMessage(String information);
}
