package com.mm.android.mobilecommon.login;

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

    private static final LoginModule INSTANCE = new LoginModule();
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
}
