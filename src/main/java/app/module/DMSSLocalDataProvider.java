package app.module;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;

/**
 * No setter here has a getter with the same suffix. Do not assume a set value can be read back
 * through this interface.
 */
public interface DMSSLocalDataProvider extends IBaseProvider {

	void refreshState();

	void clearCache();

	void resetState();

	void updateState();

	void setFlagCb(boolean isEnabledCb);

	void setFlagY3(boolean isEnabledY3);

	void setCodeTd(int codeTd);

	void setFlagJ2(boolean isEnabledJ2);

	boolean isEnabledN5();

	boolean isEnabledGd();

	boolean isEnabledT8();

	int getCodeU6();

	boolean isEnabledF0();

	String getStringN3();

	void setStringC5(String stringC5);

	/**
	 * Two ints with no stated order. Nothing here says which one is the lower bound.
	 */
	void setRange(int range, int range2);

	int getCodeT2();

	String getStringHd();

	int getCodeK2();

	boolean isEnabledG7();

	void setStringCc(String stringCc);

	void setFlagM3(boolean isEnabledM3);

	/**
	 * Pairs with getStringMap. Both take a Context and a HashMap of strings.
	 */
	void saveStringMap(Context context, HashMap<String, String> map);

	String getStringSa();

	boolean isEnabledM();

	void setFlagL0(boolean isEnabledL0);

	int getCodeG();

	int getCodeZa();

	boolean isEnabledF2();

	boolean isEnabledT3();

	boolean isEnabledG9();

	boolean isEnabledC7();

	HashMap<String, String> getStringMap(Context context);

	String getStringGa();

	void setStringPb(String stringPb);

	boolean isEnabledX2();

	void setFlagW4(boolean isEnabledW4);

	String getStringA7();

	void setStringY1(String stringY1);

	String getStringA1();

	/**
	 * Same signature as putValue. Calling one instead of the other compiles without error.
	 */
	void putPair(String key, String value);

	void putValue(String key, String value);

	boolean isEnabledW2();

	boolean isEnabledP1();

	String getStringT2(String string);

	String getStringM2();

	String getStringY4(String country);
}
