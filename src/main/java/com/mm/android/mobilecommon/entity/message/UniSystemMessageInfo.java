package com.mm.android.mobilecommon.entity.message;

/**
 * A system message sent to the user by the platform.
 */
public class UniSystemMessageInfo {
}
