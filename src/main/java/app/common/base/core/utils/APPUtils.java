/*
 * Reads the running package's versionName from the package manager.
 */
package app.common.base.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package information of the running app.
 */
public class APPUtils {

    /**
     * versionName from the package manager, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; a null versionName, which a manifest that
            // sets none can give, also becomes "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
