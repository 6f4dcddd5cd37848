package app.res2;

import com.mm.android.MVSPROPlus.R;

/** View ids of the user-module screens, under the name the callers import. */
public final class IdRes2 {
    public static final int tv_current_server = R.id.tv_current_server;
    public static final int tv_build_date = R.id.tv_build_date;
    public static final int rtv_change_server = R.id.rtv_change_server;
    public static final int develop_title = R.id.develop_title;
    public static final int rtv_cancel = R.id.rtv_cancel;
    public static final int rtv_home = R.id.rtv_home;
    public static final int rtv_outdoor = R.id.rtv_outdoor;
    public static final int rtv_disarm = R.id.rtv_disarm;
    public static final int rtv_e2e = R.id.rtv_e2e;
    public static final int title = R.id.title;
    public static final int comment = R.id.comment;
    public static final int user_module_cancellation_apply = R.id.user_module_cancellation_apply;
}
