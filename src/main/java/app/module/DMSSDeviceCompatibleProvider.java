/*
 * Routed contract, reached through Providers.getDMSSDeviceCompatibleProvider, that hands out
 * fragments and activity classes, a map from string keys to integer lists, an integer code and a
 * fragment test.
 */
package app.module;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.ArrayList;
import java.util.HashMap;

public interface DMSSDeviceCompatibleProvider extends IBaseProvider {

	Fragment getFragmentD(boolean bIsShared);

	Class getClassE();

	Class getClassN();

	Fragment getFragmentA1();

	Fragment getFragmentQ2();

	Class getClassNd();

	Class getClassSa();

	Fragment getFragmentX5();

	Class getClassG1();

	Class getClassF1();

	HashMap<String, ArrayList<Integer>> getCompatibleMap();

	int getCodeU0();

	boolean isFragmentR3(Fragment fragment);
}
