/*
 * Presenter contract for device sharing. It returns the current friend, the friend list and the
 * shared Device, and reports whether friends exist. It also accepts share, cancel, remove and
 * enable calls.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface SharePresenter extends IBasePresenter {
    ShareFriendInfo getShareFriend();

    void setShareEnabled(boolean isEnable);

    /**
     * Needs an Android Context plus a room name and a ShareInfo.
     */
    void shareToFriend(String roomName, Context context, ShareInfo shareInfo);

    void cancelShare();

    void removeShareFriend(ShareFriendInfo shareFriendInfo);

    Device getShareDevice();

    boolean hasShareFriends();

    ArrayList<ShareFriendInfo> getShareFriends();
}
