package e.f.a;

/**
 * Stand-in for FlutterBoost's FlutterBoostDelegate (minified e.f.a.h0; not served): opens the pages
 * the Dart side pushes. With no Dart side in the stand-in, nothing calls it.
 */
public interface h0 {
    /** pushNativeRoute */
    void b(j0 options);

    /** pushFlutterRoute */
    void c(j0 options);

    /** popRoute */
    boolean a(j0 options);
}
