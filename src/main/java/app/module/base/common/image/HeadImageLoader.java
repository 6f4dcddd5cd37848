/*
 * Fetches an image over HTTP and decodes it into a Bitmap for the callback. Every failure, from a
 * bad URL to a non-200 reply or bytes that won't decode, ends silently with no callback.
 */
package app.module.base.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a user's head photo. The download blocks, so callers run it off the main thread; the
 * callback runs on the calling thread and only when a bitmap was decoded.
 */
public class HeadImageLoader {
    /**
     * Used for both connecting and reading, so a stalled server holds the caller for at most about
     * 15 s in each phase.
     */
    private static final int TIMEOUT_MS = 15000;

    public interface OnBitmapLoadCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static void loadHeadImage(OnBitmapLoadCallback callback, String url) {
        if (callback == null || url == null || url.isEmpty()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200 ends here, redirects included; the finally block still
            // disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream returns null for bytes it cannot decode.
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
