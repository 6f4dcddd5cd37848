/*
 * Aliases two string ids to the app's R.string values for callers in this package; resolve them
 * through a Context.
 */
package com.lib.common.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_msg_save_cfg_failed = R.string.common_msg_save_cfg_failed;
    public static final int common_msg_wait = R.string.common_msg_wait;

    private StringRes() {
    }
}
