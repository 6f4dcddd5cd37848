/*
 * Routed contract, reached through Providers.getDMSSMainProvider, for the main module. It opens
 * pages, players and help documents from an Activity, Fragment or Context. It also reports login
 * and device events and answers platform checks such as isP2pOnline and the isDcloud family. A few
 * values go in and come back through setter and getter pairs, such as the engineer rank list and
 * the server address.
 */
package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;

import java.util.List;

public interface DMSSMainProvider extends IBaseProvider {

	boolean isP2pOnline();

	/**
	 * The public modifier is redundant, since every interface method is public.
	 */
	public DialogFragment createDialogFragment();

	Class getTargetPageClass();

	Class getUpgradeActivityClass();

	void openUserManual(Context context, String sType, String sType1, String sType2);

	void openMessagePlayback(Bundle bundle);

	void showTelriLor(Activity activity, Bundle bundle);

	String getFeatureList();

	void putPreference(String key, String value);

	void openWebPage(Context context, String sDeviceType, int type);

	void openPlayback(Bundle bundle2);

	void openPlayer(Fragment fragment, List<Integer> list, String item, boolean isFragmentVisible);

	void openHelpPage(Activity activity);

	void openCloudOrderDetail(Activity activity, String sDev, int channel);

	void openIndexPage(Activity activity, Bundle bundle, int type);

	void openChannelSelect(Activity activity, int requestCode, int type);


	void reportLoginInfo();

	boolean isDcloudOnline();

	void setRankList(List<ShowEngineerRankBean> showEngineerRankBeanList);

	boolean isDcloudDev();

	/**
	 * Receives a two-dimensional byte array alongside the Bundle; arrays are passed by reference,
	 * so any change the implementation makes to them is visible to the caller.
	 */
	void setPayload(Bundle bundle, byte[][] bytes);

	String getClientInfo();

	boolean isDcloudTest();

	List<ShowEngineerRankBean> getRankList();

	void resetState();

	String getSnapshotPath(String string);

	boolean reportDeviceEvent(long serial, String action, String eventType, long sessionId, int arrayLength, String sDevice, String andCloudADToken, String mac);

	void startAlarmPlayer(Activity activity, int requestCode, String type);

	void setAlarmTab(String stringRc);

	void finishPage(Fragment fragment);

	String[] getStringArray(String s, boolean asBool);

	String getChannelPath(Context context, int resId, String strName);

	boolean isDcloudE2E();

	void openHelpDocument(Context activity, String deviceID, String sn);

	void openAlarmPlayer(Fragment fragment, int i, String name);

	boolean isSwitchEnabled();

	void attachFragment(Fragment fragment);

	String getTelriLorDir();

	/**
	 * Takes a FragmentActivity rather than a plain Activity, so a caller holding only an Activity
	 * must cast before calling.
	 */
	void showPage(FragmentActivity activity ,String dev,int fragmentType);

	boolean isCustomEnabled();

	String getReleaseDate();

	void setServerAddress(String stringW7);

	boolean isExtraEnabled();

	void showGroupPage(Fragment fragment);

	void onEnterLandscape(Fragment fragment);
}
