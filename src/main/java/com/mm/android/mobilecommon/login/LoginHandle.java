/*
 * Plain result of a login; when it comes from LoginModule, errorCode stays 0 whenever handle is
 * non-zero.
 */
package com.mm.android.mobilecommon.login;

/** A device login: the SDK's login handle (0 = failed) and the SDK's error code then. */
public class LoginHandle {
    public long handle;
    public int errorCode;
}
