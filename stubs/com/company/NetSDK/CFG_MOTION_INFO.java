package com.company.NetSDK;

import java.io.Serializable;

/**
 * Stand-in for the device SDK's motion-detection configuration of a channel (GetConfig / SetConfig),
 * also passed between screens in a Bundle.
 */
public class CFG_MOTION_INFO implements Serializable {
    /** Where motion is detected: one byte row per grid line, 1 in each cell detected; null until set. */
    public byte[][] regions;
}
