/*
 * Turns a FunctionMode into an ActionEvent and posts it. navigate is navigateWithBundle with no
 * extras.
 */
package com.mm.android.base.devicemain;

import android.os.Bundle;

import app.event.ActionEvent;

/**
 * Asks the main screen to switch to a function page: an ActionEvent whose type is the mode's
 * name (for example "playback") is posted on the default EventBus, with the bundle as extras.
 */
public class MainNativationHelper {

    /**
     * The constant names are the event types sent, so renaming one changes what receivers must
     * match.
     */
    public enum FunctionMode {
        telrilor,
        message_playback,
        playback
    }

    public static void navigate(FunctionMode mode) {
        navigateWithBundle(mode, null);
    }

    public static void navigateWithBundle(FunctionMode mode, Bundle bundle) {
        // mode.name() gives the constant's exact spelling; for example, message_playback is sent
        // as "message_playback".
        new ActionEvent(mode.name(), bundle).notifyEvent();
    }
}
