package app.module;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;

/**
 * No setter here has a getter with the same suffix. Do not assume a set value can be read back
 * through this interface.
 */
public interface DMSSLocalDataProvider extends IBaseProvider {

	void refreshState();

	void clearCache();

	void resetState();

	void clearState();

	void setShowPlayStreamSize(boolean isEnabledCb);

	void setDeviceAddTipFlag(boolean isEnabledY3);

	void setFlagMode(int codeTd);

	void setAppFlag(boolean isEnabledJ2);

	boolean isHardDecoding();

	boolean isFlagChecked();

	boolean isShowDeviceAddTip();

	int getPushTime();

	boolean isShowFavTip();

	String getDebugClearLogSameOneDayValue();

	void updateString(String stringC5);

	/**
	 * Two ints with no stated order. Nothing here says which one is the lower bound.
	 */
	void setRange(int range, int range2);

	int getPTZConfig();

	String getSavedString();

	int getCaptureMode();

	boolean isFlagActive();

	void setCloudMsgID(String stringCc);

	void setFlagEnabled(boolean isEnabledM3);

	/**
	 * Pairs with getStringMap. Both take a Context and a HashMap of strings.
	 */
	void saveStringMap(Context context, HashMap<String, String> map);

	String getAppValue();

	boolean isShowPlayStreamSize();

	void setFlagOpen(boolean isEnabledL0);

	int getDenoise();

	int getFlagMode();

	boolean isFlagAvailable();

	boolean loadAppValue();

	boolean isManaged();

	boolean isTrial();

	HashMap<String, String> getStringMap(Context context);

	String getCachedString();

	void recordString(String stringPb);

	boolean isExtended();

	void setFirstDoorChange(boolean isEnabledW4);

	String getFlagValue();

	void setDebugClearLogSameOneDayValue(String stringY1);

	String getCloudMsgID();

	/**
	 * Same signature as putValue. Calling one instead of the other compiles without error.
	 */
	void putPair(String key, String value);

	void putValue(String key, String value);

	boolean isEnabledByDefault();

	boolean isCustomized();

	String getStringForUrl(String string);

	String getAppName();

	String getStringForUser(String country);

	boolean isGuideDisabled();

	boolean isGuideSkipped();

	boolean useSplashBottomImage();

	boolean isPadLayout();

	boolean isDarkStyle();

	boolean isRotateTipShown();

	/**
	 * Whether this build works with the DCloud platform (app version 101) rather than only with
	 * the default one (100).
	 */
	boolean isDcloudEnabled();

	boolean isLiteVersion();

	/** The build is the EasyViewer app. */
	boolean isEasyViewerApp();

	/**
	 * Either flag makes the privacy page show the bundled policy instead of the account one.
	 */
	boolean isLocalPolicyPreferred();

	boolean isOfflinePolicyRequired();

	/**
	 * Whether an upgrade of the account to the platform is pending.
	 */
	boolean hasPlatformUpgrade();

	/** The page the app opens on: -1 home, 0 preview, 3 door, 4 alarm. */
	int getDefaultPreviewType();

	void setDefaultPreviewType(int type);

	/**
	 * The first country code ever selected, "" if none was. Despite the name it is a String.
	 */
	String isFirstSelectCountry();
}
