package com.mm.android.mobilecommon.entity.message;

/**
 * Request parameters for the latest messages of one device's channels.
 */
public class UniChannelLatestMessageParams {
}
