package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int cloud_device_name = R.string.cloud_device_name;
    public static final int device_function_upgrade_no_new = R.string.device_function_upgrade_no_new;
    private StringRes() {
    }
}
