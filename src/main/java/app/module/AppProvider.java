package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Application-wide services for other modules. Providers.getSaasProvider reads getAppVersion from
 * here on every call.
 */
public interface AppProvider extends IBaseProvider {
	void initializeApp();

	Context getAppContext();

	String getAppName();

	String getPackageName();

	String getAppKey();

	String getOpenApiAddress();

	String getDisplayName(int aType);

	String getAppSecret();

	void saveSetting(String sSettingName, String sValue);

	int getLaunchCount();

	int compareVersion(AppVersionInfo versionInfo);

	String getBuildTime();

	boolean isNotificationEnabled();

	boolean isFirstLaunch(Context context);

	String getDialogTitle(Activity activity, int type, boolean flag);

	Fragment getHomeFragment();

	int getRetryCount();

	void setNetworkType(int networkType);

	int getNetworkType();

	int getOsVersion();

	/**
	 * Distinct from getAppVersion. Only getAppVersion decides the cloud provider in Providers.
	 */
	int getFlag();

	/**
	 * Providers.getSaasProvider compares this value with 101, and any other value selects the Saas
	 * path. Changing what this returns changes which cloud provider every caller gets.
	 */
	int getAppVersion();

	String getLocale();

	/**
	 * A HashSet, so the result has no order and no duplicates.
	 */
	HashSet<String> getFilteredSet(Context context, String sName);

	boolean isFragmentVisible(Fragment fragment);

	String getCountryCode();

	/**
	 * Also a HashSet, so callers must not rely on iteration order.
	 */
	HashSet<String> getSelectedSet(Context context, String sNameSite);

	String getLocalizedString(String key);

	SimpleDateFormat getDateFormat();

	OrmLiteSqliteOpenHelper getDatabaseHelper(Context context);

	String getRegion(Context context);

	/**
	 * Permission and request codes are separate inputs. The codes come as a mutable ArrayList of
	 * boxed Integers.
	 */
	void requestCameraPermissions(Context context, String permission, ArrayList<Integer> requestCode);

	boolean isTablet();

	void putString(String key, String value);

	String getServerAddress();

	void requestStoragePermissions(Context context, String permission, ArrayList<Integer> requestCode);

	String getSceneText(int scene, Context context);

	void reportAppEvent(String eventName, int result, String method, int authReq, String authType, String extra);

	void requestPermissionsForType(String eventType, Context context, ArrayList<Integer> requestCode);

	String getChannelId();

	/** The channel (build) the app was published through. */
	String getAppChannel();

	String getAppSignature(Context context);

	boolean isLoggedIn();

	void setAccount(String account);

	/** The key that per-account settings are stored under: the signed-in account, or "local". */
	String getCurrentAccountKey();

	String getUserId();

	void setDebugMode(boolean isDebugMode);

	boolean isDebugMode();

	void setLaunchCount(int count);

	void setToken(String token);

	void setFlag(int flag);

	void resetAppState();

	String getAppDirectory(Context context);

	void clearAppCache();

	void setAppVersion(int mode);

	void bindHandler(Handler handler);

	void setNotificationEnabled(boolean isNotificationEnabled);

	String getDeviceId(Context context);

	ArrayList<Integer> getIdList(String sName, Context context);

	void onActivityStarted(Activity activity, Bundle bundle);

	void onActivityPaused(Activity activity);

	void onActivitySaved(Activity activity, Bundle bundle);

	void onActivityResumed(Activity activity, Bundle bundle);

	void onActivityCreated(Activity activity);

	Activity getTopActivity();

	String[] getLanguageCodes();

	/**
	 * A fixed property of this build: whether the settings page offers alarm operation.
	 */
	boolean isAlarmOperationSupported();

	/**
	 * Records where the user entered login from (entry type, then source), e.g. "mine", "setting".
	 */
	void setLoginEntry(String entryType, String entrySource);

	/**
	 * A fixed property of this build: whether this is the Plus version of the app.
	 */
	boolean isPlusVersion();

	/**
	 * The temporary account ("token/" + user name) and its token that the P2P login uses.
	 */
	void setTempAccount(String userName, String token);

	/**
	 * How the app reaches the P2P server: 0 logs in with the signed-in (temporary) account, any
	 * other value with the app's fixed account.
	 */
	int getNetMode();

	/**
	 * Logs in to the P2P server (p2pIp:p2pPort) and its PSS server with the given account.
	 */
	void loginP2pServer(String p2pIp, int p2pPort, String pssIp, int pssPort, String userName, String token);
}
