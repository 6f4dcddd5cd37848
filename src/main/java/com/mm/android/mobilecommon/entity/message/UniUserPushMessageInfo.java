package com.mm.android.mobilecommon.entity.message;

/**
 * A push message addressed to the user.
 */
public class UniUserPushMessageInfo {
}
