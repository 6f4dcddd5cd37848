/*
 * Re-exports one user-module drawable id, so callers can import it from here rather than from the
 * app's R class.
 */
package app.core.module.user;

import com.mm.android.MVSPROPlus.R;

/** Drawables of the user module, under the name the callers import. */
public final class DrawableResources {
    public static final int user_module_title_back = R.drawable.user_module_title_back;
}
