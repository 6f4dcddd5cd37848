/*
 * View contract with two outcomes for arc users: an empty state, or a list of ArcUserBean to
 * display.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcUserView2 extends IBaseView {
    void showArcEmpty();

    void showArcUsers(List<ArcUserBean> users);
}
