package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost; not served). There is no
 * Flutter engine and no Dart side: setup only tracks the activity in front, and an event "sent to
 * Flutter" is handed to the listeners registered for its key, as if the Flutter page had answered
 * with it.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private Activity currentActivity;

    /** The instance. */
    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Tracks the activity in front; with no engine, the start callback is never called. */
    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        // The delegate is never stored, so no route push ever reaches it, unlike FlutterBoost.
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

    /** The activity in front. */
    public Activity currentActivity() {
        return currentActivity;
    }

    /** Listens for the events with this key. */
    public void addEventListener(String key, EventListener listener) {
        // Returns nothing, unlike FlutterBoost, whose addEventListener returns a ListenerRemover.
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    /** Delivered to the listeners of this key. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
        for (EventListener listener : new ArrayList<>(listeners.getOrDefault(key, new ArrayList<>()))) {
            listener.onEvent(key, args);
        }
    }

    /** Called with the engine once it has started. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
