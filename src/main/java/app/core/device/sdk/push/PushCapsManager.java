/*
 * Keeps one shared instance that asks a logged-in device for its mobile pusher capabilities
 * through INetSDK. The caller passes the handle from an earlier login. Each call builds a fresh
 * input and output struct, passes 5000 as the wait argument, and returns the output struct after
 * the SDK has filled it.
 */
package app.core.device.sdk.push;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_GET_MOBILE_PUSHER_CAPS;
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS;

/**
 * Asks a logged-in device for its mobile pusher capabilities.
 */
public class PushCapsManager {
    private static final PushCapsManager INSTANCE = new PushCapsManager();

    public static PushCapsManager instance() {
        return INSTANCE;
    }

    /** The device's caps; bVTOPushErrorCode tells whether the device answered the query. */
    public NET_OUT_GET_MOBILE_PUSHER_CAPS getMobilePusherCaps(long loginHandle) {
        NET_OUT_GET_MOBILE_PUSHER_CAPS caps = new NET_OUT_GET_MOBILE_PUSHER_CAPS();
        caps.bVTOPushErrorCode = INetSDK.GetMobilePusherCaps(loginHandle, new NET_IN_GET_MOBILE_PUSHER_CAPS(), caps, 5000);
        return caps;
    }
}
