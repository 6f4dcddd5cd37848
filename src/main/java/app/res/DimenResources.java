/*
 * Dimension ids for the side menu width, the control padding and a seek bar's parent width;
 * callers resolve them to pixels.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's dimen resources under the names its callers use. */
public final class DimenResources {
    private DimenResources() {
    }

    public static final int left_menu_width = R.dimen.left_menu_width;
    public static final int control_view_padding = R.dimen.control_view_padding;
    public static final int rain_seek_bar_parent_width = R.dimen.rain_seek_bar_parent_width;
}
