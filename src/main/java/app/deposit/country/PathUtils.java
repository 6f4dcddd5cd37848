/*
 * Both public methods share buildPath and differ only in folder and extension. Only the path is
 * returned; no file is created. The folder sits under AppUtils.readAppDirectory, so it lives in
 * external storage when available and in internal storage otherwise.
 */
package app.deposit.country;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds per-channel file paths under the app directory: recordings in "record/" and talk audio
 * in "talk/". The file name is the channel number and a second-resolution timestamp; the parent
 * directory is created if missing.
 */
public class PathUtils {

    /**
     * For example ".../record/3_20240131120000.dav" for channel 3.
     */
    public static String getPath(int channel, Context context) {
        return buildPath(context, "record", channel, ".dav");
    }

    /**
     * For example ".../talk/3_20240131120000.wav" for channel 3.
     */
    public static String getTalkPath(int channel, Context context) {
        return buildPath(context, "talk", channel, ".wav");
    }

    private static String buildPath(Context context, String folder, int channel, String extension) {
        File dir = new File(AppUtils.readAppDirectory(context), folder);
        // mkdirs also creates the app directory itself if it does not exist yet.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // With one-second resolution, two calls for the same channel within the same second return
        // the same path. Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return new File(dir, channel + "_" + time + extension).getAbsolutePath();
    }
}
