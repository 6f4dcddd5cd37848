/*
 * View contract with a single hook that displays an error message string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ErrorMessageView extends IBaseView {
    void showMessage(String message);
}
