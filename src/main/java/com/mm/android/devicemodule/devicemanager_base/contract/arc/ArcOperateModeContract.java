/*
 * Takes the hub's serial and login, the part's serial and the mode. It returns nothing, so success
 * is reported separately.
 */
package com.mm.android.devicemodule.devicemanager_base.contract.arc;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Sets the operation mode ("Panic" or "Control") of a hub's button part. */
public interface ArcOperateModeContract extends IBasePresenter {
    void updateOperationMode(String sn, String userName, String password, String partSn, String mode);
}
