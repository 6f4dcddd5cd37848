/*
 * One static instance keeps the last ServiceAddressInfo passed to saveAddress, in memory only, so
 * every process start begins with the default host. The static methods all reach that instance.
 * getViewWeb_Addr turns the stored full address into a host by cutting off the scheme and one
 * trailing slash.
 */
package app.deposit.country;

import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.ServiceAddressInfo;

/**
 * Holds the server addresses for the running process. Web pages are served from the address the
 * user set by hand (ServiceAddressInfo's "all" address) and otherwise from the default host.
 */
public class WebAddressConfig {
    /** Host of the web pages when no address has been set. */
    private static final String DEFAULT_VIEW_WEB_ADDR = "app.vendor.example";

    private static final WebAddressConfig INSTANCE = new WebAddressConfig();

    /**
     * volatile, so a save on one thread is seen by readers on other threads. Readers copy it into
     * a local first, so the null check and the use see the same object.
     */
    private volatile ServiceAddressInfo addressInfo;

    public static WebAddressConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the stored addresses; null clears them.
     */
    public static void saveAddress(ServiceAddressInfo info) {
        INSTANCE.addressInfo = info;
    }

    /** The stored addresses; empty ones when none were stored. */
    public static ServiceAddressInfo getServiceAddressInfo() {
        ServiceAddressInfo info = INSTANCE.addressInfo;
        // The empty object is new on each call and is not stored, so filling it in changes nothing
        // here.
        return info == null ? new ServiceAddressInfo() : info;
    }

    /** The cloud address the account's token is served from: the address set by hand, else the default host. */
    public static String getCloudAddress(String token) {
        return INSTANCE.getViewWeb_Addr();
    }

    /**
     * Host (and optional port) without scheme, for example "app.vendor.example".
     */
    public String getViewWeb_Addr() {
        ServiceAddressInfo info = addressInfo;
        // A null or empty address counts as unset.
        if (info != null && !TextUtils.isEmpty(info.getAll_Addr())) {
            return stripScheme(info.getAll_Addr());
        }
        return DEFAULT_VIEW_WEB_ADDR;
    }

    private static String stripScheme(String address) {
        int index = address.indexOf("://");
        String host = index >= 0 ? address.substring(index + 3) : address;
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
