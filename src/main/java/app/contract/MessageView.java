/*
 * View contract with a single hook that displays a message string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MessageView extends IBaseView {
    void showMessage(String message);
}
