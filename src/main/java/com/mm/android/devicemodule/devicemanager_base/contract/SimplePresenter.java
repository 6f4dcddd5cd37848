/*
 * Extends IBasePresenter with void calls to load, submit, cancel, send a code and validate input.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimplePresenter extends IBasePresenter {
    void cancelRequest();

    void loadInfo();

    void sendCode(String code);

    void submitForm();

    void validateInput(String input);
}
