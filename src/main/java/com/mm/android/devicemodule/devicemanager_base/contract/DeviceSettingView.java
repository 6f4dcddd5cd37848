/*
 * Extends IBaseView with void callbacks that push String messages, a name with an int status, an
 * int progress and an int error code.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceSettingView extends IBaseView {
    void showMessage(String message);

    void showNameError(String message);

    void showPartStatus(String name, int status);

    void showProgress(int progress);

    void showTip(String tip);

    void showWarning(String warning);

    void showErrorCode(int errorCode);
}
