/*
 * An immutable pairing of a serial number with share info, both set once in the constructor. The
 * ShareFriendInfo object is kept as it was passed in.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;

/** One share of a device: the device's serial number and the account or company it is shared with. */
public class ShareItem {
    private final String deviceSN;
    private final ShareFriendInfo share;

    public ShareItem(String deviceSN, ShareFriendInfo share) {
        this.deviceSN = deviceSN;
        this.share = share;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public ShareFriendInfo getShare() {
        return share;
    }
}
