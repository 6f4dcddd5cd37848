package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's dimen resources under the names its callers use. */
public final class DimenResources {
    private DimenResources() {
    }

    public static final int left_menu_width = R.dimen.left_menu_width;
}
