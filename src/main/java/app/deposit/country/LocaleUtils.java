/*
 * Two separate lookups. getLanguage reads the locale of the context's resource configuration and
 * falls back to the default locale, while getLanguageSuffix always reads the default locale.
 */
package app.deposit.country;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Language parameters of the web pages: the language code of the context's locale, and a region
 * suffix ("-US") taken from the default locale ("" when it has no region).
 */
public class LocaleUtils {

    @SuppressWarnings("deprecation")
    public static String getLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the configuration holds a list whose first entry is the preferred
            // locale. Example: en-US gives "en".
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    public static String getLanguageSuffix() {
        String country = Locale.getDefault().getCountry();
        // Example: a default locale of en_US gives "-US", and a locale with only a language gives
        // "".
        return country.isEmpty() ? "" : "-" + country;
    }
}
