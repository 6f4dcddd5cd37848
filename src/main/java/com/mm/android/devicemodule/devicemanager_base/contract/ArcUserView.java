/*
 * View contract for user and card lists. It receives card lists, user id strings and user beans,
 * plus three no-argument calls for the loading, hidden and empty states.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcUserView extends IBaseView {
    void showCards(List<ArcCardBean> data);

    void showUserLoading();

    void showUserIds(List<String> userIds);

    void hideUserList();

    void showUserEmpty();

    void showUsers(List<ArcUserBean> data);
}
