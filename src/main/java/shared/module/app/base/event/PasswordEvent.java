/*
 * Carries one of two string codes from the app-lock password check through BaseEvent. Subscribers
 * can then tell a correct password from a cancelled one.
 */
package shared.module.app.base.event;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Outcome of the app-lock password check, posted on the EventBus.
 */
public class PasswordEvent extends BaseEvent {
    /** The password was entered correctly. */
    public static final String PWD_PROTECTION_RIGHT = "pwd_protection_right";
    /** The password screen was left without a correct password. */
    public static final String PWD_PROTECTION_CANCEL = "pwd_protection_cancel";

    /**
     * The code is passed to BaseEvent unchanged. Nothing here checks that it is one of the two
     * constants.
     */
    public PasswordEvent(String code) {
        super(code);
    }
}
