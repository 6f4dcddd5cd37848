package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_arc_user_manager = R.layout.activity_arc_user_manager;
    public static final int adapter_arc_user_manager = R.layout.adapter_arc_user_manager;

    private LayoutRes() {
    }
}
