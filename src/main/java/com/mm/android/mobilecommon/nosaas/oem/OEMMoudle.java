/*
 * One eagerly built instance that every caller shares through instance(). Most values are fixed
 * when it is constructed: only needCloudAccount, needCloudStorage and isOSVersion have setters,
 * and a change to them is seen by every later reader but is kept in memory only. The HTTPS
 * switches are held as the strings "true" or "false", not as booleans, so readers compare text.
 */
package com.mm.android.mobilecommon.nosaas.oem;

/**
 * OEM configuration of this build: server addresses and ports for each cloud environment, push
 * sender id and feature switches. Addresses are supplied per build and are empty here; ports
 * default to the standard HTTP and HTTPS ports.
 */
public class OEMMoudle {
    /**
     * Built when the class loads, so instance() never returns null.
     */
    private static final OEMMoudle INSTANCE = new OEMMoudle();

    /**
     * Returned unchanged by their getters; nothing in this class sets client id or sender id.
     */
    private String clientId = "";
    private String senderID = "";
    private String openApiAddr = "";
    private int openPort = 443;
    private String tokenSvrAddr = "";
    private int tokenSvrAddrPortHttp = 80;
    private int tokenSvrAddrPortHttps = 443;
    private String httpsEnable = "true";
    private String tokenSvrAddrDCloud = "";
    private String tokenSvrAddrDCloudTest = "";
    private String tokenSvrAddrDCloudDev = "";
    private String tokenSvrAddrDCloudE2E = "";
    private int tokenSvrAddrPortHttpDCloud = 80;
    private int tokenSvrAddrPortHttpsDCloud = 443;
    private String httpsEnableDCloud = "true";
    /**
     * No setter, so it stays false.
     */
    private boolean customVersion;
    /**
     * Door alarm, cloud account and cloud storage start enabled; the last two can be switched off
     * at run time through their setters.
     */
    private boolean enableDoorAlarm = true;
    private boolean needCloudAccount = true;
    private boolean needCloudStorage = true;
    /**
     * Stored as the string "false" until setIsOSVersion changes it.
     */
    private String isOSVersion = "false";
    /**
     * Created with the singleton; getP2pInfo returns this same object on every call.
     */
    private final P2PInfo p2pInfo = new P2PInfo();
    /** The Easy4IP servers (user, third-party access, upgrade, device, storage, stream, share) and the app's fake login. */
    private String usServerAddr = "";
    private int usServerAddrPortHttp = 80;
    private int usServerAddrPortHttps = 443;
    private String thirdAccessSvrAddr = "";
    private int thirdAccessSvrAddrPortHttp = 80;
    private int thirdAccessSvrAddrPortHttps = 443;
    private String dusServerAddr = "";
    private int dusServerAddrPort = 443;
    private String deviceServerAddr = "";
    private int deviceServerAddrPort = 443;
    private String mssDataCenterAddr = "";
    private int mssDataCenterAddrPort = 443;
    private String tslbAddr = "";
    private int tslbAddrPort = 443;
    private String shareWebServer = "";
    private int shareWebServerPort = 443;
    private String fakeUsername = "";
    private String fakePasswd = "";

    public static OEMMoudle instance() {
        return INSTANCE;
    }

