/*
 * Serializable, so it can be put in a Bundle; starts as "PAL".
 */
package com.mm.android.mobilecommon.mm.params;

import java.io.Serializable;

/** A device's video standard: "PAL" or "NTSC". */
public class VideoStandar implements Serializable {
    public String videoStandar = "PAL";
}
