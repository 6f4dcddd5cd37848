/*
 * Converts dp to pixels, reads screen and status-bar sizes and app metadata, and throttles taps.
 * The two click guards keep separate static timestamps on the elapsed-realtime clock, which
 * wall-clock changes do not move, so calls to one never affect the other. Both guards are
 * synchronized because taps from many views share those fields. getVisibleFragment scans the
 * support fragment list from its end.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * Size conversions and double-click guards for the UI.
 */
public class UIUtils {
    private static final long FAST_CLICK_INTERVAL = 500L;
    private static final long FAST_DOUBLE_CLICK_INTERVAL = 800L;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.625 is 26.25,
        // giving 26, and 1 dp at 1.5 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }

    /** Width of the screen in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        // The framework's "status_bar_height" dimension is resolved by name; getIdentifier returns
        // 0 when it is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True when called again within 500 ms of the last call; the first call returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A stored time of 0 means there was no earlier call. The time is stored even on a fast
        // call, so taps every 300 ms all return true after the first.
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(FAST_DOUBLE_CLICK_INTERVAL);
    }

    /**
     * True when called again within interval ms of the last accepted click. A fast click is not
     * recorded, so a burst of taps is measured from its first tap.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // With 800 ms, taps at 1000, 1500 and 1900 return false, true and false: 1900 − 1000 = 900
        // is outside the window, which is measured from the accepted tap.
        if (lastDoubleClickTime != 0 && now - lastDoubleClickTime < interval) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /** The app's version name from its manifest, "" when it can't be read. */
    public static String getAppVersionName(Context context) {
        try {
            // Any exception, including NameNotFoundException, yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The last added fragment of the activity's support fragment manager that is visible, or null. */
    public static androidx.fragment.app.Fragment getVisibleFragment(androidx.fragment.app.FragmentActivity activity) {
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scanning backwards returns the most recently added visible fragment.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }
}
