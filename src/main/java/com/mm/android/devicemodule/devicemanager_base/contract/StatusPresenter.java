/*
 * Presenter contract with one call that queries status for a user string.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface StatusPresenter extends IBasePresenter {

        void queryStatus(String user);

}
