/*
 * Presenter contract with a single no-argument call that returns nothing.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DataClearPresenter extends IBasePresenter {
    void clearData();
}
