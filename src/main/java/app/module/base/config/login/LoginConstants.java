package app.module.base.config.login;

/**
 * Where a login was started from, passed on with the login entry: the type of entry and the page
 * it came from.
 */
public class LoginConstants {
    /** Login started from the "Me" tab. */
    public static final String ENTRY_TYPE = "mine";
    /** The settings page of that tab. */
    public static final String ENTRY_SOURCE = "setting";
}
