package com.mm.android.mobilecommon.entity.share;

import java.util.ArrayList;
import java.util.List;

/** The accounts a device is shared with. */
public class DeviceShareInfo {
    private List<ShareFriendInfo> shareFriendInfolist = new ArrayList<>();

    public List<ShareFriendInfo> getShareFriendInfolist() { return shareFriendInfolist; }
    public void setShareFriendInfolist(List<ShareFriendInfo> list) { this.shareFriendInfolist = list; }
}
