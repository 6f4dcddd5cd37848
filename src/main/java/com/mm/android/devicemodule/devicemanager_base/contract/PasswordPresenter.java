/*
 * Extends IBasePresenter with one void call that submits a password String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PasswordPresenter extends IBasePresenter {
    void submitPassword(String password);
}
