/*
 * Reads and writes small pieces of app state in one private SharedPreferences file, under fixed
 * keys or keys built from a prefix and a caller-given name. Setters write with apply, which
 * changes the in-memory value at once and saves to disk later, so a read right after a write
 * already sees the new value. The country reads feed readRegion and CountryUtils, and
 * readAppDirectory gives PathUtils its base folder. The three permission helpers all end in one
 * private request method, which decides whether asking is possible at all.
 */
package app.deposit.country;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * App-wide state kept in the "app_utils" SharedPreferences file: the selected country, the
 * start-up flags (first launch, guide, snapshot copy, pending country selection, privacy), the
 * engineer rank list and a few named string / id lists. Also requests runtime permissions for the
 * provider.
 */
public class AppUtils {
    /**
     * Every key below lives in this one file; a PREFIX_ constant is joined with a caller's name,
     * so PREFIX_ID_LIST with "cams" gives the key "id_list_cams".
     */
    private static final String PREFS = "app_utils";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_FIRST_SELECT_COUNTRY = "first_select_country";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_SNAPSHOT_COPIED = "snapshot_copied";
    private static final String KEY_COUNTRY_SELECT_PENDING = "country_select_pending";
    private static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";
    private static final String KEY_APP_FLAG = "app_flag";
    private static final String KEY_RANK_LIST = "engineer_rank_list";
    private static final String PREFIX_ID_LIST = "id_list_";
    private static final String PREFIX_FILTERED = "filtered_";
    private static final String PREFIX_SELECTED = "selected_";

    /**
     * Goes through the application context, so every caller reaches the same file whatever kind of
     * context it passes.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Creates the app directory, so readAppDirectory points at an existing folder.
     */
    public static void init(Context context) {
        // mkdirs also creates any missing parent folders; an existing folder is left untouched.
        File dir = new File(readAppDirectory(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * True only on the first call after installation; the flag is cleared by this call.
     */
    public static boolean checkFirstLaunch(Context context) {
        SharedPreferences sp = prefs(context);
        // A missing key reads as true, so a fresh install counts as a first launch. The false
        // written below makes every later call return false, even in the same process, because
        // apply updates memory at once.
        boolean first = sp.getBoolean(KEY_FIRST_LAUNCH, true);
        if (first) {
            sp.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
        }
        return first;
    }

    /**
     * The selected country code, "" while none has been chosen.
     */
    public static String getCountryCode(Context context) {
        return prefs(context).getString(KEY_COUNTRY_CODE, "");
    }

    /**
     * Stores the selected country. The first country ever chosen is also kept separately and is
     * never overwritten (see getIsFirstSelectCountry).
     */
    public static void setCountryCode(Context context, String countryCode) {
        SharedPreferences sp = prefs(context);
        SharedPreferences.Editor editor = sp.edit().putString(KEY_COUNTRY_CODE, countryCode);
        // Null and "" both count as unset, so an empty first choice is replaced by the next one.
        // Example: setCountryCode("US") and then setCountryCode("DE") leave country_code "DE" and
        // first_select_country "US".
        if (TextUtils.isEmpty(sp.getString(KEY_FIRST_SELECT_COUNTRY, null))) {
            editor.putString(KEY_FIRST_SELECT_COUNTRY, countryCode);
        }
        // Both keys go out in one apply, so they are stored together.
        editor.apply();
    }

    /**
     * Same value as getCountryCode, for the provider.
     */
    public static String readCountryCode(Context context) {
        return getCountryCode(context);
    }

    /**
     * The country chosen the first time a country was selected, "" if none was.
     */
    public static String getIsFirstSelectCountry(Context context) {
        return prefs(context).getString(KEY_FIRST_SELECT_COUNTRY, "");
    }

    /**
     * The region is the selected country; without one, the country of the default locale.
     */
    public static String readRegion(Context context) {
        String code = getCountryCode(context);
        // Example: with no stored code and a default locale of en_GB this gives "GB", while a
        // stored "FR" wins over the locale. A default locale that has no country gives "".
        return TextUtils.isEmpty(code) ? Locale.getDefault().getCountry() : code;
    }

    public static boolean isGuideShown(Context context) {
        return prefs(context).getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public static void setGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_GUIDE_SHOWN, shown).apply();
    }

    public static boolean hasCopiedSnapshots(Context context) {
        return prefs(context).getBoolean(KEY_SNAPSHOT_COPIED, false);
    }

    public static void setSnapshotCopyDone(Context context, boolean done) {
        prefs(context).edit().putBoolean(KEY_SNAPSHOT_COPIED, done).apply();
    }

    /**
     * True when the country selection screen should be shown again on the next start.
     */
    public static boolean isCountrySelectPending(Context context) {
        return prefs(context).getBoolean(KEY_COUNTRY_SELECT_PENDING, false);
    }

    public static void setCountrySelectPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_COUNTRY_SELECT_PENDING, pending).apply();
    }

    public static void setPrivacyAccepted(Context context, boolean accepted) {
        prefs(context).edit().putBoolean(KEY_PRIVACY_ACCEPTED, accepted).apply();
    }

    /**
     * Stored as text; getAppValue returns "true" or "false" ("false" until set).
     */
    public static void setAppFlag(Context context, boolean enabled) {
        // String.valueOf turns the boolean into "true" or "false", and getAppValue builds its
        // default the same way, so both read alike.
        prefs(context).edit().putString(KEY_APP_FLAG, String.valueOf(enabled)).apply();
    }

