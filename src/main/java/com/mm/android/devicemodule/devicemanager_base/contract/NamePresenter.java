/*
 * Extends IBasePresenter with one void call that submits a name String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NamePresenter extends IBasePresenter {
    void submitName(String name);
}
