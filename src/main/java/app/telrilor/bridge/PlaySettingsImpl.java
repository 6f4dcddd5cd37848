/*
 * Exposes the app's stored settings and build-time switches to other modules through one provider.
 * Most methods forward to a preferences helper, a local string store or a flag store, each fetched
 * with getInstance(context) on every call. The context field is set only by init, so init must run
 * before any method that uses it; until then those calls receive a null context. A group of
 * getters reads fixed boolean resources, several return constants, and a few read and write
 * SharedPreferences files directly. The class caches nothing itself, so each read reflects
 * whatever the backing store holds at call time.
 */
package app.telrilor.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.messagemodule.common.MessagePushHelper;
import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;

import app.deposit.country.AppUtils;
import app.deposit.prefs.FlagStore;
import app.deposit.prefs.LocalStore;
import app.debug.config.DebugConfig;
import app.module.DMSSLocalDataProvider;

import java.util.HashMap;

public class PlaySettingsImpl implements DMSSLocalDataProvider {
    /**
     * Package-private and assigned only in init. uninit leaves it in place.
     */
    Context context;

    @Override
    public String getDebugClearLogSameOneDayValue() {
        return DssConfigPreferencesUtils.getInstance(context).getDebugClearLogSameOneDayValue();
    }

    @Override
    public HashMap<String, String> getStringMap(Context context) {
        // This method uses its context parameter, which shadows the field, so it and saveStringMap
        // work even before init.
        return DssConfigPreferencesUtils.getInstance(context).getDefaultTimeZone(context);
    }

    @Override
    public void updateString(String s) {
        LocalStore.getInstance(context).updateString(s);
    }

    @Override
    public void setShowPlayStreamSize(boolean set) {
        DssConfigPreferencesUtils.getInstance(context).setShowPlayStreamSize(set);
    }

    @Override
    public void setCloudMsgID(String root) {
        DssConfigPreferencesUtils.getInstance(context).setCloudMsgID(root);
    }

    @Override
    public boolean isHardDecoding() {
        return DssConfigPreferencesUtils.getInstance(context).getHarddecoding();
    }

    @Override
    public void putPair(String s2, String country) {
        LocalStore.getInstance(context).putCountry(s2,country);
    }

    @Override
    public void setDeviceAddTipFlag(boolean open) {
        DssConfigPreferencesUtils.getInstance(context).setDeviceAddTipFlag(open);
    }

    @Override
    public void setAppFlag(boolean enabled) {
        // The static DebugConfig.disabled is updated first and holds the inverse of enabled, so
        // in-process readers see the change before AppUtils stores it. For example,
        // setAppFlag(false) leaves disabled set to true.
        DebugConfig.disabled = !enabled;
        AppUtils.setAppFlag(context, enabled);
    }

    @Override
    public void setFlagEnabled(boolean on) {
        FlagStore.getInstance(context).setEnabled(on);
    }

    @Override
    public boolean isFlagChecked() {
        return FlagStore.getInstance(context).isChecked();
    }

    @Override
    public boolean isShowDeviceAddTip() {
        return DssConfigPreferencesUtils.getInstance(context).isShowDeviceAddTip();
    }

    @Override
    public void recordString(String s) {
        LocalStore.getInstance(context).recordString(s);
    }

    @Override
    public String getSavedString() {
        return LocalStore.getInstance(context).getSavedString();
    }

    @Override
    public int getPushTime() {
        return DssConfigPreferencesUtils.getInstance(context).getPushTime();
    }

    @Override
    public boolean isShowFavTip() {
        return DssConfigPreferencesUtils.getInstance(context).isShowFavTip();

    }

    @Override
    public boolean isFlagActive() {
        return FlagStore.getInstance(context).isActive();
    }

    @Override
    public void setFlagOpen(boolean open) {
        FlagStore.getInstance(context).setOpen(open);
    }

    @Override
    public void setDebugClearLogSameOneDayValue(String isDebugV) {
        DssConfigPreferencesUtils.getInstance(context).setDebugClearLogSameOneDayValue(isDebugV);
    }

    @Override
    public String getStringForUrl(String remoteUrl) {
        return LocalStore.getInstance(context).getByRemoteUrl(remoteUrl);
    }

    @Override
    public int getPTZConfig() {
        return DssConfigPreferencesUtils.getInstance(context).getPTZConfig();
    }

    @Override
    public String getAppValue() {
        return AppUtils.getAppValue(context);
    }

    @Override
    public void clearState() {
        // clearState, resetState, refreshState and clearCache each map to a different no-argument
        // DssConfigPreferencesUtils setter. The pairing is fixed here, so swapping two of them
        // changes which stored value a caller's method selects.
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDevEnvValue();
    }

    @Override
    public void setRange(int time, int mode) {
        // Only modes 0 and 1 have an effect. setRange(30, 0) stores 30 through PushMessageManager,
        // setRange(30, 1) stores it through MessagePushHelper, and any other mode is ignored
        // without error.
        if (mode == 0) {
            PushMessageManager.getInstance(context).setPushTime(time);
        } else if (mode == 1) {
            MessagePushHelper.getInstance().setPushTime(context, time);
        }
    }

    @Override
    public boolean isShowPlayStreamSize() {
        return DssConfigPreferencesUtils.getInstance(context).isShowPlayStreamSize();
    }

    @Override
    public void saveStringMap(Context context, HashMap<String, String> country) {
        DssConfigPreferencesUtils.getInstance(context).setDefaultTimeZone(context, country);
    }

