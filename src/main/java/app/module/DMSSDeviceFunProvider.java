/*
 * Routed DMSSDeviceModule contract that builds device, device page, home and tab fragments from
 * Bundle arguments, returns activity classes and binds a function to a Handler.
 */
package app.module;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DMSSDeviceFunProvider extends IBaseProvider {

	Fragment getDeviceFragment(Bundle argument);

	Fragment getDevicePageFragment(Bundle argument);

	Class getClassE();

	Fragment getHomeFragment(Bundle argument, boolean hasPermission);

	Class getClassN3();

	Fragment getDeviceTabFragment(Bundle argument);

	Class getClassN();

	void bindFunction(String type, String classType, Handler technology);
}
