// Stand-in for the device SDK's colour configuration of a channel: nColorNum periods in stuColor.
package com.company.NetSDK;

import java.io.Serializable;

public class AV_CFG_ChannelVideoColor implements Serializable {
    public int nColorNum = 1;
    public AV_CFG_VideoColor[] stuColor = {new AV_CFG_VideoColor()};
}
