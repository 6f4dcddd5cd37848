/*
 * Presenter contract for the friends a device is shared with: it holds the Device, several friend
 * lists and a selected friend, and has add, remove and update calls.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ShareFriendPresenter extends IBasePresenter {
    void addShareFriend(ShareFriendInfo friendInfo);

    Device getDevice();

    ArrayList<ShareFriendInfo> getFriendCandidates();

    ArrayList<ShareFriendInfo> getFriendsList();

    ShareFriendInfo getSelectedFriend();

    ArrayList<ShareFriendInfo> getShareFriends();

    void removeShareFriend(ShareFriendInfo friendInfo);

    void setFriendsEnabled(boolean enabled);

    /**
     * The update takes a separate String id alongside the friend info.
     */
    void updateShareFriend(ShareFriendInfo friendInfo, String id);
}
