/*
 * Re-exposes one layout id from the app's R class; the private constructor blocks instances.
 */
package design.kit.core;

import com.mm.android.MVSPROPlus.R;

/** The design kit's layouts under the names its widgets use. */
public final class Layouts {
    private Layouts() {
    }

    public static final int layout_hd_search_view = R.layout.layout_hd_search_view;
}
