/*
 * Supplies the key and value of one saved setting as constants, so every writer and reader uses
 * identical strings.
 */
package app.res2.login;

/**
 * The setting saved once the login has been reported to the cloud: this client logged in as a
 * phone client.
 */
public final class LoginInfo {
    public static final String key = "login_client_type";
    public static final String value = "phone";

    private LoginInfo() {
    }
}
