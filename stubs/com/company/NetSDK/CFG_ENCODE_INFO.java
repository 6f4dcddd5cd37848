// Stand-in for the device SDK's encode configuration of a channel: its main and extra streams. A
// device starts with a 1920x1080 main stream (25 fps, 2048 kbps) and a 640x480 extra one (15 fps,
// 512 kbps).
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_ENCODE_INFO implements Serializable {
    public CFG_VIDEOENC_OPT[] stuMainStream = {new CFG_VIDEOENC_OPT(new CFG_VIDEO_FORMAT(1920, 1080, 25, 2048))};
    public CFG_VIDEOENC_OPT[] stuExtraStream = {new CFG_VIDEOENC_OPT(new CFG_VIDEO_FORMAT(640, 480, 15, 512))};
}
