/*
 * Aliases one R.drawable id; the private constructor leaves the static field as the only thing to
 * use.
 */
package app.base.core.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {

    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;
    private DrawableRes() {
    }
}
