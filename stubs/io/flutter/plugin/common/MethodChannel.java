package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodChannel (no Flutter engine here): a named channel that keeps the
 * handler for calls coming from Dart; with no Dart side, no call arrives.
 */
public class MethodChannel {
    private MethodCallHandler handler;

    /**
     * Ignores both arguments, whereas Flutter registers the handler on this messenger under this
     * name.
     */
    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call. */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
