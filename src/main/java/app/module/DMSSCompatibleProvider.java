package app.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

/**
 * Methods returning a raw Class give no compile-time type. Callers must check or cast what they
 * receive.
 */
public interface DMSSCompatibleProvider extends IBaseProvider {

	Fragment getSettingFragment();

	boolean isSupported();

	Class getFavoriteNewNameActivityClass();

	Fragment getDevicePageFragment(Bundle bundle);

	Fragment getDeviceFragment();

	Class getDeviceListClass();

	Fragment getFragmentByBundle(Bundle bundle);

	void releaseModule();

	/**
	 * Three strings and an int come before two booleans. The flags are positional, so swapping
	 * them still compiles.
	 */
	void openModule(Context context, String sType, int typeList, String sType1, boolean bNeedOpenApp, boolean bDuration);

	void startModule();

	void resetModule();

	Class getDeviceListPageClass(boolean bFromPush);

	Class getDeviceListActivityClass();

	boolean isEnabled();

	Class getEncryptionForgetPwdActivityClass();

	Fragment getMessageCenterFragment();

	Fragment getFavoriteListFragment();

	/**
	 * Same signature as AppProvider.onActivityH, but the two interfaces are separate.
	 */
	void openMainActivityWithParams(Activity activity, Bundle bundle);

	Class getMainActivityClass();

	DialogFragment getAddGroupLandDialogFragment();

	int getMenuListResId();

	Fragment getPlaybackFragment(Bundle bundle);

	/**
	 * The int is passed through with no range stated here.
	 */
	Fragment getPlayParentFragment(Bundle bundle, int i);

	Fragment getCloudStorageLoginFragment();

	Fragment getAccessPreviewFragment(Bundle bundle);

	void openLocalFilePage(Activity activity, boolean bFromPush);

	void attachFragment(Activity activity, Fragment fragment);

	Fragment getCloudStorageFragment();

	Fragment getCloudStorageCreateListFragment();

	Fragment getPreviewFragment(Bundle bundle);

	Fragment getDoorPreviewFragment(Bundle bundle);

	Fragment getCloudRecordQueryFragment();

	Fragment getHomeFragment(boolean showRd);

	Fragment getFragmentBySn(String type);

	Fragment getPlaybackPictureFragment(Bundle bundle);

	Fragment getCloudPlaybackFragment();

	Class getContainActivityClass();

	Class getAccountUpgradeActivityClass();

	Class getDialogActivityClass();

	void refreshMainActivity(Activity activity);

	void openMainActivity(Activity activity);

	void updateMainActivity(Activity activity);

	void showPartEditFragment(Activity activity);

	boolean isMainActivity(Activity activity);

	boolean isPlayFragment(Fragment fragment);

	boolean isWiredPreviewActivity(Activity activity);

	boolean isPartDetailActivity(Activity activity);

	Fragment getLocalFileFragment();

	Fragment getSecurityFragment();

	Fragment getDeviceTabFragment();


	boolean shouldEnterMainFirst();

	boolean isEmbeddedMode();

	void returnToPlayPage(Activity activity);

	boolean isTablet();

	boolean hasLeftMenu();

	/**
	 * The screen that guides a user of the default platform to the cloud platform.
	 */
	Intent getCloudGuideIntent();

	/**
	 * A fixed property of this build: whether the business (V2) cloud platform is used.
	 */
	boolean isBusinessV2();

	/**
	 * A fixed property of this build: in direct mode pages open without channel ids and the main
	 * screen hosts no alarm hub page.
	 */
	boolean isDirectMode();

	/**
	 * A fixed property of this build: whether the menu item list carries a selected image.
	 */
	boolean isSelectedImageEnabled();

	/**
	 * The activity that hosts the live and playback pages. Every caller passes false, and the
	 * flag does not change the class.
	 */
	Class getPlayerClass(boolean flag);

	Class getDoorPlayerClass();

	Class getAccessPlayerClass();

	/**
	 * Whether the activity is a container that hosts a single page over the main screen.
	 */
	boolean isSecondaryActivity(Activity activity);

	/**
	 * Opens the alarm hub (security) page on top of the given activity.
	 */
	void openTelriLorPage(Activity activity);

	/**
	 * Whether the activity is an alarm hub detail page that is closed to return to the hub page.
	 */
	boolean shouldFinishActivity(Activity activity);
}
