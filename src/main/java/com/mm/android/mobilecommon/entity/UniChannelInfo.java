package com.mm.android.mobilecommon.entity;

/**
 * A device channel as cached by the channel cache.
 */
public class UniChannelInfo {
}
