/*
 * Holds one drawable id from the app's R class, under its R name, in a class with no instances.
 */
package generated.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;

    private DrawableRes() {
    }
}
