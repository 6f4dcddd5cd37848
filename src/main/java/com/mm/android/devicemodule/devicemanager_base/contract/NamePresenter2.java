/*
 * Presenter contract with a boolean name check and a void one. Each takes a string parameter named
 * trim.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NamePresenter2 extends IBasePresenter {
    boolean isValidName(String trim);

    void checkName(String trim);
}
