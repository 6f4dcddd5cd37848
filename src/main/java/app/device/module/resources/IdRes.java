package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes {
    public static final int add_time_quantum_tv = R.id.add_time_quantum_tv;
    public static final int day_tv = R.id.day_tv;
    public static final int schedule_table = R.id.schedule_table;
    public static final int time_quantum_srv = R.id.time_quantum_srv;
    public static final int time_quantum_tv = R.id.time_quantum_tv;
    public static final int title = R.id.title;

    private IdRes() {
    }
}
