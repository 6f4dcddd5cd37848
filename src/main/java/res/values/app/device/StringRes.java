/*
 * Holds string ids read from the app's R class under identical names. The same names in other
 * holders give the same values.
 */
package res.values.app.device;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int common_button_next_step = R.string.common_button_next_step;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int gate_detector = R.string.gate_detector;
    public static final int text_scene_setting = R.string.text_scene_setting;
    private StringRes() {
    }
}
