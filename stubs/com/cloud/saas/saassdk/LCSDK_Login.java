package com.cloud.saas.saassdk;

/**
 * Stand-in for the cloud SaaS SDK's login component: the app hands it the tenant, product line,
 * version and user of the running app, which the SDK would report to the cloud; here it keeps them.
 */
public class LCSDK_Login {
    private static final LCSDK_Login INSTANCE = new LCSDK_Login();
    private String tenant;
    private int productLine;
    private String version;
    private String userInfo;

    public static LCSDK_Login getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String tenant, int productLine, String version, String userInfo) {
        this.tenant = tenant;
        this.productLine = productLine;
        this.version = version;
        this.userInfo = userInfo;
    }
}
