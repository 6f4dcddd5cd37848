package com.idlefish.flutterboost;

import java.util.Map;

/** Stand-in for FlutterBoost's EventListener (not served): an event from the Flutter side. */
public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
