package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for Flutter's FlutterEngine (no Flutter engine here): only its Dart messenger. */
public class FlutterEngine {
    /**
     * Created with no Context or native engine, unlike Flutter's.
     */
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
