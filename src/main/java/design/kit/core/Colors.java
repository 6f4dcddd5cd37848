/*
 * Re-exposes two picker colour ids from the app's R class as static fields, in a class that cannot
 * be instantiated.
 */
package design.kit.core;

import com.mm.android.MVSPROPlus.R;

/** The design kit's colours under the names its widgets use. */
public final class Colors {
    private Colors() {
    }

    public static final int HDUIColorN1Picker = R.color.HDUIColorN1Picker;
    public static final int HDUIColorN8Picker = R.color.HDUIColorN8Picker;
}
