/*
 * Routed contract, reached through Providers.getDMSSPlayCompatibleProvider, for the play module.
 * Five factory methods each build a PopupWindow from a Context. Others return preview, playback,
 * door and record fragments from a Bundle, String or RecordInfo, and two test what kind a Fragment
 * is. The rest open a player or build a play string.
 */
package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;

public interface DMSSPlayCompatibleProvider extends IBaseProvider {

	PopupWindow createTalkPopWindow(Context context);

	PopupWindow createPirPopWindow(Context context);

	PopupWindow createPtzPopWindow(Context context);

	PopupWindow createRainBrushPopWindow(Context context);

	PopupWindow createFilterPopWindow(Context context);

	Fragment getDoorCallingFragment(Bundle bundle);

	Fragment getAccessPreviewFragment(Bundle bundle);

	Fragment getDoorPreviewFragment(Bundle bundle);

	Fragment getPlaybackPictureFragment(Bundle bundle);

	Fragment getFilePlayFragment(String type);

	Fragment getConfigPreviewFragment(Bundle bundle);

	Fragment getPlaybackFragment(Bundle bundle);

	Fragment getPreviewFragment(Bundle bundle);

	Fragment getPlayParentFragment(Bundle bundle, int time);

	void showPlayerWithTransition(Activity activity, Bundle bundle, int type, View view, String devID);

	/**
	 * After the FragmentActivity come eight String parameters and one long, all positional, so
	 * swapping two Strings still compiles.
	 */
	void showPlayerForMessage(FragmentActivity activity , String type , String sType, String type3, String type4, String rowString, long playerCount, String dcloudSite, String dcloud, String s10);

	void openPlayerWithAnimation(Bundle bundle, int type, Context context);

	Fragment getFragmentForRecord(RecordInfo recordInfo);

	boolean isDoorLockDialogFragment(Fragment fragment);

	boolean isDoorCallingFragment(Fragment fragment);

	void openPlayer(Bundle bundle, int type);

	/**
	 * Builds a String from a device code, a channel number, online and shared flags, and a device
	 * name.
	 */
	String getPlayString(String devCode, int channelCode, boolean isDeviceOnline, boolean isDeviceShare, String deviceName);
}
