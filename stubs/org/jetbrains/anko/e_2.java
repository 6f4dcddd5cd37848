package org.jetbrains.anko;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for Anko's listener helpers under the minified name callers use (Anko is not served). */
public final class e_2 {
    private e_2() {
    }

    /** onClick: runs the handler with the clicked view on every click. */
    public static void a(View view, Function1<? super View, Unit> handler) {
        view.setOnClickListener(handler::invoke);
    }
}
