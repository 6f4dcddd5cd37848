package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int device_function_open_door_record_no = R.string.device_function_open_door_record_no;
    public static final int text_get_failed = R.string.text_get_failed;
}
