/*
 * Re-exports nine drawable ids from R.drawable under identical names, in two groups, and each
 * field equals the R entry it names. mobile_common_title_back is also exported by
 * app.device.module.res.DrawableRes from the same R entry, so either import gives the same
 * drawable.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int common_checkbox = R.drawable.common_checkbox;
    public static final int common_list_choice_n = R.drawable.common_list_choice_n;
    public static final int detection_signal_4_n = R.drawable.detection_signal_4_n;
    public static final int detection_signal_timing_checking = R.drawable.detection_signal_timing_checking;
    public static final int devicemanager_adddevice_general_fail_n = R.drawable.devicemanager_adddevice_general_fail_n;
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;

    public static final int selector_red = R.drawable.selector_red;
    public static final int title_back_btn_s = R.drawable.title_back_btn_s;
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DrawableRes() {
    }
}
