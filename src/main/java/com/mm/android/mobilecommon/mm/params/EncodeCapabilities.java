/*
 * Serializable, so it can be put in a Bundle; the four names are only defaults.
 */
package com.mm.android.mobilecommon.mm.params;

import java.io.Serializable;

/** What a channel's encoder offers: its resolutions by name. */
public class EncodeCapabilities implements Serializable {
    public String[] resolutions = {"1920x1080", "1280x720", "D1", "640x480"};
}
