/*
 * View contract for a list of ArcUserBean entries, with separate calls for the count, the empty
 * state and the list itself.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcUserListView extends IBaseView {

    void showArcUserCount(int count);

    void showArcUserEmpty();

    void showArcUserList(List<ArcUserBean> list);
}
