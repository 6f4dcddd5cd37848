/*
 * Implements IAppProvider for the app and also receives the result of SendPushIdTask. Most methods
 * hand off to AppUtils, FlagStore, OEMMoudle, PushStateHelper or other providers reached through
 * Providers, and some return fixed values. The class keeps its own state in a few fields. These
 * are the Context given to init and the token-server mode (100 or 101), which picks the host, port
 * and HTTPS settings used by saveSetting and getAppName. The others are the pushId and pushIdSent
 * values. onActivityStarted can start a SendPushIdTask, whose answer comes back through
 * onSendPushIdResult and sets the push-registered flag that isTablet reads. init must run before
 * getChannelId, which dereferences context, and before the FlagStore accessors, which pass it on.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.cloud.buss.commonmodule.CloudBussiness;
import com.cloud.buss.task.SendPushIdTask;
import com.cloud.saas.saassdk.LCSDK_Login;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.messagemodule.common.PushTokenHelper;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.main.CCTVMainActivity;

import app.deposit.country.AppUtils;
import app.deposit.country.PushStateHelper;
import app.deposit.country.SceneTextHelper;
import app.deposit.prefs.FlagStore;
import app.manager.Providers;
import app.module.IAppProvider;
import app.res2.constants.AppConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppProvider implements IAppProvider, SendPushIdTask.SendPushIdListener {
    private static final String TAG = "a";
    /**
     * Set only by init and null until then; getAppContext returns it as it is.
     */
    Context context;
    // 101 selects the DCloud token server, 100 the default token server
    private final int defaultMode = Providers.getDMSSLocalDataProvider().isDcloudEnabled() ? 101 : 100;
    /**
     * Starts at defaultMode, fixed when the instance is built. setAppVersion overwrites it with
     * any int and getAppVersion returns it, so the "version" those methods handle is this mode
     * value.
     */
    private int mode = defaultMode;
    /**
     * Holds whatever setToken last stored; getBuildTime returns it, and it is null before the
     * first setToken.
     */
    private String pushId;
    /**
     * Written by setNotificationEnabled and read by isNotificationEnabled only. onSendPushIdResult
     * records its outcome in PushStateHelper, not here.
     */
    private boolean pushIdSent;

    @Override
    public void init(Context context2) {
        this.context = context2;
    }

    @Override
    public void onActivitySaved(Activity activity, Bundle extra) {
        // Opens the in-app web view on the "url" extra with the system message title. extra must
        // not be null, since getString is called on it directly.
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("URL", extra.getString("url"));
        intent.putExtra("title_center", R.string.system_msg_name);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityStarted(Activity activity, Bundle extra) {
        // Refreshes GlobalCommonProviderData before any branch, so this runs even when the
        // activity is just finished for from 11.
        clearAppCache();
        // A missing "from" key reads as 0 from Bundle.getInt, so it takes the main-screen branch
        // below.
        if (extra.getInt("from") == 11) {
            activity.finish();
            return;
        }
        // For from 0, 3 or 5, the extras go on to CCTVMainActivity, which is started from the
        // stored context rather than the activity. The calling activity is then finished and the
        // push token is sent. Any other value does nothing more.
        if (extra.getInt("from") == 0 || extra.getInt("from") == 3 || extra.getInt("from") == 5) {
            Intent intent = new Intent(this.context, CCTVMainActivity.class);
            intent.putExtras(extra);
            intent.setFlags(268435456);
            this.context.startActivity(intent);
            if (activity != null) {
                activity.finish();
            }
            // The same JSON string that getLanguageCodes parses for its "token" and "way" fields;
            // here it goes to the task unparsed.
            String way = PushTokenHelper.getInstance().getTokenJson(this.context);
            // The task reports back to onSendPushIdResult on this instance. The channel id comes
            // from whichever provider Providers.getAppProvider returns, not from this.getChannelId
            // directly.
            SendPushIdTask task = new SendPushIdTask(OEMMoudle.instance().getSenderID(), way, Providers.getAppProvider().getChannelId(), TimeUtils.getTimeOffset(), this);
            task.execute(new String[]{""});
        }
    }

    @Override
    public OrmLiteSqliteOpenHelper getDatabaseHelper(Context paramActivity) {
        // Keys the helper on the getUsername(3) value, the same value clearAppCache passes on as
        // serverIp.
        return DatabaseHelper.getHelper(paramActivity, Providers.getApiAccountCustomProvider().getUsername(3));
    }

    @Override
    public boolean isLoggedIn() {
        // True only with an access token plus an account email or a phone number. For example, a
        // phone number with no token gives false.
        return (StringUtils.notNullNorEmpty(Providers.getUserProvider().getAccountEmail()) || !TextUtils.isEmpty(Providers.getUserProvider().getPhoneNumber())) && StringUtils.notNullNorEmpty(Providers.getUserProvider().getAccessToken());
    }

    @Override
    public String getCountryCode() {
        String str;
        // Reads the stored country code only when checkGooglePlayService passes. Otherwise, or
        // when the read returns null, the result is an empty string, never null.
        if (CommonHelper.checkGooglePlayService(getAppContext())) {
            str = AppUtils.readCountryCode(getAppContext());
        } else {
            str = "";
        }
        return str == null ? "" : str;
    }

    @Override
    public String getServerAddress() {
        // Always the default token server address, whatever the mode; getDcloudHost gives the
        // DCloud one.
        return OEMMoudle.instance().getTokenSvrAddr();
    }

    @Override
    public boolean isFirstLaunch(Context param) {
        return AppUtils.checkFirstLaunch(param);
    }

    @Override
    public void initAppUtils(Context param) {
        AppUtils.init(param);
    }

    @Override
    public void onActivityResumed(Activity activity, Bundle extra) {
    }

    @Override
    public void setNotificationEnabled(boolean value) {
        this.pushIdSent = value;
    }

    @Override
    public String getLocalizedString(String paramString) {
        return StringUtility.getAlarmStringByType(this.context, paramString);
    }

    @Override
    public void bindHandler(Handler paramHandler) {
    }

    @Override
    public String getSceneText(int paramInt, Context paramContext) {
        return SceneTextHelper.getText(paramInt, paramContext);
    }

    public String getDcloudHost() {
        LogUtil.i(TAG, "DcloudHost isDcloudOnline: " + Providers.getDMSSMainProvider().isDcloudOnline() + " isDcloudTest: " + Providers.getDMSSMainProvider().isDcloudTest() + " isDcloudDev: " + Providers.getDMSSMainProvider().isDcloudDev() + " isDcloudE2E: " + Providers.getDMSSMainProvider().isDcloudE2E());
        // Checks online, test, dev and E2E in that order and takes the first flag that is true.
        // With none set it falls back to the online DCloud address, the same as the online case.
        return Providers.getDMSSMainProvider().isDcloudOnline() ? OEMMoudle.instance().getTokenSvrAddrDCloud() : Providers.getDMSSMainProvider().isDcloudTest() ? OEMMoudle.instance().getTokenSvrAddrDCloudTest() : Providers.getDMSSMainProvider().isDcloudDev() ? OEMMoudle.instance().getTokenSvrAddrDCloudDev() : Providers.getDMSSMainProvider().isDcloudE2E() ? OEMMoudle.instance().getTokenSvrAddrDCloudE2E() : OEMMoudle.instance().getTokenSvrAddrDCloud();
    }

    @Override
    public String getOpenApiAddress() {
        LogUtil.i(TAG, "OpenApiAddrisDcloudOnline: " + Providers.getDMSSMainProvider().isDcloudOnline() + " isDcloudTest: " + Providers.getDMSSMainProvider().isDcloudTest() + " isDcloudDev: " + Providers.getDMSSMainProvider().isDcloudDev() + " isDcloudE2E: " + Providers.getDMSSMainProvider().isDcloudE2E());
        // Uses the same order of checks as getDcloudHost, but with no flag set it falls back to
        // getOpenApiAddr. For example, with only isDcloudDev true, both methods return
        // getTokenSvrAddrDCloudDev.
        return Providers.getDMSSMainProvider().isDcloudOnline() ? OEMMoudle.instance().getTokenSvrAddrDCloud() : Providers.getDMSSMainProvider().isDcloudTest() ? OEMMoudle.instance().getTokenSvrAddrDCloudTest() : Providers.getDMSSMainProvider().isDcloudDev() ? OEMMoudle.instance().getTokenSvrAddrDCloudDev() : Providers.getDMSSMainProvider().isDcloudE2E() ? OEMMoudle.instance().getTokenSvrAddrDCloudE2E() : OEMMoudle.instance().getOpenApiAddr();
    }

    @Override
    public boolean isFragmentVisible(Fragment paramFragment) {
        return false;
    }

    @Override
    public void requestPermissionsForType(String type, Context context2, ArrayList<Integer> regulates) {
        AppUtils.requestPermissionsByType(type, context2, regulates);
    }

    @Override
    public void reportAppEvent(String tenant, int productLine, String subProductName, int productVersionID, String version, String userInfo) {
        LCSDK_Login.getInstance().init(tenant, productLine, version, userInfo);
    }

    @Override
    public boolean isTablet() {
        // Returns the push-registered flag that onSendPushIdResult and setDebugMode write.
        return PushStateHelper.isPushRegistered();
    }

    @Override
    public void clearAppCache() {
        // Gathers the region, the getUsername(3) value, the access token and the business-V2 flag
        // and hands them to GlobalCommonProviderData in one call. That store then reflects the
        // login as it stands at this moment, and onActivityStarted runs this first on every start.
        String dMSSCommonProviderData = Providers.getAppProvider().getRegion(Providers.getAppProvider().getAppContext());
        String serverIp = Providers.getApiAccountCustomProvider().getUsername(3);
        String cloudCookie = Providers.getUserProvider().getAccessToken();
        boolean isBusinessV2 = Providers.getDMSSCompatibleProvider().isBusinessV2();
        GlobalCommonProviderData.getInstance().setCommonProviderData(Providers.getAppProvider().getAppContext(), dMSSCommonProviderData, serverIp, cloudCookie, isBusinessV2);
    }

    @Override
    public String getBuildTime() {
        // Returns the pushId stored by setToken, or null before any setToken.
        return this.pushId;
    }

    @Override
    public void requestStoragePermissions(Context param, String param2String, ArrayList<Integer> param2ArrayList) {
        AppUtils.requestStorage(param, param2String, param2ArrayList);
    }

    @Override
    public boolean isNotificationEnabled() {
        return this.pushIdSent;
    }

    @Override
    public ArrayList<Integer> getIdList(String paramString, Context paramContext) {
        return AppUtils.loadIdList(paramString, paramContext);
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // Builds a new formatter on every call, so callers never share one SimpleDateFormat
        // instance; it uses the default locale.
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getRetryCount() {
        return FlagStore.getInstance(this.context).loadRetryCount();
    }

    @Override
    public int getFlag() {
        return FlagStore.getInstance(this.context).loadFlag();
    }

    @Override
    public void saveSetting(String key, String value) {
        // Host, port and the 1/0 HTTPS flag follow mode (100 uses the default token server
        // settings, any other value uses getDcloudHost and the DCloud settings).
        boolean useDefault = this.mode == 100;
        // Boolean.parseBoolean makes only a case-insensitive "true" enable HTTPS; null or any
        // other text means HTTP.
        boolean isHttps = useDefault ? Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnable()) : Boolean.parseBoolean(OEMMoudle.instance().getHttpsEnableDCloud());
        // Example: mode 101 with the DCloud HTTPS setting "true" passes getDcloudHost, the DCloud
        // HTTPS port and 1, followed by key and value.
        CloudBussiness.getInstance().setResetParams(useDefault ? OEMMoudle.instance().getTokenSvrAddr() : getDcloudHost(), Integer.valueOf(useDefault ? (isHttps ? OEMMoudle.instance().getTokenSvrAddrPortHttps() : OEMMoudle.instance().getTokenSvrAddrPortHttp()) : (isHttps ? OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud() : OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud())), isHttps ? 1 : 0, key, value);
    }

    @Override
    public String getRegion(Context paramContext) {
        return AppUtils.readRegion(paramContext);
    }

    @Override
    public String getDisplayName(int paramInt) {
        String ret;
        // Only 101 selects DCloud; any other value, not just 100, gives the default token server.
        // For example, 101 with DCloud HTTPS off returns getDcloudHost + ":" + the DCloud HTTP
        // port.
        if (paramInt == 101) {
            // Boolean.valueOf on a string also treats only a case-insensitive "true" as true.
            boolean isHttps = Boolean.valueOf(OEMMoudle.instance().getHttpsEnableDCloud()).booleanValue();
            String host = getDcloudHost();
            if (isHttps) {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud();
            } else {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
            }
        } else {
            boolean isHttps = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable()).booleanValue();
            String host = OEMMoudle.instance().getTokenSvrAddr();
            if (isHttps) {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttps();
            } else {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttp();
            }
        }
        return ret;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public int compareVersion(AppVersionInfo param) {
        return 0;
    }

    @Override
    public HashSet<String> getFilteredSet(Context param, String value) {
        return AppUtils.getFilteredStrings(param, value);
    }

    @Override
    public HashSet<String> getSelectedSet(Context param, String value) {
        return AppUtils.getSelectedStrings(param, value);
    }

    @Override
    public void uninit() {

    }

    @Override
    public void resetAppState() {

    }

    @Override
    public void setToken(String token) {
        // Overwrites pushId, which getBuildTime returns.
        this.pushId = token;
    }

    @Override
    public int getAppVersion() {
        // Returns the token-server mode: 100 or 101 unless setAppVersion stored another value.
        return this.mode;
    }

    @Override
    public void setAppVersion(int value) {
        this.mode = value;
    }

    @Override
    public void setLaunchCount(int value) {
        FlagStore.getInstance(this.context).saveLaunchCount(value);
    }

    @Override
    public void initializeApp() {
        // Runs on ThreadPool, so the caller returns before the server list is loaded.
        ThreadPool.submit(new Runnable() {
            public void run() {
                List<ServerInfo> addrInfos;
                try {
                    // A BusinessException leaves the list null, so the retry loop below runs.
                    addrInfos = Providers.getSaasProvider().listServers(15000);
                } catch (BusinessException exception) {
                    addrInfos = null;
                    exception.printStackTrace();
                }
                // retry up to two more times while the server list is empty
                int retryCount = 2;
                // Makes up to three requests in all and stops early once a non-empty list arrives.
                // A failed retry keeps the previous null or empty list.
                while (retryCount > 0 && (addrInfos == null || addrInfos.size() == 0)) {
                    try {
                        addrInfos = Providers.getSaasProvider().listServers(15000);
                    } catch (BusinessException e) {
                        e.printStackTrace();
                    }
                    retryCount--;
                }
                // When every attempt comes back empty, the P2P provider keeps the list it already
                // had.
                if (addrInfos != null && addrInfos.size() > 0) {
                    Providers.getP2PProvider().setServerList(addrInfos);
                }
                // Called whether or not a list was found, so the event provider learns that
                // loading finished either way.
                Providers.getEventCollectionProvider().onServerInfoLoaded();
            }
        });
    }

    @Override
    public void setAccount(String account) {

    }

    @Override
    public String getCurrentAccountKey() {
        String accountId = Providers.getUserProvider().getAccountId();
        // Every account without an id shares the "local" key.
        return TextUtils.isEmpty(accountId) ? "local" : accountId;
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        // Writes the same push-registered flag that isTablet reads and onSendPushIdResult sets.
        PushStateHelper.setPushRegistered(isDebug);
    }

    @Override
    public int getOsVersion() {
        return 1;
    }

    @Override
    public String getAppSignature(Context context) {
        return AppUtils.readAppSignature(context);
    }

    @Override
    public BaseFragment getHomeFragment() {
        return null;
    }

    @Override
    public void setFlag(int flag) {
        FlagStore.getInstance(this.context).saveFlag(flag);
    }

    @Override
    public String[] getLanguageCodes() {
        // Without init there is no context, so the result is null.
        if (this.context != null) {
            JSONObject ai = null;
            try {
                String way = PushTokenHelper.getInstance().getTokenJson(this.context);
                // Unparsable text or a missing "token" key raises JSONException, which is caught
                // below and yields null.
                ai = new JSONObject(way);
                String token = ai.getString("token");
                // An empty token logs the "way" field and returns null. A missing "way" key would
                // throw there and also end in null.
                if (TextUtils.isEmpty(token)) {
                    LogUtil.d("AppProvider", "getMessageKey way:" + ai.getString("way"));
                    return null;
                }
                // The result is {sender id, token}. For example, sender id S and token T give [S,
                // T].
                String[] tokens = new String[2];
                String senderId = OEMMoudle.instance().getSenderID();
                tokens[0] = senderId;
                tokens[1] = token;
                return tokens;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void requestCameraPermissions(Context param, String param2String, ArrayList<Integer> param2ArrayList) {
        AppUtils.requestCamera(param, param2String, param2ArrayList);
    }

    @Override
    public String getAppKey() {
        LogUtil.i(TAG, "OpenApiAPPSECRECTisDcloudOnline: " + Providers.getDMSSMainProvider().isDcloudOnline() + " isDcloudTest: " + Providers.getDMSSMainProvider().isDcloudTest() + " isDcloudDev: " + Providers.getDMSSMainProvider().isDcloudDev() + " isDcloudE2E: " + Providers.getDMSSMainProvider().isDcloudE2E());
        // Follows the same online, test, dev, E2E order, mapped onto the matching LoginModule
        // OPENAPI_APPSECRET constant, and returns the online secret when no flag is set.
        // getAppSecret below returns the OPENAPI_APPID constants in the same order.
        return Providers.getDMSSMainProvider().isDcloudOnline() ? LoginModule.OPENAPI_APPSECRET : Providers.getDMSSMainProvider().isDcloudTest() ? LoginModule.OPENAPI_APPSECRET_TEST : Providers.getDMSSMainProvider().isDcloudDev() ? LoginModule.OPENAPI_APPSECRET_DEV : Providers.getDMSSMainProvider().isDcloudE2E() ? LoginModule.OPENAPI_APPSECRET_E2E : LoginModule.OPENAPI_APPSECRET;
    }

    @Override
    public String getDeviceId(Context context) {
        // Returns the raw push token JSON string as it is, not a field parsed out of it.
        return PushTokenHelper.getInstance().getTokenJson(context);
    }

    @Override
    public int getLaunchCount() {
        return FlagStore.getInstance(this.context).loadLaunchCount();
    }

    @Override
    public String getAppName() {
        String ret;
        // Builds the same host:port string as getDisplayName, using the current mode. Only mode
        // 101 picks DCloud here, while saveSetting treats every mode other than 100 as DCloud, so
        // the two agree only for 100 and 101.
        if (getAppVersion() == 101) {
            boolean isHttps = Boolean.valueOf(OEMMoudle.instance().getHttpsEnableDCloud()).booleanValue();
            String host = getDcloudHost();
            if (isHttps) {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpsDCloud();
            } else {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttpDCloud();
            }
        } else {
            boolean isHttps = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable()).booleanValue();
            String host = OEMMoudle.instance().getTokenSvrAddr();
            if (isHttps) {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttps();
            } else {
                ret = host + ":" + OEMMoudle.instance().getTokenSvrAddrPortHttp();
            }
        }
        return ret;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onSendPushIdResult(int result) {
        // Any result other than 1 clears the flag, so a failed send marks push as unregistered.
        if (result == 1) {
            PushStateHelper.setPushRegistered(true);
        } else {
            PushStateHelper.setPushRegistered(false);
        }
    }

    @Override
    public Activity getTopActivity() {
        return MyApplication.getInstance().getCurrentActivity();
    }

    @Override
    public String getAppSecret() {
        LogUtil.i(TAG, "OpenApiAPPIDisDcloudOnline: " + Providers.getDMSSMainProvider().isDcloudOnline() + " isDcloudTest: " + Providers.getDMSSMainProvider().isDcloudTest() + " isDcloudDev: " + Providers.getDMSSMainProvider().isDcloudDev() + " isDcloudE2E: " + Providers.getDMSSMainProvider().isDcloudE2E());
        // Returns the LoginModule OPENAPI_APPID constant for the first true flag in online, test,
        // dev, E2E order, or the online one when none is set.
        return Providers.getDMSSMainProvider().isDcloudOnline() ? LoginModule.OPENAPI_APPID : Providers.getDMSSMainProvider().isDcloudTest() ? LoginModule.OPENAPI_APPID_TEST : Providers.getDMSSMainProvider().isDcloudDev() ? LoginModule.OPENAPI_APPID_DEV : Providers.getDMSSMainProvider().isDcloudE2E() ? LoginModule.OPENAPI_APPID_E2E : LoginModule.OPENAPI_APPID;
    }

    @Override
    public String getLocale() {
        return SDCardUtil.getVideoPath();
    }

    @Override
    public String getDialogTitle(Activity activity, int status, boolean isMayaThread) {
        return null;
    }

    @Override
    public String getAppDirectory(Context context) {
        return AppUtils.readAppDirectory(context);
    }

    @Override
    public int getNetworkType() {
        // Reads the open port from OEMMoudle; setNetworkType writes to FlagStore instead, so a
        // value stored there is not what this returns.
        return OEMMoudle.instance().getOpenPort();
    }

    @Override
    public void setNetworkType(int value) {
        FlagStore.getInstance(this.context).saveNetworkType(value);
    }

    @Override
    public String getAppChannel() {
        return getPackageName();
    }

    @Override
    public String getChannelId() {
        String result = "";
        Locale locale;
        // Before API 24 the single locale field is read; from API 24 on, the first entry of the
        // locale list is used.
        if (Build.VERSION.SDK_INT < 24) {
            locale = this.context.getResources().getConfiguration().locale;
        } else {
            locale = this.context.getResources().getConfiguration().getLocales().get(0);
        }
        if (locale != null) {
            // Gives language_COUNTRY, for example en_US; a locale with no country gives "en_".
            result = locale.getLanguage() + "_" + locale.getCountry();
        }
        return result;
    }

    @Override
    public void putString(String key, String value) {
        Providers.getSaasProvider().putValue(key, value);
    }

    @Override
    public String getPackageName() {
        return AppConstants.PACKAGE_NAME;
    }

    @Override
    public String getUserId() {
        return AppConstants.USER_ID;
    }

    @Override
    public Context getAppContext() {
        return this.context;
    }

    @Override
    public boolean isAlarmOperationSupported() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.alarm_operation_supported);
    }

    @Override
    public void setLoginEntry(String entryType, String entrySource) {
        FlagStore.getInstance(this.context).saveLoginEntry(entryType, entrySource);
    }

    @Override
    public boolean isPlusVersion() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.plus_version);
    }

    private android.content.SharedPreferences p2pPrefs() {
        // Uses the application context when MyApplication has an instance, and otherwise the
        // context from init.
        Context app = com.mm.android.direct.gdmssphone.MyApplication.getInstance() != null ? com.mm.android.direct.gdmssphone.MyApplication.getAppContext() : context;
        // The private p2p_login file holds the temp account, the net mode and the P2P login
        // fields.
        return app.getSharedPreferences("p2p_login", Context.MODE_PRIVATE);
    }

    @Override
    public void setTempAccount(String userName, String token) {
        p2pPrefs().edit().putString("temp_user", userName).putString("temp_token", token).apply();
    }

    @Override
    public int getNetMode() {
        // Returns 0 when no net_mode has been saved; nothing in this class writes that key.
        return p2pPrefs().getInt("net_mode", 0);
    }

    /** Records the P2P login: the P2P SDK is not in this build, so the app keeps where it logged in. */
    @Override
    public void loginP2pServer(String p2pIp, int p2pPort, String pssIp, int pssPort, String userName, String token) {
        // Stores each server as "ip:port", so host h and port 8800 give "h:8800". The token is not
        // stored, and apply writes in the background.
        p2pPrefs().edit().putString("p2p_server", p2pIp + ":" + p2pPort).putString("pss_server", pssIp + ":" + pssPort)
                .putString("p2p_user", userName).apply();
    }
}
