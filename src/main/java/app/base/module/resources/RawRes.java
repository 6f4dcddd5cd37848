/*
 * Aliases fourteen R.raw ids, which name files under res/raw that callers open by id, for example
 * with Resources.openRawResource.
 */
package app.base.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the raw ids its callers use, under their own names. */
public final class RawRes {
    /**
     * The entries are in alphabetical order, not grouped; each is a distinct raw resource, and
     * removing a file from res/raw makes the matching line fail to compile.
     */
    public static final int argon = R.raw.argon;
    public static final int beryllium = R.raw.beryllium;
    public static final int call_dingdong_3 = R.raw.call_dingdong_3;
    public static final int call_phone_ring_1 = R.raw.call_phone_ring_1;
    public static final int call_smartphone_ringtone_2 = R.raw.call_smartphone_ringtone_2;
    public static final int deneb = R.raw.deneb;
    public static final int digital = R.raw.digital;
    public static final int ding_dong = R.raw.ding_dong;
    public static final int iridium = R.raw.iridium;
    public static final int oxygen = R.raw.oxygen;
    public static final int piano = R.raw.piano;
    public static final int pollux = R.raw.pollux;
    public static final int procyon = R.raw.procyon;
    public static final int sirius = R.raw.sirius;

    private RawRes() {
    }
}
