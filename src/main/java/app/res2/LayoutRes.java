package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the user-module screens, under the name the callers import. */
public final class LayoutRes {
    public static final int activity_develop = R.layout.activity_develop;
    public static final int dialog_change_server = R.layout.dialog_change_server;
}
