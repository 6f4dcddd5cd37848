package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    public static final int iv_no_content = R.id.iv_no_content;
    public static final int ll_no_device = R.id.ll_no_device;
    public static final int rv = R.id.rv;
    public static final int srl = R.id.srl;
    public static final int title = R.id.title;
    public static final int tv_no_search_result_tip = R.id.tv_no_search_result_tip;

    private IdRes2() {
    }
}
