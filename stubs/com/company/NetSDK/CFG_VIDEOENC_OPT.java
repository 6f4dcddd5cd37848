// Stand-in for the device SDK's encode option of one stream: its video format.
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_VIDEOENC_OPT implements Serializable {
    public CFG_VIDEO_FORMAT stuVideoFormat;

    public CFG_VIDEOENC_OPT(CFG_VIDEO_FORMAT format) {
        stuVideoFormat = format;
    }
}
