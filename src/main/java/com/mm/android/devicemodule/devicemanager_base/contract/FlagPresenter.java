/*
 * Extends IBasePresenter with one void setter for a boolean flag.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface FlagPresenter extends IBasePresenter {
    void setFlag(boolean flag);
}
