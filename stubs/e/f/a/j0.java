package e.f.a;

import java.util.Map;

/** Stand-in for FlutterBoost's FlutterBoostRouteOptions (minified e.f.a.j0; not served): one page request. */
public class j0 {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;

    public j0(String pageName, Map<String, Object> arguments, String uniqueId) {
        this.pageName = pageName;
        this.arguments = arguments;
        this.uniqueId = uniqueId;
    }

    /** pageName */
    public String b() {
        return pageName;
    }

    /** arguments */
    public Map<String, Object> a() {
        return arguments;
    }

    /** uniqueId */
    public String c() {
        return uniqueId;
    }
}
