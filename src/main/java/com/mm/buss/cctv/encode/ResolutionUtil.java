/*
 * Turns a resolution name into width and height, treating D1 as 704 wide.
 */
package com.mm.buss.cctv.encode;

/**
 * Resolutions as the encode screens name them: "WIDTHxHEIGHT", or D1, whose height follows the
 * video standard (576 lines PAL, 480 NTSC).
 */
public class ResolutionUtil {

    /** The width and height of a resolution name. */
    public static int[] parseResolution(String name, String videoStandard) {
        if ("D1".equalsIgnoreCase(name)) {
            return new int[]{704, "NTSC".equalsIgnoreCase(videoStandard) ? 480 : 576};
        }
        // Lower-casing lets "1920X1080" split too; a name without an x throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] parts = name.toLowerCase().split("x");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }
}
