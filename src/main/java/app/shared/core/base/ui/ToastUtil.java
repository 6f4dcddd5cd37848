/*
 * Wraps Toast.makeText behind a five-argument call. Only the context, text and duration affect
 * what is shown.
 */
package app.shared.core.base.ui;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast; duration 0 is short, anything else long. The style and icon flag are not drawn. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text, int duration, String style, boolean withIcon) {
        // The mapping is needed because Toast accepts only its two LENGTH constants. For example,
        // a duration of 3000 still shows a long toast, not one lasting three seconds.
        Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
