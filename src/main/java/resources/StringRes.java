package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int device_moudle_clouddev_othershare = R.string.device_moudle_clouddev_othershare;
    public static final int device_moudle_clouddev_prefiex = R.string.device_moudle_clouddev_prefiex;

    private StringRes() {
    }
}
