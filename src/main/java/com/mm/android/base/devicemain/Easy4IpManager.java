/*
 * Brings up the Easy4Ip component and the cloud REST SDK for the signed-in user through a single
 * lazily created instance. `initEasy4IpSdk` sends the OEM server addresses, SSL mode, client info
 * and user agent to `Easy4IpComponentApi`. `initSession` then sets the token, creates the user's
 * directories, pushes the per-service addresses through `applyServerAddresses` and finishes with
 * `initCloudSdk`. Everything is written into the process-wide instances returned by
 * `Easy4IpComponentApi.instance()`, `LCSDK_RestApi.getInstance()` and the `Providers` getters, so
 * values set later overwrite earlier ones.
 */
package com.mm.android.base.devicemain;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cloud.saas.saassdk.LCSDK_RestApi;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import shared.module.app.base.util.UserDirHelper;
import app.deposit.country.WebAddressConfig;
import app.manager.Providers;

import org.json.JSONException;
import org.json.JSONObject;

public class Easy4IpManager {
    /**
     * Version string sent as the client-info "version". It is replaced only when the package
     * lookup in `initEasy4IpSdk` succeeds, so a failed lookup reuses whatever value the last
     * successful call stored.
     */
    private String appVersion = "2.22.000";

    /**
     * The holder class is loaded, and the instance built, only on the first `getInstance` call;
     * the JVM's class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final Easy4IpManager INSTANCE = new Easy4IpManager();
    }

    private Easy4IpManager() {
    }

    public static Easy4IpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static void ignore(String host, String token) {
    }

    /**
     * Initialises the REST SDK with the channel, domain and mobile host from the providers. It
     * then reports the same channel, host and app version to the SaaS provider, so the REST SDK
     * and the provider agree on client identity.
     */
    private void initCloudSdk(Context context, ServiceAddressInfo info) {
        String appChannel = Providers.getAppProvider().getAppChannel();
        String domain = Providers.getUserProvider().getDomain();
        String lcEasy4IpMobileHost = Providers.getUserProvider().getMobileHost();
        final LCSDK_RestApi api = LCSDK_RestApi.getInstance();
        api.init(appChannel, 1, domain, lcEasy4IpMobileHost);
        // Fallback reported only if the package manager cannot find this app's own package.
        String appVersionName = "2.60";
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        api.setClientUaInfo("phone", appVersionName, Build.VERSION.CODENAME, Build.BRAND, "");
        Providers.getSaasProvider().setClientInfo(appChannel, "phone", "", "", "", appVersionName, 1);
        Providers.getSaasProvider().setUserInfo(Providers.getApiAccountCustomProvider().getUsername(4), lcEasy4IpMobileHost);
    }

    /**
     * Order matters: the token and directories come first, then `applyServerAddresses`, then
     * `initCloudSdk`, so the component knows its servers before the cloud SDK is set up. The value
     * from `getUsername(3)` is used both as the token and as the directory name.
     */
    public void initSession(Context context, boolean ignoreCloudLogin) {
        String apiToken = Providers.getApiAccountCustomProvider().getUsername(3);
        String userName = Providers.getUserProvider().getMobileHost();
        SDCardUtil.createDir(apiToken);
        // The directory helper gets the lower-cased value, while `SDCardUtil` and `SetToken` get
        // it unchanged.
        UserDirHelper.prepareDir(apiToken.toLowerCase(), context);
        Easy4IpComponentApi.instance().SetToken(apiToken, "", userName);
        ServiceAddressInfo serverAddrInfo = WebAddressConfig.getServiceAddressInfo();
        applyServerAddresses(serverAddrInfo);
        initCloudSdk(context, serverAddrInfo);
        if (!ignoreCloudLogin) {
            String usaddr = WebAddressConfig.getCloudAddress(apiToken);
            ignore(usaddr, userName);
        }
    }

    public void setCaInfo(String caInfo) {
        Easy4IpComponentApi.instance().SetCaInfo(true, caInfo);
    }

