/*
 * Keeps two static maps. NAMES is filled by init from paired string arrays, and PHONE_AREA_CODES
 * is fixed when the class loads. Lookups upper-case the code, so "th" and "TH" match the same
 * entry.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Country names by code, and the phone rules of the countries where a phone number can be an account. */
public final class CountryHelper {
    private static final Map<String, String> NAMES = new HashMap<>();
    /** Phone area codes of the countries whose accounts may be phone numbers. */
    private static final Map<String, String> PHONE_AREA_CODES = new HashMap<>();

    static {
        PHONE_AREA_CODES.put("TH", "66");
    }

    private CountryHelper() {
    }

    /** Loads the names of the countries the app offers. */
    public static synchronized void init(Context context) {
        String[] names = context.getResources().getStringArray(R.array.app_country_names);
        String[] codes = context.getResources().getStringArray(R.array.app_country_codes);
        // Pairs entries by index and stops at the shorter array; calling init again overwrites the
        // names of codes already present.
        for (int i = 0; i < codes.length && i < names.length; i++) {
            NAMES.put(codes[i], names[i]);
        }
    }

    /** The country's name in the app's list, else its English name; "--" without a code. */
    public static synchronized String getCountryName(String code) {
        if (code == null || code.isEmpty()) {
            return "--";
        }
        // Before init runs, NAMES is empty and every name comes from the Locale fallback.
        String name = NAMES.get(code.toUpperCase(Locale.ROOT));
        return name != null ? name : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    public static boolean supportPhone(String country) {
        // Not synchronized, because PHONE_AREA_CODES is written only in the static initializer.
        return country != null && PHONE_AREA_CODES.containsKey(country.toUpperCase(Locale.ROOT));
    }

    /** The phone area code (without "+"), "" for a country without phone accounts. */
    public static String getCountryNum(String country) {
        // Example: "th" gives "66"; null, or a code without an entry, gives "".
        String num = country == null ? null : PHONE_AREA_CODES.get(country.toUpperCase(Locale.ROOT));
        return num == null ? "" : num;
    }
}
