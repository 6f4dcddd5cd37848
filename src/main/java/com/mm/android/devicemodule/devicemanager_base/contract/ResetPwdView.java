/*
 * Extends IBaseView with callbacks for reset success, failure, an error message, and a result that
 * carries the NetSDKResetDevicePwdBean with a message.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResetPwdView extends IBaseView {
    void showResetError(String msg);

    void showResetFailure();

    void showResetResult(NetSDKResetDevicePwdBean resetBean, String msg);

    void showResetSuccess();
}
