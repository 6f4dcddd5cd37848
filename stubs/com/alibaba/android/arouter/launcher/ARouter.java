package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter (com.alibaba:arouter-api). The served library finds its routes by scanning the
 * APK's dex files for classes its annotation processor generated; a Robolectric run has no dex and the
 * library offers no public call to add a route, so this small router serves the same calls from the
 * registrations that the Application makes with {@link #register}. Activities are started, fragments
 * are created with the extras as arguments, and anything else is a provider: one instance per path,
 * set up once with {@link IProvider#init}.
 */
public class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<String, Object> providers = new HashMap<>();
    private static Context appContext;

    protected ARouter() {
    }

    /** Providers are made for the application given here (a new one starts without the last one's). */
    public static synchronized void init(Application application) {
        appContext = application;
        providers.clear();
    }

    /**
     * ARouter.getInstance throws until init has run; this stub always returns the instance.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void register(String path, Class<?> target) {
        routes.put(path, target);
    }

    /**
     * ARouter.build throws for an empty path; this stub builds a postcard for any path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    public static Context context() {
        return appContext;
    }

    public static Class<?> target(String path) {
        return routes.get(path);
    }

    public static synchronized Object provider(String path, Class<?> type) {
        Object provider = providers.get(path);
        if (provider == null) {
            try {
                provider = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the provider at " + path, e);
            }
            if (provider instanceof IProvider) {
                ((IProvider) provider).init(appContext);
            }
            providers.put(path, provider);
        }
        return provider;
    }
}
