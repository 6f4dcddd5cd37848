/*
 * Kept in memory only: volatile makes a write on one thread visible to the others, and the flag
 * starts false again after every process restart.
 */
package app.deposit.country;

/**
 * Remembers, for the running process, whether the push id was registered with the server.
 */
public class PushStateHelper {
    private static volatile boolean pushRegistered;

    public static boolean isPushRegistered() {
        return pushRegistered;
    }

    public static void setPushRegistered(boolean registered) {
        pushRegistered = registered;
    }
}
