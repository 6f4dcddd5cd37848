/*
 * Exposes the add flow's country XML resource id. The private constructor keeps the class from
 * being instantiated.
 */
package app.device.add.res;

import com.mm.android.MVSPROPlus.R;

/** The country list (code by name) the add flow reads country names from. */
public final class CountryResources {
    private CountryResources() {
    }

    public static final int countries = R.xml.countries;
}
