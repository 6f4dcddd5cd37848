package e.f.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost, called under its minified name
 * e.f.a.f0; not served). There is no Flutter engine and no Dart side: setup only tracks the activity
 * in front, and an event "sent to Flutter" is handed to the listeners registered for its key, as if
 * the Flutter page had answered with it.
 */
public class f0 {
    private static final f0 INSTANCE = new f0();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private Activity currentActivity;

    /** The instance (getInstance). */
    public static f0 g() {
        return INSTANCE;
    }

    /** setup: tracks the activity in front; with no engine, the start callback is never called. */
    public void j(Application application, h0 delegate, b callback) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }
        });
    }

    /** The activity in front (currentActivity). */
    public Activity d() {
        return currentActivity;
    }

    /** addEventListener: listens for the events with this key. */
    public void c(String key, EventListener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    /** sendEventToFlutter: delivered to the listeners of this key. */
    public void h(String key, Map<String, Object> args) {
        for (EventListener listener : new ArrayList<>(listeners.getOrDefault(key, new ArrayList<>()))) {
            listener.onEvent(key, args);
        }
    }

    /** Called with the engine once it has started (Callback). */
    public interface b {
        void a(FlutterEngine engine);
    }

    /** An event from the Flutter side. */
    public interface EventListener {
        void onEvent(String key, Map<String, Object> args);
    }
}
