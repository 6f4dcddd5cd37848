package com.idlefish.flutterboost;

import java.util.Map;

/** Stand-in for FlutterBoost's FlutterBoostRouteOptions (not served): one page request. */
public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;

    /**
     * Public here; FlutterBoost builds these through FlutterBoostRouteOptions.Builder.
     */
    public FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments, String uniqueId) {
        this.pageName = pageName;
        this.arguments = arguments;
        this.uniqueId = uniqueId;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }
}
