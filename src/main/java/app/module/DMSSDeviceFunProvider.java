package app.module;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DMSSDeviceFunProvider extends IBaseProvider {

	Fragment getFragmentS9(Bundle argument);

	Fragment getFragmentH6(Bundle argument);

	Class getClassE();

	Fragment getFragmentKb(Bundle argument, boolean hasPermission);

	Class getClassN3();

	Fragment getFragmentO(Bundle argument);

	Class getClassN();

	/**
	 * The Handler parameter is named technology. It is the only Handler input in this interface.
	 */
	void bindFunction(String type, String classType, Handler technology);
}