    public static String getAppValue(Context context) {
        return prefs(context).getString(KEY_APP_FLAG, String.valueOf(false));
    }

    /**
     * The list is stored as JSON; null clears it.
     */
    public static void saveRankList(Context context, List<ShowEngineerRankBean> list) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (list == null) {
            editor.remove(KEY_RANK_LIST);
        } else {
            // An empty list is stored as "[]", which loadRankList reads back as an empty list
            // rather than as a missing value.
            editor.putString(KEY_RANK_LIST, new Gson().toJson(list));
        }
        editor.apply();
    }

    /**
     * Never null: empty when nothing is stored or the stored JSON cannot be read.
     */
    public static List<ShowEngineerRankBean> loadRankList(Context context) {
        String json = prefs(context).getString(KEY_RANK_LIST, null);
        // A missing key and empty text both give a fresh empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<ShowEngineerRankBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<ShowEngineerRankBean>>() {
            }.getType());
            // Gson returns null for the JSON text null, which is why this check is needed.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Ids stored under name as a comma separated list; entries that are not numbers are skipped.
     */
    public static ArrayList<Integer> loadIdList(String name, Context context) {
        ArrayList<Integer> ids = new ArrayList<>();
        String value = prefs(context).getString(PREFIX_ID_LIST + name, "");
        if (TextUtils.isEmpty(value)) {
            return ids;
        }
        // Example: "3, x,7,,12" gives [3, 7, 12]. Trim removes the spaces, and "x" and the empty
        // part fail parseInt. Numbers outside the int range are skipped the same way.
        for (String part : value.split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // skip malformed entries
            }
        }
        return ids;
    }

    /**
     * A copy of the string set stored under "filtered_" + name.
     */
    public static HashSet<String> getFilteredStrings(Context context, String name) {
        return readSet(context, PREFIX_FILTERED + name);
    }

    /**
     * A copy of the string set stored under "selected_" + name.
     */
    public static HashSet<String> getSelectedStrings(Context context, String name) {
        return readSet(context, PREFIX_SELECTED + name);
    }

    private static HashSet<String> readSet(Context context, String key) {
        // The set that getStringSet returns must not be modified, so a new HashSet is returned. A
        // missing key gives an empty set, and changes to the result are never written back.
        Set<String> stored = prefs(context).getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    /**
     * SHA-1 of the first signing certificate as upper-case hex, "" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String readAppSignature(Context context) {
        try {
            // GET_SIGNATURES is deprecated, hence the annotation. Only the first certificate is
            // hashed, even when there are several.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two hex digits, so the 20-byte SHA-1 digest gives 40 characters.
            // Negative bytes print through their low 8 bits, and Locale.US keeps the digits ASCII.
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The app's external files directory, or its internal files directory when no external storage
     * is available.
     */
    public static String readAppDirectory(Context context) {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Requests the permission that type names ("camera", "storage", "audio", "location"), or type
     * itself when it is a permission name. The first entry of requestCodes is the request code
     * (0 when empty). Only an Activity can ask; other contexts are ignored.
     */
    public static void requestPermissionsByType(String type, Context context, ArrayList<Integer> requestCodes) {
        String permission;
        // Names match ignoring case, so "Camera" and "CAMERA" both mean the camera permission. A
        // null type matches none of them and becomes a null permission, which request ignores.
        if ("camera".equalsIgnoreCase(type)) {
            permission = Manifest.permission.CAMERA;
        } else if ("storage".equalsIgnoreCase(type)) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else if ("audio".equalsIgnoreCase(type)) {
            permission = Manifest.permission.RECORD_AUDIO;
        } else if ("location".equalsIgnoreCase(type)) {
            permission = Manifest.permission.ACCESS_FINE_LOCATION;
        } else {
            // Any other text, such as a full android.permission name, is passed on unchanged.
            permission = type;
        }
        request(context, permission, requestCodes);
    }

    /**
     * Requests permission, or write access to external storage when permission is empty.
     */
    public static void requestStorage(Context context, String permission, ArrayList<Integer> requestCodes) {
        request(context, TextUtils.isEmpty(permission) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission, requestCodes);
    }

    /**
     * Requests permission, or the camera when permission is empty.
     */
    public static void requestCamera(Context context, String permission, ArrayList<Integer> requestCodes) {
        request(context, TextUtils.isEmpty(permission) ? Manifest.permission.CAMERA : permission, requestCodes);
    }

    private static void request(Context context, String permission, ArrayList<Integer> requestCodes) {
        // Below API 23 permissions are granted at install, so nothing is asked. A context that is
        // not an Activity cannot be passed to requestPermissions.
        if (!(context instanceof Activity) || TextUtils.isEmpty(permission) || Build.VERSION.SDK_INT < 23) {
            return;
        }
        // If the permission is already granted, no dialog is shown and no result callback follows.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Example: requestCodes [101, 5] uses 101, while null, an empty list or a null first entry
        // uses 0. The answer reaches that Activity's onRequestPermissionsResult with this code.
        int requestCode = requestCodes == null || requestCodes.isEmpty() || requestCodes.get(0) == null ? 0 : requestCodes.get(0);
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }
}
