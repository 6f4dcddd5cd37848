package com.mm.android.mobilecommon.entity.share;

/** One account a device is shared with, and the share type ("1" private). */
public class ShareFriendInfo {
    private String shareType;

    public String getShareType() { return shareType; }
    public void setShareType(String shareType) { this.shareType = shareType; }
}
