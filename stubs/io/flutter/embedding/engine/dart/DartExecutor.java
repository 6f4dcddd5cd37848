package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's DartExecutor (no Flutter engine here): the engine's messenger to Dart. */
public class DartExecutor implements BinaryMessenger {
}
