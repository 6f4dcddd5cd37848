/*
 * Presenter contract with two calls: select an action by int index, and run an action.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceActionPresenter3 extends IBasePresenter {
    void runAction();

    void selectAction(int index);
}
