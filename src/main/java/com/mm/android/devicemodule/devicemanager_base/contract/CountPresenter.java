/*
 * Extends IBasePresenter with a reset call and a setter that takes a count and a total as two
 * ints.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CountPresenter extends IBasePresenter {
    void resetCount();

    void setCount(int count, int total);
}
