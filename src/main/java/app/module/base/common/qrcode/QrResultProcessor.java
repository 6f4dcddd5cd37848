/*
 * Turns raw scanner text into a serial number or an error code. The result is always delivered
 * later, by a post to the main looper, even when the input was empty.
 */
package app.module.base.common.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a scanned password-reset QR code. The code must hold the device serial number, either as
 * JSON ({"SN": ...} / {"sn": ...}) or as "key:value" pairs separated by ',' or ';'. The callback
 * runs on the main thread with code 1 and the serial number on success, or with an error code and
 * a reason otherwise.
 */
public class QrResultProcessor {
    public static final int RESULT_OK = 1;
    public static final int RESULT_EMPTY = -1;
    public static final int RESULT_INVALID = -2;

    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    /**
     * The callback may be null; the post still happens and the result is dropped.
     */
    public static void process(ResultCallback callback, String result, String appName) {
        int code;
        String msg;
        if (TextUtils.isEmpty(result)) {
            code = RESULT_EMPTY;
            msg = "empty qr code";
        } else {
            // Trimming lets surrounding whitespace pass both the '{' test and the pair parsing.
            String serial = readSerial(result.trim());
            if (TextUtils.isEmpty(serial)) {
                code = RESULT_INVALID;
                msg = "invalid qr code";
            } else {
                code = RESULT_OK;
                msg = serial;
            }
        }
        final int resultCode = code;
        final String resultMsg = msg;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onResult(resultCode, resultMsg);
            }
        });
    }

    private static String readSerial(String content) {
        // Text that starts with '{' is only tried as JSON; malformed JSON yields "" and never
        // falls back to pair parsing.
        if (content.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(content);
                String sn = json.optString("SN", "");
                // Upper-case SN wins; lower-case sn is read only when SN is absent or empty.
                return TextUtils.isEmpty(sn) ? json.optString("sn", "") : sn;
            } catch (JSONException e) {
                return "";
            }
        }
        for (String pair : content.split("[,;]")) {
            int index = pair.indexOf(':');
            // index > 0 skips pairs with no key, such as ":x". The key match ignores case and
            // spaces, so " Sn : 123" yields "123", and the first matching pair wins.
            if (index > 0 && "sn".equalsIgnoreCase(pair.substring(0, index).trim())) {
                return pair.substring(index + 1).trim();
            }
        }
        return "";
    }
}
