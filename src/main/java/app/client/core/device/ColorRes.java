/*
 * Aliases one R.color id; the value is a resource id, not a color, so it has to be resolved
 * through a context before use.
 */
package app.client.core.device;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names the alarm hub screens use. */
public final class ColorRes {
    public static final int color_common_button_text = R.color.color_common_button_text;

    private ColorRes() {
    }
}
