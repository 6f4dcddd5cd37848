package com.mm.android.mobilecommon.entity.message;

/**
 * A video message (recorded visitor message) of a device channel.
 */
public class VideoMessageInfo {
}
