/*
 * Maps cloud error codes to the sign-in check: isAuthFailed is true only for SESSION_INVALID,
 * 3004.
 */
package com.mm.android.mobilecommon.utils;

/** Which cloud error codes mean the session's sign-in is no longer valid. */
public class BusinessAuthUtil {
    /** The cloud refused the session (the user must sign in again). */
    public static final int SESSION_INVALID = 3004;

    public static boolean isAuthFailed(int errorCode) {
        return errorCode == SESSION_INVALID;
    }
}
