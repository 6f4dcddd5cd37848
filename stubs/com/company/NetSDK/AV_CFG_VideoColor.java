// Stand-in for the device SDK's colour setting of one period of a channel's picture (0 to 100 each).
package com.company.NetSDK;

import java.io.Serializable;

public class AV_CFG_VideoColor implements Serializable {
    public int nBrightness = 50;
    public int nContrast = 50;
    public int nHue = 50;
    public int nSaturation = 50;
}
