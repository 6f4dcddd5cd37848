/*
 * String id constants copied from R under the same names; callers pass them wherever a string
 * resource id is taken.
 */
package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_save = R.string.common_save;
    public static final int device_alarm_sensitivity = R.string.device_alarm_sensitivity;
    public static final int device_function_fire_alarm = R.string.device_function_fire_alarm;
    public static final int remote_sensitivity = R.string.remote_sensitivity;

    public static final int cloud_device_name = R.string.cloud_device_name;
    public static final int device_function_upgrade_no_new = R.string.device_function_upgrade_no_new;

    /**
     * Private constructor: the class only holds constants.
     */
    private StringRes() {
    }
}
