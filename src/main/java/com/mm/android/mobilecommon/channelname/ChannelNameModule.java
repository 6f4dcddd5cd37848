/*
 * Singleton that asks the NetSDK for all channel names of a logged-in device and copies the ones
 * matching the channel index into the caller's list.
 */
package com.mm.android.mobilecommon.channelname;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.login.LoginHandle;

import java.util.List;

/** Reads the channel names of a device the phone is logged in to. */
public class ChannelNameModule {
    private static final ChannelNameModule INSTANCE = new ChannelNameModule();

    public static ChannelNameModule instance() {
        return INSTANCE;
    }

    /**
     * Adds the device's channel names (all of them for channel -1, else that one) to names; 0 on
     * success, else the SDK's error code.
     */
    public int getChannelNames(LoginHandle loginHandle, int channel, List<String> names) {
        String[] all = INetSDK.QueryChannelName(loginHandle.handle);
        // A null array means the query failed; names is then left unchanged and the SDK's last
        // error is returned.
        if (all == null) {
            return INetSDK.GetLastError();
        }
        for (int i = 0; i < all.length; i++) {
            // Index i is the channel number. Channel 2 on a device with 4 names adds only the
            // third name, and a channel past the end adds nothing but still returns 0.
            if (channel == -1 || channel == i) {
                names.add(all[i]);
            }
        }
        return 0;
    }
}
