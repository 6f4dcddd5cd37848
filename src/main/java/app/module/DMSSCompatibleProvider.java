package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

/**
 * Methods returning a raw Class give no compile-time type. Callers must check or cast what they
 * receive.
 */
public interface DMSSCompatibleProvider extends IBaseProvider {

	Fragment getFragmentQ6();

	boolean isEnabledW4();

	Class getClassEc();

	Fragment getFragmentCc(Bundle bundle);

	Fragment getFragmentDa();

	Class getClassLa();

	Fragment getFragmentK(Bundle bundle);

	void releaseModule();

	/**
	 * Three strings and an int come before two booleans. The flags are positional, so swapping
	 * them still compiles.
	 */
	void openModule(Context context, String sType, int typeList, String sType1, boolean bNeedOpenApp, boolean bDuration);

	void startModule();

	void resetModule();

	Class getClassI8(boolean bFromPush);

	Class getClassP3();

	boolean isEnabledA4();

	Class getClassL5();

	Fragment getFragmentK8();

	Fragment getFragmentX8();

	/**
	 * Same signature as AppProvider.onActivityH, but the two interfaces are separate.
	 */
	void onActivityH(Activity activity, Bundle bundle);

	Class getClassE8();

	DialogFragment getDialogFragmentU7();

	int getCodeWa();

	Fragment getFragmentC(Bundle bundle);

	/**
	 * The int is passed through with no range stated here.
	 */
	Fragment getFragmentK9(Bundle bundle, int i);

	Fragment getFragmentF4();

	Fragment getFragmentO(Bundle bundle);

	void setActivityX7(Activity activity, boolean bFromPush);

	void attachFragment(Activity activity, Fragment fragment);

	Fragment getFragmentB3();

	Fragment getFragmentE3();

	Fragment getFragmentL(Bundle bundle);

	Fragment getFragmentUd(Bundle bundle);

	Fragment getFragmentU3();

	Fragment getFragmentD(boolean showRd);

	Fragment getFragmentU0(String type);

	Fragment getFragmentE4(Bundle bundle);

	Fragment getFragmentDa2();

	Class getClassYd();

	Class getClassMd();

	Class getClassB2();

	void onActivityDb(Activity activity);

	void onActivityH7(Activity activity);

	void onActivityO0(Activity activity);

	void onActivityW2(Activity activity);

	boolean isActivityL7(Activity activity);

	boolean isFragmentM9(Fragment fragment);

	boolean isActivityKb(Activity activity);

	boolean isActivityPd(Activity activity);

	Fragment getFragmentM3();

	Fragment getFragmentZ8();

	Fragment getFragmentU2();

}
