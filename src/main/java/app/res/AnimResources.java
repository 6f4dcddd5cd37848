/*
 * Anim ids as constants, so callers need not import R; the class cannot be instantiated.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's anim resources under the names its callers use. */
public final class AnimResources {
    private AnimResources() {
    }

    public static final int activity_left = R.anim.activity_left;
    public static final int activity_right = R.anim.activity_right;
    /**
     * The fades come from the Android framework, not from the app's own anim set.
     */
    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
    public static final int slide_in_bottom = R.anim.slide_in_bottom;
    public static final int slide_out_bottom = R.anim.slide_out_bottom;
}