    public P2PInfo getP2pInfo() {
        return p2pInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getOpenApiAddr() {
        return openApiAddr;
    }

    /**
     * Port for openApiAddr; unlike the token server there is no separate HTTP port for it.
     */
    public int getOpenPort() {
        return openPort;
    }

    public String getTokenSvrAddr() {
        return tokenSvrAddr;
    }

    public int getTokenSvrAddrPortHttp() {
        return tokenSvrAddrPortHttp;
    }

    public int getTokenSvrAddrPortHttps() {
        return tokenSvrAddrPortHttps;
    }

    /**
     * "true" or "false", as read from the OEM configuration.
     */
    public String getHttpsEnable() {
        return httpsEnable;
    }

    public String getTokenSvrAddrDCloud() {
        return tokenSvrAddrDCloud;
    }

    /**
     * The Test, Dev and E2E addresses share the one pair of DCloud ports and the one DCloud HTTPS
     * switch; there are no ports per environment.
     */
    public String getTokenSvrAddrDCloudTest() {
        return tokenSvrAddrDCloudTest;
    }

    public String getTokenSvrAddrDCloudDev() {
        return tokenSvrAddrDCloudDev;
    }

    public String getTokenSvrAddrDCloudE2E() {
        return tokenSvrAddrDCloudE2E;
    }

    public int getTokenSvrAddrPortHttpDCloud() {
        return tokenSvrAddrPortHttpDCloud;
    }

    public int getTokenSvrAddrPortHttpsDCloud() {
        return tokenSvrAddrPortHttpsDCloud;
    }

    /**
     * "true" or "false", as read from the OEM configuration.
     */
    public String getHttpsEnableDCloud() {
        return httpsEnableDCloud;
    }

    public boolean isCustomVersion() {
        return customVersion;
    }

    public boolean isEnableDoorAlarm() {
        return enableDoorAlarm;
    }

    public boolean isNeedCloudAccount() {
        return needCloudAccount;
    }

    /**
     * Changes the shared instance, so every later reader of isNeedCloudAccount sees the new value.
     */
    public void setNeedCloudAccount(boolean needCloudAccount) {
        this.needCloudAccount = needCloudAccount;
    }

    public boolean isNeedCloudStorage() {
        return needCloudStorage;
    }

    /**
     * Same as setNeedCloudAccount, for the cloud storage switch.
     */
    public void setNeedCloudStorage(boolean needCloudStorage) {
        this.needCloudStorage = needCloudStorage;
    }

    /**
     * "true" marks the OS build of the app.
     */
    public void setIsOSVersion(String isOSVersion) {
        // Accepts any string; it is stored as given, without a check that it is "true" or "false".
        this.isOSVersion = isOSVersion;
    }

    public String getUsServerAddr() {
        return usServerAddr;
    }

    /**
     * The user server, like the third-party access server, has separate HTTP and HTTPS ports.
     */
    public int getUsServerAddrPortHttp() {
        return usServerAddrPortHttp;
    }

    public int getUsServerAddrPortHttps() {
        return usServerAddrPortHttps;
    }

    public String getThirdAccessSvrAddr() {
        return thirdAccessSvrAddr;
    }

    public int getThirdAccessSvrAddrPortHttp() {
        return thirdAccessSvrAddrPortHttp;
    }

    public int getThirdAccessSvrAddrPortHttps() {
        return thirdAccessSvrAddrPortHttps;
    }

    public String getDusServerAddr() {
        return dusServerAddr;
    }

    /**
     * The DUS, device, MSS and TSLB servers and the share web server have a single port each, 443
     * by default.
     */
    public int getDusServerAddrPort() {
        return dusServerAddrPort;
    }

    public String getDeviceServerAddr() {
        return deviceServerAddr;
    }

    public int getDeviceServerAddrPort() {
        return deviceServerAddrPort;
    }

    public String getMSSDataCenterAddr() {
        return mssDataCenterAddr;
    }

    public int getMSSDataCenterAddrPort() {
        return mssDataCenterAddrPort;
    }

    public String getTSLBAddr() {
        return tslbAddr;
    }

    public int getTSLBAddrPort() {
        return tslbAddrPort;
    }

    public String getShareWebServer() {
        return shareWebServer;
    }

    public int getShareWebServerPort() {
        return shareWebServerPort;
    }

    public String getFakeUsername() {
        return fakeUsername;
    }

    public String getFakePasswd() {
        return fakePasswd;
    }

    /** The name a channel gets, followed by its number, when the device gives none. */
    public String getDefaultChnName() {
        // A fixed English word, not a string resource, so it does not change with the device
        // language.
        return "Channel";
    }
}
