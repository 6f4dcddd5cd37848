package com.mm.android.playmodule.helper;

import android.os.Bundle;

import app.event.ActionEvent;

/**
 * Play module enums and the helpers that post play actions on the EventBus.
 */
public class PlayHelper {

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
        playback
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
        sendEventWithBundle(action, bundle);
    }

    /**
     * The play parameter string naming one channel, the fields joined by '$':
     * devCode$channel$online$shared$name with the flags as 1 or 0, e.g. "SN01$2$1$0$Gate".
     */
    public static String getPlayString(String devCode, int channel, boolean online, boolean shared, String name) {
        return devCode + "$" + channel + "$" + (online ? 1 : 0) + "$" + (shared ? 1 : 0) + "$" + (name == null ? "" : name);
    }
}
