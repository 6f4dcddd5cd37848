package io.flutter.plugin.common;

/** Stand-in for Flutter's BinaryMessenger (no Flutter engine here): what a MethodChannel is opened on. */
public interface BinaryMessenger {
}
