/*
 * Holds one process-wide listener in a static field that callers set, replace or clear directly.
 */
package com.mm.android.playmodule.playback;

/**
 * Who hears that a message's recording started playing (the screen that opened it); none when null.
 */
public class PlaybackNotifier {
    public static Listener listener;

    public interface Listener {
        void onPlayStarted();
    }
}
