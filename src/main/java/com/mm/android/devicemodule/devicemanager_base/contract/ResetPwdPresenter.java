/*
 * Extends IBasePresenter with three void calls: reset with a NetSDKResetDevicePwdBean and two
 * Strings, reset with the bean and a code, and verify three Strings.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ResetPwdPresenter extends IBasePresenter {
    void resetPassword(NetSDKResetDevicePwdBean netSDKResetDevicePwdBean, String first, String second);

    void resetPasswordWithCode(NetSDKResetDevicePwdBean netSDKResetDevicePwdBean, String code);

    void verifyResetInfo(String first, String second, String third);
}