    @Override
    public int getCaptureMode() {
        return DssConfigPreferencesUtils.getInstance(context).getCaptureMode();
    }

    @Override
    public boolean isFlagAvailable() {
        return FlagStore.getInstance(context).isAvailable();
    }

    @Override
    public boolean loadAppValue() {
        // The looked-up value is discarded and true is returned in every case, so the result says
        // nothing about whether a value exists.
        AppUtils.getAppValue(context);
        return true;
    }

    @Override
    public void putValue(String s2, String u) {
        LocalStore.getInstance(context).putValue(s2,u);
    }

    @Override
    public String getCachedString() {
        return LocalStore.getInstance(context).getCachedString();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public int getDenoise() {
        return DssConfigPreferencesUtils.getInstance(context).getDenoise();
    }

    @Override
    public String getFlagValue() {
        return FlagStore.getInstance(context).getValue();
    }

    @Override
    public String getCloudMsgID() {
        return DssConfigPreferencesUtils.getInstance(context).getCloudMsgID();
    }

    @Override
    public boolean isManaged() {
        // Constant answers: isManaged, isTrial, isExtended and isCustomized return false, and
        // isEnabledByDefault returns true, whatever the stored state.
        return false;
    }

    @Override
    public void resetState() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudOnlineEnvValue();
    }

    @Override
    public boolean isTrial() {
        return false;
    }

    @Override
    public void uninit() {

    }

    @Override
    public boolean isExtended() {
        return false;
    }

    @Override
    public void clearCache() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudDevE2EValue();
    }

    @Override
    public String getStringForUser(String username) {
        return LocalStore.getInstance(context).getByUsername(username);
    }

    @Override
    public void setFlagMode(int mode) {
        FlagStore.getInstance(context).setMode(mode);
    }

    @Override
    public int getFlagMode() {
        return FlagStore.getInstance(context).getMode();
    }

    @Override
    public void refreshState() {
        DssConfigPreferencesUtils.getInstance(context).setDebugDcloudTestEnvValue();
    }

    @Override
    public void setFirstDoorChange(boolean is3) {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously on the calling thread and its
        // boolean result is dropped, unlike the asynchronous apply used in setDefaultPreviewType.
        SharedPreferences.Editor editor = context.getSharedPreferences("is_first_change_subscribe", 0).edit();
        editor.putBoolean("isFirstDoorChange", is3);
        editor.commit();
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public String getAppName() {
        return "DMSS";
    }

    @Override
    public boolean isCustomized() {
        return false;
    }

    @Override
    public boolean isGuideDisabled() {
        // Resource booleans are resolved against the current configuration, so resource qualifiers
        // such as screen size can give different answers on different devices. The same applies to
        // every getter below that reads R.bool.
        return context.getResources().getBoolean(R.bool.guide_disabled);
    }

    @Override
    public boolean isGuideSkipped() {
        return context.getResources().getBoolean(R.bool.guide_skipped);
    }

    @Override
    public boolean useSplashBottomImage() {
        return context.getResources().getBoolean(R.bool.splash_bottom_image);
    }

    @Override
    public boolean isPadLayout() {
        return context.getResources().getBoolean(R.bool.pad_layout);
    }

    @Override
    public boolean isDarkStyle() {
        return context.getResources().getBoolean(R.bool.dark_style);
    }

    @Override
    public boolean isRotateTipShown() {
        return DssConfigPreferencesUtils.getInstance(context).isRotateTipShown();
    }

    @Override
    public boolean isDcloudEnabled() {
        return context.getResources().getBoolean(R.bool.dcloud_enabled);
    }

    @Override
    public boolean isLiteVersion() {
        return context.getResources().getBoolean(R.bool.lite_version);
    }

    @Override
    public boolean isEasyViewerApp() {
        return context.getResources().getBoolean(R.bool.easy_viewer_app);
    }

    @Override
    public boolean isLocalPolicyPreferred() {
        return context.getResources().getBoolean(R.bool.local_policy_preferred);
    }

    @Override
    public boolean isOfflinePolicyRequired() {
        return context.getResources().getBoolean(R.bool.offline_policy_required);
    }

    /** The page the splash screen opens the main screen at (home -1, live view 0, door 3, alarm 4). */
    @Override
    public int getDefaultPreviewType() {
        // The value is stored as a string, not an int. When the key is absent, the default "-1"
        // parses to -1, and setDefaultPreviewType(3) stores "3", which reads back as 3. A
        // non-numeric string under this key would make parseInt throw NumberFormatException.
        return Integer.parseInt(context.getSharedPreferences("in_memory_position", Context.MODE_PRIVATE).getString("position", "-1"));
    }

    @Override
    public void setDefaultPreviewType(int type) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // immediate getDefaultPreviewType already sees the new value.
        context.getSharedPreferences("in_memory_position", Context.MODE_PRIVATE).edit().putString("position", String.valueOf(type)).apply();
    }

    @Override
    public boolean hasPlatformUpgrade() {
        // Kept in the "dss_config" preferences file, false until something stores a pending
        // upgrade.
        return context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).getBoolean("has_platform_upgrade", false);
    }

    @Override
    public String isFirstSelectCountry() {
        // Despite the "is" prefix, this returns a String, passed through unchanged from AppUtils.
        return AppUtils.getIsFirstSelectCountry(context);
    }
}
