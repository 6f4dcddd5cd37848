/*
 * View contract for a connection flow: a waiting indicator on and off, result and error calls that
 * carry a message, and a tip.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ConnectView extends IBaseView {
    void showWaiting();

    void hideWaiting();

    void showCopyResult(String message);

    void showConnectError(String message);

    void showConnectTip();
}
