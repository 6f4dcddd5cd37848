package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Stand-in for Flutter's FlutterPlugin (no Flutter engine here): a plugin attached to an engine. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** The engine a plugin is attached to. */
    class FlutterPluginBinding {
        private final FlutterEngine flutterEngine;

        /**
         * Holds only the engine, while Flutter's binding also carries the context and messenger.
         */
        public FlutterPluginBinding(FlutterEngine flutterEngine) {
            this.flutterEngine = flutterEngine;
        }

        public FlutterEngine getFlutterEngine() {
            return flutterEngine;
        }
    }
}
