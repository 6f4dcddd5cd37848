// Stand-in for the device SDK's video format of a stream: size, frames per second, bit rate (kbps).
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_VIDEO_FORMAT implements Serializable {
    public int nWidth;
    public int nHeight;
    public int nFrameRate;
    public int nBitRate;

    public CFG_VIDEO_FORMAT(int width, int height, int frameRate, int bitRate) {
        nWidth = width;
        nHeight = height;
        nFrameRate = frameRate;
        nBitRate = bitRate;
    }
}
