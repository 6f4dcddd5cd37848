package com.idlefish.flutterboost;

/**
 * Stand-in for FlutterBoost's FlutterBoostDelegate (not served): opens the pages the Dart side
 * pushes. With no Dart side in the stand-in, nothing calls it.
 */
public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    /** By default false: FlutterBoost closes the page itself. */
    default boolean popRoute(FlutterBoostRouteOptions options) {
        return false;
    }
}
