/*
 * Gathers play-module enums and small static helpers. They read the WindowInfo a player window
 * carries, look up its device and channel, build cover picture paths and play strings, check a
 * cloud device's abilities and online state, and post ActionEvents. Lookups run from a
 * WindowChannelInfo to its WindowInfo, then to the Device and its Channel. Each returns null when
 * a link in that chain is missing, rather than throwing.
 */
package com.mm.android.playmodule.helper;

import android.content.Context;
import android.os.Bundle;

import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DirectRTCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.playManagerInner.WindowChannelInfo;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import app.event.ActionEvent;
import app.manager.Providers;

/**
 * Play module enums and the helpers that post play actions on the EventBus.
 */
public class PlayHelper {
    /** The extend attribute of a player window that holds its WindowInfo. */
    public static final String WINDOW_INFO = "windowInfo";

    /** What a player window shows besides the video. */
    public enum WinState {
        NORMAL,
        REFRESH,
        REPLAY,
        SLEEP,
        PROGRESS,
        PLAYING,
        NONE
    }

    /** Window toolbar buttons that flash. */
    public enum FlashBtn {
        record
    }

    /**
     * The WindowInfo the player keeps for a window, null when it holds none.
     */
    public static WindowInfo getWindowInfo(WindowChannelInfo channelInfo) {
        if (channelInfo == null || channelInfo.extendAttributes == null) {
            return null;
        }
        // The cast assumes the attribute under WINDOW_INFO is a WindowInfo; any other type stored
        // there throws ClassCastException.
        WindowInfo info = (WindowInfo) channelInfo.extendAttributes.get(WINDOW_INFO);
        if (info != null) {
            // Links the info back to the channel info it was read from, every time it is read.
            info.setExtend(channelInfo);
        }
        return info;
    }

    /**
     * A PaaS (cloud platform) camera, as opposed to a device the app reaches directly.
     */
    public static boolean isPaasCamera(Camera camera, Context context) {
        return camera != null && !(camera instanceof DirectRTCamera) && !(camera instanceof DirectPBCamera);
    }

    public static Device getDevice(WindowInfo info) {
        return info == null ? null : info.getDevice();
    }

    /** The channel the window shows, null when its device has none of that number. */
    public static Channel getChannel(WindowInfo info) {
        if (info == null || info.getDevice() == null || info.getDevice().getChannelList() == null) {
            return null;
        }
        // The first channel with a matching number wins; if a list holds duplicate numbers, the
        // earliest is returned.
        for (Channel channel : info.getDevice().getChannelList()) {
            if (channel.getNum() == info.getChannelNum()) {
                return channel;
            }
        }
        return null;
    }

    /** The device type used in the cover picture's path. */
    public static int getDeviceType(Device device) {
        // -1 for a missing device, so a cover path can still be built, with -1 in its name.
        return device == null ? -1 : device.getType();
    }

    /**
     * The cover picture of a channel: the last picture of it saved in the thumbnail folder.
     */
    public static String getSnapshotPath(String deviceKey, int channelId, boolean cloud, int deviceType, String port) {
        // The name joins type, key, port and channel with underscores, with a cloud prefix when
        // cloud is set: type 3, key "K", port "80", channel 2 and cloud give getThumbPath() +
        // "cloud_3_K_80_2.jpg". A null key or port appears as "null".
        return SDCardUtil.getThumbPath() + (cloud ? "cloud_" : "") + deviceType + "_" + deviceKey + "_" + port + "_" + channelId + ".jpg";
    }

    /**
     * The cloud device with serial number deviceSn lists the ability (a local one, isLocal 1, is
     * not asked: it can do what its window offers).
     */
    public static boolean hasAbility(int windowIndex, String deviceSn, int isLocal, String ability, Object model) {
        // Local devices return true before any database lookup.
        if (isLocal == 1) {
            return true;
        }
        // Looks the device up by serial number in the account's device table on every call; an
        // unknown serial gives false.
        DeviceEntity device = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                Providers.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(deviceSn);
        return device != null && device.hasAbility(ability);
    }

    /** The cloud device is reachable (online). */
    public static boolean isTelnetOpen(DeviceEntity device) {
        // Online only when getIsOnline is "true" in any letter case; null or any other text counts
        // as offline.
        return device != null && "true".equalsIgnoreCase(device.getIsOnline());
    }

    public enum ScreenMode {
        port,
        land
    }

    public enum WindowMode {
        common,
        ptz,
        fisheye
    }

    public enum PlayMode {
        preview,
        playback,
        file
    }

    /**
     * Window split; count is the number of windows on one page.
     */
    public enum SpliteMode {
        one(1),
        four(4),
        nine(9),
        sixteen(16);

        private final int count;

        SpliteMode(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        /**
         * The smallest split holding count windows; sixteen for anything larger.
         */
        public static SpliteMode fromCount(int count) {
            // values() follows declaration order from one to sixteen, so the first mode at least
            // count is the smallest: 5 gives nine, 0 or a negative gives one, and 17 falls through
            // to sixteen.
            for (SpliteMode mode : values()) {
                if (count <= mode.count) {
                    return mode;
                }
            }
            return sixteen;
        }
    }

    public enum TalkMode {
        channel,
        device
    }

    /**
     * Where the play screen was opened from; push types come from a notification.
     */
    public enum PlayDeviceType {
        common,
        common_push,
        telrilor,
        telrilor_push,
        door,
        preview_nav
    }

    public enum PageChangeType {
        page_change,
        page_resume
    }

    /**
     * Posts an ActionEvent without extras.
     */
    public static void postEvent(String action) {
        new ActionEvent(action).notifyEvent();
    }

    /**
     * Same as postEvent.
     */
    public static void sendEvent(String action) {
        // Both names post the same way, so changing postEvent changes this one too.
        postEvent(action);
    }

    /**
     * Posts an ActionEvent carrying bundle.
     */
    public static void sendEventWithBundle(String action, Bundle bundle) {
        new ActionEvent(action, bundle).notifyEvent();
    }

    /**
     * Same as sendEventWithBundle.
     */
    public static void dispatchAction(String action, Bundle bundle) {
        // Both names post the same way, so changing sendEventWithBundle changes this one too.
        sendEventWithBundle(action, bundle);
    }

    /**
     * The play parameter string naming one channel, the fields joined by '$':
     * devCode$channel$online$shared$name with the flags as 1 or 0, e.g. "SN01$2$1$0$Gate".
     */
    public static String getPlayString(String devCode, int channel, boolean online, boolean shared, String name) {
        // A null name becomes an empty last field, but a null devCode appears as "null"; fields
        // are not escaped, so a '$' inside devCode or name yields extra fields.
        return devCode + "$" + channel + "$" + (online ? 1 : 0) + "$" + (shared ? 1 : 0) + "$" + (name == null ? "" : name);
    }
}
