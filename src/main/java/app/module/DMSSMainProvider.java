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

	boolean isEnabledQb();

	public DialogFragment getDialogFragmentI4();

	Class getClassS8();

	Class getTargetClass();

	void sendContextC1(Context context, String sType, String sType1, String sType2);

	void onBundleA2(Bundle bundle);

	void onActivityOb(Activity activity, Bundle bundle);

	String getStringG5();

	void putStringG6(String key, String value);

	void openContextBb(Context context, String sDeviceType, int type);

	void onBundleA6(Bundle bundle2);

	/**
	 * The visibility flag is supplied by the caller, not computed here.
	 */
	void applyFragmentJ6(Fragment fragment, List<Integer> list, String item, boolean isFragmentVisible);

	void onActivityL9(Activity activity);

	void openActivityQd(Activity activity, String sDev, int channel);

	void openActivityC8(Activity activity, Bundle bundle, int type);

	void openActivity(Activity activity, int requestCode, int type);


	void resetO5();

	boolean isEnabledN1();

	/**
	 * Pairs with getRankList on the same element type.
	 */
	void setRankList(List<ShowEngineerRankBean> showEngineerRankBeanList);

	boolean isEnabledAc();

	/**
	 * Takes a two-dimensional byte array whose inner arrays may differ in length.
	 */
	void setPayload(Bundle bundle, byte[][] bytes);

	String getStringCb();

	boolean isEnabledX7();

	List<ShowEngineerRankBean> getRankList();

	void resetO6();

	String getStringK2(String string);

	/**
	 * Eight positional parameters, five of them strings. Swapping neighbouring strings or the two
	 * longs compiles silently, and the boolean result is the only feedback.
	 */
	boolean reportDeviceEvent(long serial, String action, String eventType, long sessionId, int arrayLength, String sDevice, String andCloudADToken, String mac);

	void openActivityU5(Activity activity, int requestCode, String type);

	void setStringRc(String stringRc);

	void attachFragmentZ5(Fragment fragment);

	String[] getStringArray(String s, boolean asBool);

	String getStringR0(Context context, int resId, String strName);

	boolean isEnabledW7();

	/**
	 * The first parameter is typed Context although it is named activity, so any Context is
	 * accepted.
	 */
	void engineerLiveVideo(Context activity, String deviceID, String sn);

	void attachFragmentW(Fragment fragment, int i, String name);

	boolean isEnabledQ();

	void attachFragmentS9(Fragment fragment);

	String getStringN5();

	/**
	 * The device string comes before the int type here, the same order as openActivityQd.
	 */
	void openFragmentF(FragmentActivity activity ,String dev,int fragmentType);

	boolean isEnabledV0();

	String getStringA6();

	void setStringW7(String stringW7);

	boolean isEnabledM();
}
