// Stand-in for the cloud's device sharing (a server that can't be had): for each device, by serial
// number, the accounts it is shared with and its deposits to maintenance companies (a share to the
// company's account), kept in memory in the order they were made. Cancelling the share of one
// account leaves the others.
package app.cloud.standin;

import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShareStore {
    /** BusinessException code for a cancel of a share the device has not got. */
    static final int NO_SUCH_SHARE = 3016;
    private static final Map<String, List<ShareFriendInfo>> SHARES = new HashMap<>();

    /** Shares the device with share's account (a company's, with its details, for a deposit). */
    public static synchronized void share(String deviceSN, ShareFriendInfo share) {
        SHARES.computeIfAbsent(deviceSN, k -> new ArrayList<>()).add(share);
    }

    static synchronized DeviceShareInfo sharesOf(String deviceSN) {
        DeviceShareInfo info = new DeviceShareInfo();
        info.setShareFriendInfolist(new ArrayList<>(SHARES.getOrDefault(deviceSN, new ArrayList<>())));
        return info;
    }

    static synchronized boolean cancel(String deviceSN, String account) throws BusinessException {
        List<ShareFriendInfo> shares = SHARES.getOrDefault(deviceSN, new ArrayList<>());
        if (!shares.removeIf(share -> account.equals(share.getAccount()))) {
            throw new BusinessException(NO_SUCH_SHARE);
        }
        return true;
    }

    private ShareStore() {
    }
}
