/*
 * Only a namespace for PtzOperationType. The enum's ordinals follow the declared order, so
 * inserting a value anywhere but the end shifts them.
 */
package com.mm.android.playmodule.dipatcher;

/**
 * PTZ operation kinds sent from the rudder to the presenter.
 */
public class PTZDispatcher {

    /**
     * Directions of the rudder; unknow means the rudder was released (stop moving).
     */
    public enum PtzOperationType {
        up,
        down,
        left,
        right,
        leftup,
        leftdown,
        rightup,
        rightdown,
        unknow
    }
}
