/*
 * Extends IBasePresenter with one argument-free void call that reloads data.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ReloadPresenter extends IBasePresenter {
    void reloadData();
}
