package com.mm.android.mobilecommon.entity.message;

/**
 * A message linked to an alarm of a channel (linkage message).
 */
public class UniLinkageMessageInfo {
}
