/*
 * Takes the same arguments as the presenter call, but returns the result directly and may throw
 * BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.contract.arc;

import com.mm.android.mobilecommon.exception.BusinessException;

/** Sends a part's operation mode to its hub; true when the hub took it. */
public interface ArcOperateModeModel {
    boolean updateOperationMode(String sn, String userName, String password, String partSn, String mode) throws BusinessException;
}
