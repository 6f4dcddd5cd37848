/*
 * Extends IBasePresenter with one argument-free void call that clears area state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ClearPresenter extends IBasePresenter {
    void clearAreaState();
}
