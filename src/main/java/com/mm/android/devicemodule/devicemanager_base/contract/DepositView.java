/*
 * Extends IBaseView with a getter for a DeviceDepositBean, an Intent handler, a ShareFriendInfo
 * setter and callbacks for an error message, an empty state and deposit details.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DepositView extends IBaseView {
    /**
     * The returned type comes from the mvp.presenter package, so this view contract depends on
     * that package.
     */
    DeviceDepositBean getDeviceDepositBean();

    void handleIntent(Intent intent);

    void setShareFriendInfo(ShareFriendInfo friendInfo);

    void showDepositError(String errorMsg);

    void showDepositEmpty();

    void showDepositInfo(int type, String devName, String devPic, String devSn);
}
