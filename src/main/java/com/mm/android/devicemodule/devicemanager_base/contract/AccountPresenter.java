/*
 * Presenter contract with two void calls: one takes operator and account strings, the other takes
 * nothing.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AccountPresenter extends IBasePresenter {
    void saveAccount(String operator, String account);

    void clearAccount();
}
