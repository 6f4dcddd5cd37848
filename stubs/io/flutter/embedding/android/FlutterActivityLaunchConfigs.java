package io.flutter.embedding.android;

/** Stand-in for Flutter's FlutterActivityLaunchConfigs (no Flutter engine here): the page background. */
public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
