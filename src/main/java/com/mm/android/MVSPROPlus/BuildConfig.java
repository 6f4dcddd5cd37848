package com.mm.android.MVSPROPlus;

/**
 * Build constants of the app, as the Android build would generate them. FLAVOR is "Plus", the
 * flavour that the manifest package and the plus_version setting name.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mm.android.MVSPROPlus";
    public static final String FLAVOR = "Plus";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";

    private BuildConfig() {
    }
}
