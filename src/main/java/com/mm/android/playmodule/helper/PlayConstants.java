/*
 * Shared values only. The -1 values are markers for the selected window or a toggle, not real
 * indexes, so callers must test for them before using a value as an index.
 */
package com.mm.android.playmodule.helper;

/**
 * Constants shared by the play screens and their control views.
 */
public final class PlayConstants {
    /** Argument to switchAudio that flips the audio of the selected window. */
    public static final int AUDIO_TOGGLE = -1;
    /** How long the page tips stay on screen, in ms. */
    public static final long HIDE_DELAY = 3000;
    /** How long a landscape control bar stays on screen after it is shown, in ms. */
    public static final long CONTROL_HIDE_DELAY = 5000;
    /** Window argument standing for the window selected in the play window. */
    public static final int SELECTED_WINDOW = -1;

    private PlayConstants() {
    }
}
