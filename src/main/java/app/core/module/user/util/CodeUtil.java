/*
 * Combines a flag bit and an action number with bitwise OR and tests bit 30 to tell email codes
 * from phone codes. For example, the email flag with action 2 gives 1073741826, which has bit 30
 * set. The action must leave bit 30 clear, or a phone code would read as email.
 */
package app.core.module.user.util;

/**
 * Builds the request type codes UserChangeActivity reads: a flag bit (0 for a phone number,
 * 1 << 30 for an email address) combined with the action number.
 */
public final class CodeUtil {

    public static int getCode(int flag, int action) {
        return flag | action;
    }

    /** True when the code is for an email address. */
    public static boolean isEmail(int code) {
        return (code & (1 << 30)) != 0;
    }
}
