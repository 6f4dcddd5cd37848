/*
 * View contract that shows share friends and friend candidates as separate lists, with calls to
 * set visibility and to hide.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareFriendView extends IBaseView {

    void hideShareFriends();

    void setFriendsVisible(boolean visible);

    void showFriendCandidates(List<ShareFriendInfo> list);

    void showShareFriends(List<ShareFriendInfo> list);
}
