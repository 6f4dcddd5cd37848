/*
 * Holds one animation id from the app's R class for the play screens to load.
 */
package lib.media.ui.play;

import com.mm.android.MVSPROPlus.R;

/**
 * Animation resources of the play screens.
 */
public final class AnimResources {
    /** Fades a view out over 300 ms. */
    public static final int alpha_over = R.anim.alpha_over;

    private AnimResources() {
    }
}
