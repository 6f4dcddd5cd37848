/*
 * Implements the main-provider interface by turning calls from shared modules into app-side
 * actions. It builds Intents for the player, channel-select, index and web pages, composes
 * time-stamped snapshot and recording paths under the SD card, and forwards settings, rank lists,
 * motion regions and device events to app singletons. Most navigation asks
 * Providers.getDMSSCompatibleProvider() for the activity class or fragment to use. The only state
 * is the Context stored by init, which several methods read, so init has to run before them.
 * Several feature checks return fixed values and log them.
 */
package app.telrilor.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.AlarmTabManager;
import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.base.devicemain.SessionManager;
import com.mm.android.base.remoteconfig.RemoteConfigManager;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.messagemodule.common.MessageHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.kotlin.UniUpgradePlatformActivity;
import com.mm.db.PreferencesHelper;

import app.deposit.country.AppUtils;
import app.deposit.country.AppUtils2;
import app.deposit.country.PathUtils;
import app.deposit.country.WebAddressConfig;
import app.deposit.country.WebPageLauncher;
import app.manager.Providers;
import app.module.DMSSCompatibleProvider;
import app.module.DMSSMainProvider;
import app.res2.login.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TelriLorBridge implements DMSSMainProvider {
    private static final String TAG = "b";
    /**
     * Null until init stores it. The three player launchers use it as the Intent's package
     * context, and the client info, rank list, login report, snapshot reset and server address
     * calls pass it on, so all of them depend on init having run first.
     */
    Context context;

    @Override
    public String getFeatureList() {
        return AppUtils2.getFeatureList();
    }

    /**
     * Returns a fixed true and logs the value on every call; the other Dcloud flag methods below
     * follow the same pattern with fixed results.
     */
    @Override
    public boolean isP2pOnline() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE P2P_ONLINE: " + true);
        return true;
    }

    /**
     * this method is used to set page jumping information
     */
    @Override
    public void openChannelSelect(Activity activity, int channelId, int deviceType) {
        Intent intent = new Intent();
        // A deviceType of 0 selects list type 51, and every other value, negative ones included,
        // selects 52; deviceType itself is also passed, so the list activity gets both.
        if (deviceType == 0) {
            intent.putExtra("type", 51);
        } else {
            intent.putExtra("type", 52);
        }
        intent.putExtra("deviceType", deviceType);
        // In direct mode the extra is left out entirely, so the receiving list sees no channel_id
        // at all rather than a default value.
        if (!Providers.getDMSSCompatibleProvider().isDirectMode()) {
            intent.putExtra("channel_id", channelId);
        }
        intent.setClass(activity, Providers.getDMSSCompatibleProvider().getDeviceListActivityClass());
        // Request code 5 identifies this launch when the result comes back to the caller's
        // onActivityResult.
        activity.startActivityForResult(intent, 5);
    }

    /**
     * this method is used to set page jumping information
     */
    @Override
    public void openIndexPage(Activity activity, Bundle bundle, int indexType) {
        // index_type tells the container which page to host, and the caller's bundle travels
        // nested under index_params rather than merged into the top-level extras.
        Intent intent = new Intent(activity, Providers.getDMSSCompatibleProvider().getContainActivityClass());
        intent.putExtra("index_type", indexType);
        intent.putExtra("index_params", bundle);
        activity.startActivity(intent);
    }

    @Override
    public String getClientInfo() {
        return MessageHelper.getInstance().getClientInfo(this.context);
    }

    @Override
    public void putPreference(String key, String value) {
        PreferencesHelper.getInstance().putString(key, value);
    }

    @Override
    public Class getTargetPageClass() {
        return Providers.getDMSSCompatibleProvider().getMainActivityClass();
    }

    @Override
    public DialogFragment createDialogFragment() {
        return Providers.getDMSSCompatibleProvider().getAddGroupLandDialogFragment();
    }

    /**
     * this method is used to set page jumping information
     */
    @Override
    public void openPlayer(Fragment fragment, List<Integer> channels, String type, boolean playback) {
        // Returns without launching whenever AppUtils2.isRepeatClick() reports true;
        // startAlarmPlayer and openAlarmPlayer use the same guard.
        if (AppUtils2.isRepeatClick()) {
            return;
        }

        Intent intent = new Intent();
        // The cast requires the caller to pass an ArrayList as the channel list.
        intent.putIntegerArrayListExtra("openChannels", (ArrayList<Integer>) channels);
        intent.putExtra("mDeviceListIsRequest", com.mm.android.devicemodule.devicebase.helper.DeviceListHelper.getInstance().isDeviceListRequested());

        // Four type strings are mapped onto a type/source pair and a player class. Any other
        // string, null included since the literal is compared first, passes through as-is with
        // source playback or live. Example: "singleopen_door" becomes type "singleopen", source
        // "door", and the door player class.
        if ("open_multi_only_camera".equals(type)) {
            intent.putExtra("type", "multiopen");
            intent.putExtra("source", "playback_only_camera");
            intent.setClass(context, Providers.getDMSSCompatibleProvider().getPlayerClass(false));
        } else if ("open_one_only_camera".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "playback_only_camera");
            intent.setClass(context, Providers.getDMSSCompatibleProvider().getPlayerClass(false));
        } else if ("singleopen_door".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "door");
            intent.setClass(context, Providers.getDMSSCompatibleProvider().getDoorPlayerClass());
        } else if ("singleopen_access".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "access");
            intent.setClass(context, Providers.getDMSSCompatibleProvider().getAccessPlayerClass());
        } else {
            intent.putExtra("type", type);
            intent.putExtra("source", playback ? "playback" : "live");
            intent.setClass(context, Providers.getDMSSCompatibleProvider().getPlayerClass(false));
        }
        // Request code 120 is shared by all three player launchers, so the caller cannot tell them
        // apart by code alone.
        fragment.startActivityForResult(intent, 120);
        // getActivity() is null once the fragment is detached, so the check keeps the animation
        // call from running on null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    /**
     * this method is used to get save path.
     */
    @Override
    public String getSnapshotPath(String module) {
        // yyyyMMddHHmmss gives a 14-digit name with one-second resolution, so two snapshots for
        // the same module within one second map to the same path.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Module matching ignores case, so "Door" and "DOOR" both land in
        // <sdcard>/snapshot/door/door/<14 digits>.jpg. "telrilor" uses snapshot/telrilor/, and
        // every other value, null included, falls to snapshot/ itself.
        if ("door".equalsIgnoreCase(module)) {
            //存储图片的全路径及文件名
            return SDCardUtil.getSDCardPath() + "/snapshot/door/door/" + simpleDateFormat.format(date)
                + ".jpg";
        } else if ("telrilor".equalsIgnoreCase(module)) {
            //存储图片的全路径及文件名
            return SDCardUtil.getSDCardPath() + "/snapshot/telrilor" + "/" + simpleDateFormat.format(date) + ".jpg";
        } else {
            //存储图片的全路径及文件名
            return SDCardUtil.getSDCardPath() + "/snapshot/" + simpleDateFormat.format(date) + ".jpg";
        }
    }

    @Override
    public void setRankList(List<ShowEngineerRankBean> list) {
        // The list is persisted through AppUtils against the stored context, and getRankList reads
        // it back through the same context.
        AppUtils.saveRankList(context, list);
    }

    @Override
    public void openHelpPage(Activity activity) {
        WebPageLauncher.openHelpPage(activity);
    }

    @Override
    public boolean isDcloudOnline() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_ONLINE: " + true);
        return true;
    }

    @Override
    public void showTelriLor(Activity activity, Bundle bundle) {
        // In direct mode none of the page handling runs, but the navigation call at the end still
        // runs.
        if (!Providers.getDMSSCompatibleProvider().isDirectMode()) {
            // The checks are tried in order. The main activity hosts the security fragment with
            // the caller's bundle as arguments, a secondary activity opens the page itself, and
            // any other activity is finished with a back slide only when the provider says it
            // should be; otherwise it is left alone.
            if (Providers.getDMSSCompatibleProvider().isMainActivity(activity)) {
                Fragment fragment = Providers.getDMSSCompatibleProvider().getSecurityFragment();
                fragment.setArguments(bundle);
                Providers.getDMSSCompatibleProvider().attachFragment(activity, fragment);
            } else if (Providers.getDMSSCompatibleProvider().isSecondaryActivity(activity)) {
                Providers.getDMSSCompatibleProvider().openTelriLorPage(activity);
            } else if (activity != null && Providers.getDMSSCompatibleProvider().shouldFinishActivity(activity)) {
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
            }
        }
        // Runs in every mode and after any fragment attach or finish above.
        MainNativationHelper.navigate(MainNativationHelper.FunctionMode.telrilor);
    }

    @Override
    public boolean isDcloudDev() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DEV: " + false);
        return false;
    }

    @Override
    public void openCloudOrderDetail(Activity activity, String value, int alarmType) {
        WebPageLauncher.openCloudOrderDetail(activity, alarmType, value);
    }

    @Override
    public void setAlarmTab(String alarmTabTemp) {
        AlarmTabManager.getInstance().setAlarmTab(alarmTabTemp);
    }

    @Override
    public boolean isDcloudTest() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST: " + false);
        return false;
    }

    @Override
    public void setPayload(Bundle bundle, byte[][] regions) {
        // The bundle must carry a CFG_MOTION_INFO under "seria_param"; the regions array is
        // forwarded alongside it without being read here.
        CFG_MOTION_INFO motionInfo = (CFG_MOTION_INFO) bundle.getSerializable("seria_param");
        RemoteConfigManager.getInstance().setMotionInfo(motionInfo, regions);
    }

    @Override
    public void finishPage(Fragment fragment) {
        // When the OSHelper check passes, the activity plays its return transition before
        // finishing; otherwise it finishes immediately. Both branches expect the fragment to be
        // attached, since getActivity() is used directly.
        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            fragment.getActivity().supportFinishAfterTransition();
        } else {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void openMessagePlayback(Bundle bundle) {
        MainNativationHelper.navigateWithBundle(MainNativationHelper.FunctionMode.message_playback, bundle);
    }

    @Override
    public void openPlayback(Bundle bundle) {
        MainNativationHelper.navigateWithBundle(MainNativationHelper.FunctionMode.playback, bundle);
    }

    @Override
    public void openWebPage(Context context, String url, int title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        // The title is an int under title_center, unlike the String titles that openUserManual and
        // openHelpDocument pass under webHelpDocumentTitle.
        intent.putExtra("title_center", title);
        context.startActivity(intent);
    }

    /**
     * this method is used to set page jumping information
     */
    @Override
    public void openUserManual(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("webHelpDocumentTitle", title);
        // The document type is fixed to help_user_manual whatever the caller passes; the caller's
        // type goes into a separate "type" extra.
        intent.putExtra("webHelpDocumentType", "help_user_manual");
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean reportDeviceEvent(long eventId, String deviceSN, String eventTime, long flag, int type
        , String channel, String alarmLocation, String channels) {
        HashMap<String, ArrayList<Integer>> channelIndexMap;
        int deviceCategory;
        // The type selects the channel map and device category. 1 builds a map from the channels
        // string, 2 takes every channel, and 4 asks the device-compatible provider and switches
        // the category to 2. Any other value, such as 3, sends an empty map with category 1.
        if (type == 1) {
            channelIndexMap = MessageHelper.getInstance().getChannelMap(channels);
            deviceCategory = 1;
        } else if (type == 2) {
            channelIndexMap = MessageHelper.getInstance().getAllChannelMap();
            deviceCategory = 1;
        } else if (type == 4) {
            channelIndexMap = Providers.getDMSSDeviceCompatibleProvider().getCompatibleMap();
            deviceCategory = 2;
        } else {
            channelIndexMap = new HashMap<>();
            deviceCategory = 1;
        }
        // The result is whatever handleDeviceEvent returns; the single channel and alarm location
        // are forwarded untouched.
        return MessageHelper.getInstance().handleDeviceEvent(eventId, deviceSN, eventTime, flag, channelIndexMap, channel, alarmLocation, deviceCategory);
    }

    @Override
    public List<ShowEngineerRankBean> getRankList() {
        return AppUtils.loadRankList(context);
    }

    @Override
    public void init(Context context) {
        // Calling init again replaces the context used by all later calls.
        this.context = context;
    }

    @Override
    public void reportLoginInfo() {
        String userId = Providers.getAppProvider().getUserId();
        String appVersionName = AppUtils2.getVersionName(this.context);
        // The user is reported as a phone client with the app version, three empty fields and a
        // final 1; the login setting is saved only after that call returns.
        Providers.getSaasProvider().setClientInfo(userId, "phone", "", "", "", appVersionName, 1);
        Providers.getAppProvider().saveSetting(LoginInfo.key, LoginInfo.value);
    }

    @Override
    public void resetState() {
        // Reruns the snapshot directory setup with the stored context.
        AppUtils2.initSnapshotDir(this.context);
    }

    /**
     * this method is used to get the record file paths
     */
    @Override
    public String[] getStringArray(String module, boolean isArgus) {
        // Uses the same module rules as getSnapshotPath, but under a video/ folder with a trailing
        // slash and without the doubled door level, so door goes to snapshot/door/video/.
        String savePath;
        if ("door".equalsIgnoreCase(module)) {
            savePath = SDCardUtil.getSDCardPath() + "/snapshot/door/video/";
        } else if ("telrilor".equalsIgnoreCase(module)) {
            savePath = SDCardUtil.getSDCardPath() + "/snapshot/telrilor/video/";
        } else {
            savePath = SDCardUtil.getSDCardPath() + "/snapshot/video/";
        }
        // One timestamp feeds all three names, so the recording and its thumbnail share a base
        // name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String saveFileName = simpleDateFormat.format(new Date());
        String saveFilePath = savePath + saveFileName + ".mp4";
        String dav = savePath + saveFileName + ".dav";
        String jpg = savePath + saveFileName + ".jpg";
        // Index 0 is the recording and index 1 the .jpg, and isArgus true picks the .dav form.
        // Example: module "telrilor" with isArgus false gives
        // [<sdcard>/snapshot/telrilor/video/<14 digits>.mp4, the same base with .jpg].
        String[] strArr = new String[2];
        if (isArgus) {
            strArr[0] = dav;
        } else {
            strArr[0] = saveFilePath;
        }
        strArr[1] = jpg;
        return strArr;
    }

    @Override
    public boolean isDcloudE2E() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE Dcloud_E2E: " + false);
        return false;
    }

    @Override
    public String getChannelPath(Context context, int channel, String tag) {
        // Only "talk", in any case, selects the talk path; every other tag gets the normal channel
        // path.
        if (tag.equalsIgnoreCase("talk")) {
            return PathUtils.getTalkPath(channel, context);
        } else {
            return PathUtils.getPath(channel, context);
        }
    }

    /**
     * this method is used to set server address
     */
    @Override
    public void setServerAddress(String address) {
        // Only the all-address field is set on a fresh ServiceAddressInfo before it is saved.
        ServiceAddressInfo serviceAddressInfo = new ServiceAddressInfo();
        serviceAddressInfo.setAll_Addr(address);
        WebAddressConfig.saveAddress(serviceAddressInfo);
        // The session is re-initialised only after the new address has been saved, with false as
        // its second argument.
        SessionManager.getInstance().initSession(this.context, false);
    }

    @Override
    public Class getUpgradeActivityClass() {
        return UniUpgradePlatformActivity.class;
    }

    /**
     * this method is used to set page jumping information
     */
    @Override
    public void startAlarmPlayer(Activity activity, int channel, String tag) {
        if (AppUtils2.isRepeatClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", "singleopen");
        // The tag checks are substring matches tested in order, so a tag containing both "access"
        // and "arc" gets source access. openAlarmPlayer below has no arc case.
        if (tag.contains("access")) {
            intent.putExtra("source", "access");
        } else if (tag.contains("arc")) {
            intent.putExtra("source", "arc");
        } else {
            intent.putExtra("source", "alarm");
        }
        // The raw channel goes out as deviceId, while the lookup below uses CLOUD_ID_BASE +
        // channel as the device id. Example: channel 3 sends deviceId 3 and gathers the channels
        // of device CLOUD_ID_BASE + 3.
        intent.putExtra("deviceId", channel);
        // The player shows its live preview (index_type 0) playing the device's channels ("gIds").
        ArrayList<Integer> channelIds = new ArrayList<>();
        // If the lookup returns no channels, gIds is sent as an empty list.
        for (Channel deviceChannel : ChannelManager.instance().getChannelsByDid(DeviceManager.CLOUD_ID_BASE + channel)) {
            channelIds.add(deviceChannel.getId());
        }
        Bundle params = new Bundle();
        params.putIntegerArrayList("gIds", channelIds);
        intent.putExtra("index_type", 0).putExtra("index_params", params);
        // The Intent is built against the context from init; the passed activity only starts it.
        intent.setClass(context, Providers.getDMSSCompatibleProvider().getPlayerClass(false));

        activity.startActivityForResult(intent, 120);
    }

    @Override
    public boolean isSwitchEnabled() {
        return MyApplication.getInstance().isSwitchEnabled();
    }

    @Override
    public void openAlarmPlayer(Fragment fragment, int channel, String tag) {
        if (AppUtils2.isRepeatClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", "singleopen");
        // Only access versus alarm is chosen here, and no index params or channel list are added,
        // unlike in startAlarmPlayer.
        if (tag.contains("access")) {
            intent.putExtra("source", "access");
        } else {
            intent.putExtra("source", "alarm");
        }
        intent.putExtra("deviceId", channel);
        intent.setClass(context, Providers.getDMSSCompatibleProvider().getPlayerClass(false));

        fragment.startActivityForResult(intent, 120);
    }

    @Override
    public void openHelpDocument(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("webHelpDocumentTitle", title);
        // Takes the document type from WebViewActivity.HELP_DOCUMENT_TYPE, whereas openUserManual
        // passes a fixed literal.
        intent.putExtra("webHelpDocumentType", WebViewActivity.HELP_DOCUMENT_TYPE);
        context.startActivity(intent);
    }

    @Override
    public void showPage(FragmentActivity activity, String channel, int index) {

    }

    @Override
    public String getTelriLorDir() {
        // The directory is relative and ends in a slash, so a file name appended to it forms a
        // path.
        return "telrilor/";
    }

    @Override
    public boolean isCustomEnabled() {return false;}

    @Override
    public String getReleaseDate() {return "2024.09.18";}

    @Override
    public boolean isExtraEnabled() {return false;}

    @Override
    public void attachFragment(Fragment fragment) {}

    @Override
    public void uninit() {}

    /**
     * Shows the favourite group list over the tabs of the main screen. Only the main screen can
     * host it, so a fragment in any other activity gets nothing.
     */
    @Override
    public void showGroupPage(Fragment fragment) {
        DMSSCompatibleProvider navigator = Providers.getDMSSCompatibleProvider();
        Activity activity = fragment.getActivity();
        // A detached fragment (null activity) and a fragment in any other activity both return
        // without attaching anything.
        if (activity != null && navigator.isMainActivity(activity)) {
            navigator.attachFragment(activity, navigator.getFavoriteListFragment());
        }
    }

    /**
     * A play page in landscape fills the screen, so a soft keyboard still open over it is closed.
     */
    @Override
    public void onEnterLandscape(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // getSystemService can return null, so the hide call is guarded.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token stands for the whole window, so the keyboard closes whichever
            // view holds focus; flag 0 asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