    /**
     * Assembles one JSON object of server host and port pairs and hands it to `InitEasy4IpSDK`.
     * SSL mode, client info and user agent follow. Returns true once all of these are set; a
     * `JSONException` from any `put` returns false and skips the remaining calls.
     */
    public boolean initEasy4IpSdk(Context context) {
        try {
            JSONObject easy4IpJson = new JSONObject();
            Boolean useHttps = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable());
            easy4IpJson.put("usaddr", OEMMoudle.instance().getUsServerAddr());
            // The HTTPS flag picks between two port getters for the us, token and third-access
            // servers. For example, with HTTPS enabled `usport` is `getUsServerAddrPortHttps()`.
            // The dus, device, MSS, TSLB and web ports have a single getter.
            easy4IpJson.put("usport", Integer.valueOf(useHttps.booleanValue() ? OEMMoudle.instance().getUsServerAddrPortHttps() : OEMMoudle.instance().getUsServerAddrPortHttp()));
            easy4IpJson.put("tokenSvrAddr", OEMMoudle.instance().getTokenSvrAddr());
            easy4IpJson.put("tokenSvrPort", Integer.valueOf(useHttps.booleanValue() ? OEMMoudle.instance().getTokenSvrAddrPortHttps() : OEMMoudle.instance().getTokenSvrAddrPortHttp()));
            easy4IpJson.put("thirdAccessSvrAddr", OEMMoudle.instance().getThirdAccessSvrAddr());
            easy4IpJson.put("thirdAccessSvrPort", Integer.valueOf(useHttps.booleanValue() ? OEMMoudle.instance().getThirdAccessSvrAddrPortHttps() : OEMMoudle.instance().getThirdAccessSvrAddrPortHttp()));
            easy4IpJson.put("dusaddr", OEMMoudle.instance().getDusServerAddr());
            easy4IpJson.put("dusport", Integer.valueOf(OEMMoudle.instance().getDusServerAddrPort()));
            easy4IpJson.put("deviceaddr", OEMMoudle.instance().getDeviceServerAddr());
            easy4IpJson.put("deviceport", Integer.valueOf(OEMMoudle.instance().getDeviceServerAddrPort()));
            easy4IpJson.put("mssDataCenterAddr", OEMMoudle.instance().getMSSDataCenterAddr());
            easy4IpJson.put("mssDataCenterPort", Integer.valueOf(OEMMoudle.instance().getMSSDataCenterAddrPort()));
            easy4IpJson.put("mtsLBaddr", OEMMoudle.instance().getTSLBAddr());
            easy4IpJson.put("mtsLBport", Integer.valueOf(OEMMoudle.instance().getTSLBAddrPort()));
            easy4IpJson.put("WebServerAddr", OEMMoudle.instance().getShareWebServer());
            easy4IpJson.put("WebServerPort", Integer.valueOf(OEMMoudle.instance().getShareWebServerPort()));
            easy4IpJson.put("dhsAddr", "api.service.example");
            easy4IpJson.put("dhsPort", 443);
            easy4IpJson.put("fcvAddr", "fcv.service.example");
            easy4IpJson.put("fcvPort", 18008);
            // SSL is set after init and always matches the same `useHttps` flag that chose the
            // ports above.
            Easy4IpComponentApi.instance().InitEasy4IpSDK(easy4IpJson.toString());
            if (useHttps.booleanValue()) {
                Easy4IpComponentApi.instance().SetUseSSL(true);
            } else {
                Easy4IpComponentApi.instance().SetUseSSL(false);
            }
            JSONObject clientInfo = new JSONObject();
            clientInfo.put("fakeUsername", OEMMoudle.instance().getFakeUsername());
            clientInfo.put("fakePasswd", OEMMoudle.instance().getFakePasswd());
            clientInfo.put("clientId", OEMMoudle.instance().getClientId());
            // The local value feeds the user agent below. The field feeds "version" and is updated
            // only when the lookup succeeds.
            String appVersionName = "2.22.000";
            try {
                appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                this.appVersion = appVersionName;
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
            clientInfo.put("version", this.appVersion);
            Easy4IpComponentApi.instance().SetClientInfo(clientInfo.toString());
            JSONObject UAObject = new JSONObject();
            UAObject.put("clientType", "phone");
            UAObject.put("clientVersion", appVersionName);
            UAObject.put("clientOV", Build.VERSION.RELEASE);
            UAObject.put("terminalModel", Build.MODEL);
            UAObject.put("terminalId", Build.SERIAL);
            Easy4IpComponentApi.instance().SetUserAgent(UAObject.toString());
            // Event collection starts only after all component settings succeeded. A JSON failure
            // returns before reaching it.
            Providers.getEventCollectionProvider().startCollection();
            return true;
        } catch (JSONException e2) {
            return false;
        }
    }

