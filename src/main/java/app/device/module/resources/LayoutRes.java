package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_operate_mode = R.layout.activity_operate_mode;
    public static final int common_select_item = R.layout.common_select_item;
    public static final int dialog_manual_test = R.layout.dialog_manual_test;

    private LayoutRes() {
    }
}
