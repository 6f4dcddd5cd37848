/*
 * Holds the list of accounts a device is shared with, which starts empty, together with counts of
 * shares allowed and left and a share count kept as text.
 */
package com.mm.android.mobilecommon.entity.share;

import java.util.ArrayList;
import java.util.List;

/** The accounts a device is shared with. */
public class DeviceShareInfo {
    private List<ShareFriendInfo> shareFriendInfolist = new ArrayList<>();

    public List<ShareFriendInfo> getShareFriendInfolist() { return shareFriendInfolist; }
    /**
     * Stores the list as given; passing null replaces the empty default.
     */
    public void setShareFriendInfolist(List<ShareFriendInfo> list) { this.shareFriendInfolist = list; }
    private int allowShareCount;
    public void setAllowShareCount(int allowShareCount) { this.allowShareCount = allowShareCount; }
    private int leftShareCount;
    public void setLeftShareCount(int leftShareCount) { this.leftShareCount = leftShareCount; }
    private String shareCount;
    public void setShareCount(String shareCount) { this.shareCount = shareCount; }
}
