/*
 * Gives the play screens four animation resource ids: fade_in and fade_out from the platform's
 * android.R, and the slide pair from the app's own R.
 */
package app.client.core.play;

import com.mm.android.MVSPROPlus.R;

/** The anim resources of the play screens under the names their callers use. */
public final class AnimResources {
    private AnimResources() {
    }

    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
    public static final int slide_in_bottom = R.anim.slide_in_bottom;
    public static final int slide_out_bottom = R.anim.slide_out_bottom;
}
