/*
 * Re-exports nine view ids from R.id under identical names, and each field equals the R entry it
 * names. title has the same value as IdRes2.title in this package and in app.device.module.res,
 * since all three read R.id.title, so a view found with one is found with the others.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** View ids of the device screens, under the name the callers import. */
public final class IdRes {
    public static final int access_control_recyclerview = R.id.access_control_recyclerview;
    public static final int norecord_rl_container = R.id.norecord_rl_container;
    public static final int norecord_tv = R.id.norecord_tv;
    public static final int add_time_quantum_tv = R.id.add_time_quantum_tv;
    public static final int day_tv = R.id.day_tv;
    public static final int schedule_table = R.id.schedule_table;
    public static final int time_quantum_srv = R.id.time_quantum_srv;
    public static final int time_quantum_tv = R.id.time_quantum_tv;
    public static final int title = R.id.title;
}
