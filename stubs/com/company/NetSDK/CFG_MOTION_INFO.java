package com.company.NetSDK;

import java.io.Serializable;

/** Stand-in for the device SDK's motion-detection configuration, passed between screens in a Bundle. */
public class CFG_MOTION_INFO implements Serializable {
}
