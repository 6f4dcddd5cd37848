/*
 * Holds two fixed strings of this app build. PACKAGE_NAME matches the package of the imported R
 * class and BuildConfig.APPLICATION_ID, so the three must change together.
 */
package app.res2.constants;

/**
 * Fixed identifiers of this app build, returned by the app provider.
 */
public final class AppConstants {
    /** The application id, the package named in the manifest. */
    public static final String PACKAGE_NAME = "com.mm.android.MVSPROPlus";
    /** The product id under which this app reports its client to the cloud. */
    public static final String USER_ID = "MVSPROPlus";

    private AppConstants() {
    }
}
