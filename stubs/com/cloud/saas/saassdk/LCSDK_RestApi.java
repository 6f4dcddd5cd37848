package com.cloud.saas.saassdk;

/**
 * Stand-in for the cloud SaaS SDK's REST component: the app hands it its channel, product line,
 * domain and host, and the client's user agent (type, version, OS, brand), which the SDK would send
 * with each request; here it keeps them.
 */
public class LCSDK_RestApi {
    private static final LCSDK_RestApi INSTANCE = new LCSDK_RestApi();
    private String channel;
    private int productLine;
    private String domain;
    private String host;
    private String userAgent;

    public static LCSDK_RestApi getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String channel, int productLine, String domain, String host) {
        this.channel = channel;
        this.productLine = productLine;
        this.domain = domain;
        this.host = host;
    }

    public synchronized void setClientUaInfo(String clientType, String version, String os, String brand, String extra) {
        userAgent = clientType + "/" + version + " (" + os + "; " + brand + ")" + extra;
    }
}
