/*
 * View contract for dialog screens: it shows or hides a dialog, displays title, hint, address and
 * phone text, and switches among several result and prompt states.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DialogView extends IBaseView {
    void hideDialog();

    void showAddress(String address);

    void showCancel();

    void showDialog();

    void showEmpty();

    void showError();

    void showFailure();

    void showHint(String hint);

    void showNotice();

    void showPhone(String phone);

    void showPicker();

    void showRetry();

    void showSuccess();

    void showTitle(String title);
}
