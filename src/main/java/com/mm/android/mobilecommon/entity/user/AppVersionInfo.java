package com.mm.android.mobilecommon.entity.user;

/**
 * Version information of an app release, compared with the installed version.
 */
public class AppVersionInfo {
}
