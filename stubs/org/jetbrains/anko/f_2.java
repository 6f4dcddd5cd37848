package org.jetbrains.anko;

import android.view.View;
import android.widget.TextView;

/** Stand-in for Anko's view property helpers under the minified name callers use (Anko is not served). */
public final class f_2 {
    private f_2() {
    }

    /** backgroundResource: sets the drawable resource as the view's background. */
    public static void a(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /** enabled: enables or disables the view. */
    public static void b(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** textResource: shows the string resource in the text view. */
    public static void d(TextView view, int resId) {
        view.setText(resId);
    }
}
