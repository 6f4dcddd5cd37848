package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's anim resources under the names its callers use. */
public final class AnimResources {
    private AnimResources() {
    }

    public static final int activity_left = R.anim.activity_left;
    public static final int activity_right = R.anim.activity_right;
}
