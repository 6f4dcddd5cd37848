/*
 * A single-method callback that carries the window's index along with its new state.
 */
package com.mm.android.playmodule.helper;

/**
 * Callback registered for one play window; told each time that window's play state changes. The
 * state values are the PlayWindow STATE_ constants.
 */
public interface PlayWindowListener {
    void onWindowStateChanged(int winIndex, int state);
}
