/*
 * Re-exports one color id from the app's generated R class as a constant. The class is never
 * instantiated.
 */
package resources.common.ui.values;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names the alarm hub screens use. */
public final class ColorRes {
    public static final int color_common_btn_delete_bg_h = R.color.color_common_btn_delete_bg_h;

    private ColorRes() {
    }
}
