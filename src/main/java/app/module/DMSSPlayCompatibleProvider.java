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

	PopupWindow createPopupC0(Context context);

	PopupWindow createPopupVd(Context context);

	PopupWindow createPopupMb(Context context);

	PopupWindow createPopupRc(Context context);

	PopupWindow createPopupXd(Context context);

	Fragment getFragmentC(Bundle bundle);

	Fragment getFragmentHe(Bundle bundle);

	Fragment getFragmentK(Bundle bundle);

	Fragment getFragmentS2(Bundle bundle);

	Fragment getFragmentT0(String type);

	Fragment getFragmentL(Bundle bundle);

	Fragment getFragmentQd(Bundle bundle);

	Fragment getFragmentK1(Bundle bundle);

	/**
	 * time is an int. No unit or range is stated here.
	 */
	Fragment getFragmentR1(Bundle bundle, int time);

	/**
	 * Takes both an Activity and a View. The device id is the last argument, after the int type.
	 */
	void showPlayerS5(Activity activity, Bundle bundle, int type, View view, String devID);

	/**
	 * Ten parameters: eight strings, one long and the activity. Their order is the only thing that
	 * tells the strings apart.
	 */
	void showPlayerU9(FragmentActivity activity , String type , String sType, String type3, String type4, String rowString, long playerCount, String dcloudSite, String dcloud, String s10);

	void openPlayerJ3(Bundle bundle, int type, Context context);

	Fragment getFragmentForRecord(RecordInfo recordInfo);

	boolean isFragmentLe(Fragment fragment);

	boolean isFragmentN8(Fragment fragment);

	void openPlayerX0(Bundle bundle, int type);

	/**
	 * The two boolean state flags sit next to each other, so swapping them compiles.
	 */
	String getStringB8(String devCode, int channelCode, boolean isDeviceOnline, boolean isDeviceShare, String deviceName);
}
