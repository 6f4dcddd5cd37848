/*
 * Aliases two drawable ids of the user-module screens to the app's R.drawable values. These are
 * resource ids and must be resolved through a Context.
 */
package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Drawables of the user-module screens, under the name the callers import. */
public final class DrawableRes {
    public static final int user_module_title_back = R.drawable.user_module_title_back;
    public static final int user_module_btn_fingerprint_small = R.drawable.user_module_btn_fingerprint_small;
}
