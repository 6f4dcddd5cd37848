package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

/**
 * A card known to an alarm hub: its id, whether it is (still) in use (result) and the user it is
 * linked to, if any.
 */
public class ArcCardBean implements Serializable {
    public String cardId;
    public boolean result;
    public UserInfo userInfo;

    /** The hub user a card belongs to. */
    public static class UserInfo implements Serializable {
        public String Id;
        public String Name;
    }
}
