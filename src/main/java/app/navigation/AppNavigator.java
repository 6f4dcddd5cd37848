/*
 * Maps the navigation and feature requests of DMSSCompatibleProvider onto this app's concrete
 * activities, fragments and resource flags. Most methods return an activity class or a new
 * fragment, some pass through to Providers.getDMSSDeviceFunProvider(), and the settings and
 * message center fragments are cached in static fields on MyApplication. Navigation methods build
 * Intents aimed at CCTVMainActivity or at ContainActivity, where an "index_type" extra picks the
 * page. Feature flags are read from boolean resources through the application context on every
 * call. The lifecycle hooks hold no state, so they need no particular call order.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box.PartDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box.PartEditFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.wired_alarm.activity.WiredPreviewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.wired_alarm.fragment.SecurityFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.messagemodulephone.p_center.MessageCenterFragment2;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.cloud.AddGroupLandDialogFragment;
import com.mm.android.phone.cloudstorage.EncryptionForgetPwdActivity;
import com.mm.android.phone.devicemanager.DialogActivity;
import com.mm.android.phone.favorite.view.FavoriteListFragment;
import com.mm.android.phone.favorite.view.FavoriteNewNameActivity;
import com.mm.android.phone.kotlin.UniSettingFragment;
import com.mm.android.phone.kotlin.UniUpgradePlatformActivity;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.phone.main.AccountUpgradeActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.phone.storage.CloudRecordQueryFragment;
import com.mm.android.phone.storage.view.CloudStorageCreateListFragment;
import com.mm.android.phone.storage.view.CloudStorageFragment;
import com.mm.android.phone.storage.view.CloudStorageLoginFragment;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.playback.cloud.CloudPlaybackFragment;
import com.mm.android.playphone.playback.image.PlaybackPicureFragment;
import com.mm.android.playphone.preview.access.AccessPreviewFragment;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;

import app.deposit.country.PreviewLauncher;
import app.manager.Providers;
import app.module.DMSSCompatibleProvider;

public class AppNavigator implements DMSSCompatibleProvider {

    /**
     * Empty, like uninit and releaseModule, so calling these in any order or more than once has no
     * effect.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void uninit() {

    }

    /**
     * Always false here, whatever the context or state.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        return activity instanceof CCTVMainActivity;
    }

    // Opens the local file page inside ContainActivity from a play page
    @Override
    public void openLocalFilePage(Activity activity, boolean isRecord) {
        Bundle bundle = new Bundle();
        // The flag is the negation of isRecord, so a record request stores false and a snapshot
        // request stores true.
        bundle.putBoolean("snapshot_goto_local_file", !isRecord);
        bundle.putBoolean("is_from_play_page", true);
        // The host class comes from the registered provider rather than a direct reference, so
        // whatever Providers returns decides which activity opens.
        Intent intent = new Intent(activity, Providers.getDMSSCompatibleProvider().getContainActivityClass());
        intent.putExtra("index_type", 6);
        // is_from_play_page is put both inside the nested bundle and directly on the intent, so
        // readers of either place see it.
        intent.putExtra("index_params", bundle);
        intent.putExtra("is_from_play_page", true);
        activity.startActivity(intent);
    }

    @Override
    public int getMenuListResId() {
        return R.raw.menu_listitems;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void refreshMainActivity(Activity activity) {
        if (activity instanceof CCTVMainActivity)
            ((CCTVMainActivity) activity).refreshMainPage();
    }

    @Override
    public void releaseModule() {

    }

    @Override
    public void openMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CCTVMainActivity.class));
    }

    @Override
    public void openMainActivityWithParams(Activity activity, Bundle params) {
        Intent intent = new Intent(activity, CCTVMainActivity.class);
        // Params travel nested under AppConstant.BUNDLE_KEY; the slide transition comes after
        // startActivity because overridePendingTransition only affects a transition that was just
        // started.
        intent.putExtra("Position", -1);
        intent.putExtra(AppConstant.BUNDLE_KEY, params);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
    }

    @Override
    public Fragment getHomeFragment(boolean isContainHas) {
        // Passes null as the first argument and forwards only isContainHas to the device provider.
        return Providers.getDMSSDeviceFunProvider().getHomeFragment(null, isContainHas);
    }

    @Override
    public Fragment getSettingFragment() {
        // Created on first call and stored in MyApplication.settingFragment, so every later call
        // returns that same instance while the field stays set.
        if (MyApplication.settingFragment == null)
            MyApplication.settingFragment = new UniSettingFragment();
        return MyApplication.settingFragment;
    }

    @Override
    public void startModule() {
        // Does nothing when the provider returns null or a fragment of another type, since the
        // instanceof check fails.
        Fragment fragment = getHomeFragment(false);
        if (fragment instanceof HomeFragment)
            ((HomeFragment) fragment).startHome();
    }

    @Override
    public void resetModule() {
        Fragment fragment = getHomeFragment(false);
        if (fragment instanceof HomeFragment)
            ((HomeFragment) fragment).resetHome();
    }

    @Override
    public Fragment getDeviceFragment() {
        return Providers.getDMSSDeviceFunProvider().getDeviceFragment(null);
    }

    @Override
    public Fragment getDevicePageFragment(Bundle bundle) {
        return Providers.getDMSSDeviceFunProvider().getDevicePageFragment(null);
    }

    @Override
    public Fragment getFragmentByBundle(Bundle bundle) {
        // Always null, so callers must handle a missing fragment.
        return null;
    }

    @Override
    public Fragment getMessageCenterFragment() {
        // Same lazy caching as the settings fragment, shared through the static field on
        // MyApplication.
        if (MyApplication.messageCenterFragment == null)
            MyApplication.messageCenterFragment = new MessageCenterFragment2();
        return MyApplication.messageCenterFragment;
    }

    @Override
    public Class getDeviceListPageClass(boolean isSingle) {
        // isSingle is ignored; this and the two getDeviceList* methods all return
        // DeviceListActivity.
        return DeviceListActivity.class;
    }

    @Override
    public Fragment getFavoriteListFragment() {
        // A fresh instance on every call, unlike the cached settings and message center fragments.
        return new FavoriteListFragment();
    }

    @Override
    public Class getFavoriteNewNameActivityClass() {
        return FavoriteNewNameActivity.class;
    }

    @Override
    public Fragment getCloudStorageLoginFragment() {
        return new CloudStorageLoginFragment();
    }

    @Override
    public Fragment getCloudStorageFragment() {
        return new CloudStorageFragment();
    }

    @Override
    public Fragment getCloudStorageCreateListFragment() {
        return new CloudStorageCreateListFragment();
    }

    @Override
    public DialogFragment getAddGroupLandDialogFragment() {
        return new AddGroupLandDialogFragment();
    }

    @Override
    public Class getDeviceListClass() {
        return DeviceListActivity.class;
    }

    @Override
    public Class getDeviceListActivityClass() {
        return DeviceListActivity.class;
    }

    @Override
    public Class getEncryptionForgetPwdActivityClass() {
        return EncryptionForgetPwdActivity.class;
    }

    @Override
    public Class getMainActivityClass() {
        return CCTVMainActivity.class;
    }

    @Override
    public Fragment getPlaybackFragment(Bundle bundle) {
        return PlaybackFragment.newInstance(bundle);
    }

    @Override
    public Class getContainActivityClass() {
        return ContainActivity.class;
    }

    @Override
    public Fragment getCloudRecordQueryFragment() {
        return new CloudRecordQueryFragment();
    }

    @Override
    public Fragment getCloudPlaybackFragment() {
        return new CloudPlaybackFragment();
    }

    @Override
    public Fragment getLocalFileFragment() {
        return new LocalFileFragment();
    }

    @Override
    public Class getAccountUpgradeActivityClass() {
        return AccountUpgradeActivity.class;
    }

    @Override
    public Fragment getAccessPreviewFragment(Bundle bundle) {
        return AccessPreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getPreviewFragment(Bundle bundle) {
        return PreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getDoorPreviewFragment(Bundle bundle) {
        return DoorPreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getPlaybackPictureFragment(Bundle bundle) {
        return PlaybackPicureFragment.newInstance(bundle);
    }

    @Override
    public Fragment getPlayParentFragment(Bundle bundle, int windowIndex) {
        // Both the bundle and windowIndex go straight to PlayParentFragment.newInstance.
        return PlayParentFragment.newInstance(bundle, windowIndex);
    }

    @Override
    public boolean isPlayFragment(Fragment fragment) {
        // True for PlayParentFragment and for any BasePlayFragment subclass, such as those
        // returned by the preview and playback getters if they extend it.
        return fragment instanceof BasePlayFragment || fragment instanceof PlayParentFragment;
    }

    @Override
    public Fragment getSecurityFragment() {
        return new SecurityFragment();
    }

    @Override
    public Class getDialogActivityClass() {
        return DialogActivity.class;
    }

    @Override
    public boolean isWiredPreviewActivity(Activity activity) {
        if (activity instanceof WiredPreviewActivity) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPartDetailActivity(Activity activity) {
        if (activity instanceof PartDetailActivity) {
            return true;
        }
        return false;
    }

    @Override
    public Fragment getDeviceTabFragment() {
        return Providers.getDMSSDeviceFunProvider().getDeviceTabFragment(null);
    }

    @Override
    public void openModule(Context context, String channelId, int fragmentIndex, String moduleName, boolean isLandScape, boolean isFullScreen) {
        // All six arguments are forwarded unchanged to PreviewLauncher.launch.
        PreviewLauncher.launch(context, channelId, fragmentIndex, moduleName, isLandScape, isFullScreen);
    }

    @Override
    public Fragment getFragmentBySn(String deviceSn) {
        // Always null, whatever deviceSn holds.
        return null;
    }

    @Override
    public void updateMainActivity(Activity activity) {
        // Like refreshMainActivity, silently skips any activity that is not CCTVMainActivity.
        if (activity instanceof CCTVMainActivity)
            ((CCTVMainActivity) activity).updateMainPage();
    }

    /**
     * Casts without a check, so the activity must be a PartDetailActivity or a ClassCastException
     * is thrown; -1 is passed through to showFragment as given.
     */
    @Override
    public void showPartEditFragment(Activity activity) {
        ((PartDetailActivity) activity).showFragment(new PartEditFragment(), -1);
    }

    /**
     * Casts without a check, so only a CCTVMainActivity may be passed here, unlike the
     * instanceof-guarded refresh and update methods.
     */
    @Override
    public void attachFragment(Activity activity, Fragment fragment) {
        ((CCTVMainActivity) activity).attachFragment(fragment);
    }


    @Override
    public boolean isEmbeddedMode() {
        // Read from resources on each call with no caching, so a resource qualifier such as screen
        // size or locale can change the answer.
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.embedded_mode);
    }

    @Override
    public boolean shouldEnterMainFirst() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.enter_main_before_country);
    }

    @Override
    public void returnToPlayPage(Activity activity) {
        // The play page lies under the page that asks, so closing that page shows it again.
        activity.finish();
    }

    @Override
    public boolean isTablet() {
        // pad_layout is a boolean resource, so the tablet decision follows whichever resource
        // qualifiers match the device.
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.pad_layout);
    }

    /**
     * The left menu (left_menu_width wide) belongs to the tablet layout.
     */
    @Override
    public boolean hasLeftMenu() {
        return isTablet();
    }

    /**
     * The guide is the platform upgrade screen.
     */
    @Override
    public Intent getCloudGuideIntent() {
        // Built on the application context, so a caller starting it from a non-activity context
        // must add FLAG_ACTIVITY_NEW_TASK.
        return new Intent(MyApplication.getAppContext(), UniUpgradePlatformActivity.class);
    }

    @Override
    public boolean isBusinessV2() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.business_v2);
    }

    @Override
    public boolean isDirectMode() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.direct_mode);
    }

    @Override
    public boolean isSelectedImageEnabled() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.menu_selected_image);
    }

    /**
     * The play fragments are hosted by ContainActivity, so live, door and access playback all open
     * there.
     */
    @Override
    public Class getPlayerClass(boolean flag) {
        // flag is ignored; the result is the same class for true and false.
        return ContainActivity.class;
    }

    @Override
    public Class getDoorPlayerClass() {
        return ContainActivity.class;
    }

    @Override
    public Class getAccessPlayerClass() {
        return ContainActivity.class;
    }

    @Override
    public boolean isSecondaryActivity(Activity activity) {
        // True only for ContainActivity, the host used by openLocalFilePage and openTelriLorPage.
        return activity instanceof ContainActivity;
    }

    // Opens the security (alarm hub) page, index_type 4 of ContainActivity
    @Override
    public void openTelriLorPage(Activity activity) {
        // Only index_type is set, with no index_params bundle, unlike openLocalFilePage.
        Intent intent = new Intent(activity, ContainActivity.class);
        intent.putExtra("index_type", 4);
        activity.startActivity(intent);
    }

    @Override
    public boolean shouldFinishActivity(Activity activity) {
        // True for either type, so a WiredPreviewActivity gives true on the first check and a
        // PartDetailActivity on the second; any other activity gives false.
        return isWiredPreviewActivity(activity) || isPartDetailActivity(activity);
    }
}
