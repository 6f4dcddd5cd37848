package e.a.a.a.c;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stand-in for ARouter under the minified name that callers use: c() is getInstance() and
 * a(path) is build(path). See com.alibaba.android.arouter.launcher.ARouter.
 */
public class a extends ARouter {
    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    public e.a.a.a.b.a a(String path) {
        return new e.a.a.a.b.a(path);
    }
}
