/*
 * Logs in to devices through the NetSDK and holds the app's Open API constants and the login
 * server address. getLoginHandle and getLoginCloudHandle both funnel into the private login
 * method, which calls LoginEx2 and, when the handle is 0, reads the SDK's last error into the
 * result. A local device is reached by its IP and port; a cloud device is reached by its serial
 * number with port 0, after a check that a session token is present. The shared instance's login
 * address is whatever initLoginAddr last copied from the OEM configuration.
 */
package com.mm.android.mobilecommon.login;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Open API credentials of this app for each cloud environment (online, test, dev, E2E). They are
 * issued per build by the cloud platform and are empty in this source tree.
 */
public class LoginModule {
    /** Login mode: the common (non-safe) way of signing in to a device. */
    public static final int LOGIN_COMMON_TYPE = 0;
    public static final String OPENAPI_APPID = "";
    public static final String OPENAPI_APPID_TEST = "";
    public static final String OPENAPI_APPID_DEV = "";
    public static final String OPENAPI_APPID_E2E = "";
    public static final String OPENAPI_APPSECRET = "";
    public static final String OPENAPI_APPSECRET_TEST = "";
    public static final String OPENAPI_APPSECRET_DEV = "";
    public static final String OPENAPI_APPSECRET_E2E = "";
    /** The P2P servers a device can be reached through. */
    public static final String P2P_SERVER_CHINA = "china";
    public static final String P2P_SERVER_OVERSEAS = "overseas";

    private static final LoginModule INSTANCE = new LoginModule();
    /**
     * Holds whatever initLoginAddr last copied; getLoginAddr returns it unchanged.
     */
    private String loginAddr = "";

    public static LoginModule instance() {
        return INSTANCE;
    }

    /** Takes the login server's address again from the OEM configuration (after a DNS change). */
    public void initLoginAddr() {
        loginAddr = com.mm.android.mobilecommon.nosaas.oem.OEMMoudle.instance().getOpenApiAddr();
    }

    public String getLoginAddr() {
        return loginAddr;
    }

    /** Logs in to a locally added device at its address and port with its user and password. */
    public LoginHandle getLoginHandle(Device device) {
        return login(device.getIp(), device.getPort(), device.getUserName(), device.getPassWord());
    }

    /** Logs in to a cloud device by serial number (P2P); needs the account's cloud session token. */
    public LoginHandle getLoginCloudHandle(DeviceEntity device, String accessToken) {
        // Without a token no SDK call is made: the result keeps handle 0 and reports
        // NET_NETWORK_ERROR, so callers handle it like any other failed login.
        if (accessToken == null || accessToken.isEmpty()) {
            LoginHandle failed = new LoginHandle();
            failed.errorCode = INetSDK.NET_NETWORK_ERROR;
            return failed;
        }
        // The serial number goes where an address would go, and the port is 0.
        return login(device.getSn(), 0, device.getUserName(), device.getPassWord());
    }

    /**
     * A handle of 0 is the only failure signal checked. The method is static and reads no instance
     * state, so it does not depend on the login address.
     */
    private static LoginHandle login(String address, int port, String user, String password) {
        LoginHandle result = new LoginHandle();
        result.handle = INetSDK.LoginEx2(address, port, user, password);
        if (result.handle == 0) {
            // Read right after the failed call, before any other SDK call can replace the last
            // error.
            result.errorCode = INetSDK.GetLastError();
        }
        return result;
    }
}
