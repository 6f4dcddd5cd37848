package e.f.a;

/** Stand-in for FlutterBoostDelegate's default methods (minified e.f.a.g0; not served). */
public final class g0 {
    /** popRoute's default: false, FlutterBoost closes the page itself. */
    public static boolean a(h0 delegate, j0 options) {
        return false;
    }
}
