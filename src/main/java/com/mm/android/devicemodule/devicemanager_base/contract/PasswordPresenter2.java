/*
 * Presenter contract for a password form: submit, clear and reset, two single-password checks, a
 * username setter, and a change that takes two passwords.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PasswordPresenter2 extends IBasePresenter {
    void submitForm();

    void checkPassword(String password);

    void clearForm();

    void resetPassword();

    void verifyPassword(String password);

    void setUsername(String trim);

    /**
     * Takes the old password and a second password string.
     */
    void changePassword(String oldPass, String conPass);
}
