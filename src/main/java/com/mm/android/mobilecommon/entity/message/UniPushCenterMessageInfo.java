package com.mm.android.mobilecommon.entity.message;

/**
 * Summary of one category of the push message center.
 */
public class UniPushCenterMessageInfo {
}
