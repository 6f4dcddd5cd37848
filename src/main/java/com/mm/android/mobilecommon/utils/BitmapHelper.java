/*
 * Loads images bounded to 480 px per side. It reads the file's dimensions first, then decodes with
 * a power-of-two sample size.
 */
package com.mm.android.mobilecommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap loading helpers.
 */
public class BitmapHelper {
    private static final int MAX_SIZE = 480;

    /**
     * Decodes the image file, scaled down by powers of two until both sides are at most 480 px.
     * Returns null when the file is missing or not an image.
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: 2000x1500 tries 1, 2 and 4 (500 still exceeds 480) and settles on 8, giving
        // about 250x187.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
