/*
 * Aliases the one array id counting_period from the generated R class.
 */
package app.module.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's array resources under the names its callers use. */
public final class ArrayRes {

    public static final int counting_period = R.array.counting_period;
    private ArrayRes() {
    }
}