    /**
     * Each address is expected as "host:port" and is split at the first colon. An empty string or
     * one without a colon leaves that server untouched. A port part that is not a decimal integer
     * makes `Integer.valueOf` throw `NumberFormatException`, which is not caught here.
     */
    public void applyServerAddresses(ServiceAddressInfo info) {
        String addr = info.getCFS_Addr();
        if (addr.length() > 0 && addr.contains(":")) {
            int indexOf = addr.indexOf(":");
            Easy4IpComponentApi.instance().SetCfsSvrInfo(addr.substring(0, indexOf), Integer.valueOf(addr.substring(indexOf + 1, addr.length())).intValue());
        }
        String addr2 = info.getAS_Addr();
        if (addr2.length() > 0 && addr2.contains(":")) {
            int indexOf2 = addr2.indexOf(":");
            Easy4IpComponentApi.instance().SetApsSvrInfo(addr2.substring(0, indexOf2), Integer.valueOf(addr2.substring(indexOf2 + 1, addr2.length())).intValue());
        }
        String addr3 = info.getCS_Addr();
        if (addr3.length() > 0 && addr3.contains(":")) {
            int indexOf3 = addr3.indexOf(":");
            Easy4IpComponentApi.instance().SetCSSvrInfo(addr3.substring(0, indexOf3), Integer.valueOf(addr3.substring(indexOf3 + 1, addr3.length())).intValue());
        }
        String addr4 = info.getFAQ_Addr();
        if (addr4.length() > 0 && addr4.contains(":")) {
            int indexOf4 = addr4.indexOf(":");
            Easy4IpComponentApi.instance().SetFaqSvrInfo(addr4.substring(0, indexOf4), Integer.valueOf(addr4.substring(indexOf4 + 1, addr4.length())).intValue());
        }
        String addr5 = info.getVQS_Addr();
        if (addr5.length() > 0 && addr5.contains(":")) {
            int indexOf5 = addr5.indexOf(":");
            Easy4IpComponentApi.instance().SetVqsSvrInfo(addr5.substring(0, indexOf5), Integer.valueOf(addr5.substring(indexOf5 + 1, addr5.length())).intValue());
        }
        String addr6 = info.getUAD_Addr();
        if (addr6.length() > 0 && addr6.contains(":")) {
            int indexOf6 = addr6.indexOf(":");
            Easy4IpComponentApi.instance().SetUadSvrInfo(addr6.substring(0, indexOf6), Integer.valueOf(addr6.substring(indexOf6 + 1, addr6.length())).intValue());
        }
        String addr7 = info.getShareWeb_Addr();
        if (addr7.length() > 0 && addr7.contains(":")) {
            int indexOf7 = addr7.indexOf(":");
            Easy4IpComponentApi.instance().SetWebSvrInfo(addr7.substring(0, indexOf7), Integer.valueOf(addr7.substring(indexOf7 + 1, addr7.length())).intValue());
        }
        String addr8 = info.getDUS_Addr();
        if (addr8.length() > 0 && addr8.contains(":")) {
            int indexOf8 = addr8.indexOf(":");
            Easy4IpComponentApi.instance().SetDusSvrInfo(addr8.substring(0, indexOf8), Integer.valueOf(addr8.substring(indexOf8 + 1, addr8.length())).intValue());
        }
        String addr9 = info.getMSSLB_Addr();
        if (addr9.length() > 0 && addr9.contains(":")) {
            int indexOf9 = addr9.indexOf(":");
            Easy4IpComponentApi.instance().SetMssSvrInfo(addr9.substring(0, indexOf9), Integer.valueOf(addr9.substring(indexOf9 + 1, addr9.length())).intValue());
        }
        String addr10 = info.getUSV_Addr();
        if (addr10.length() > 0 && addr10.contains(":")) {
            int indexOf10 = addr10.indexOf(":");
            Easy4IpComponentApi.instance().SetUsvSvrInfo(addr10.substring(0, indexOf10), Integer.valueOf(addr10.substring(indexOf10 + 1, addr10.length())).intValue());
        }
    }
}
