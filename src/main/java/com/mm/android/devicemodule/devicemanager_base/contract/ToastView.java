/*
 * View contract for short feedback: plain, success, failure and tip messages, a detail call with
 * two strings, and a dialog hide.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ToastView extends IBaseView {
    void showMessage(String msg);

    void showSuccessTip(String message);

    void showFailure(String message);

    void hideDialog();

    void showDetail(String resetPwMsg, String msg);

    void showTip(String shortNotCloudTip);
}
