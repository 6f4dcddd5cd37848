/*
 * Only a namespace for WinClickType, which reaches play screens through onWindowClick together
 * with the window index.
 */
package com.mm.android.playmodule.dipatcher;

/**
 * Kinds of taps on a play window's overlay.
 */
public class WindowOperationDispatcher {

    /**
     * open: the empty window's add button, refresh: retry after an error, replay: play a finished
     * file again.
     */
    public enum WinClickType {
        open,
        refresh,
        replay
    }
}
