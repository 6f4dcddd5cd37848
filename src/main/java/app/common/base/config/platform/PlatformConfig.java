/*
 * Exposes the login module's open-API app id and secret as APP_KEY and APP_SECRET, holding the
 * same values as those fields.
 */
package app.common.base.config.platform;

import com.mm.android.mobilecommon.login.LoginModule;

/**
 * App key and secret the client uses once the account runs on the platform (type 101). They are
 * the open-API id and secret of the online platform.
 */
public class PlatformConfig {
    public static final String APP_KEY = LoginModule.OPENAPI_APPID;
    public static final String APP_SECRET = LoginModule.OPENAPI_APPSECRET;
}
