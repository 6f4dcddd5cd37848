/*
 * Delegates to AppUtils.getCountryCode, so it reads the same stored country_code value that
 * AppUtils.setCountryCode writes.
 */
package app.deposit.country;

import android.content.Context;

/**
 * The country chosen on the country screen.
 */
public class CountryUtils {

    /**
     * The chosen country's code (its short name, e.g. "US"), "" while none has been chosen.
     */
    public static String getSelectCountrySimpleName(Context context) {
        return AppUtils.getCountryCode(context);
    }
}
