// Stand-in for the device SDK's record file entry: one recording a device holds, on channel ch, of
// recordType (0 normal, 1 alarm, 2 motion, 3 smart, 4 vehicle, 5 human), from startTime to endTime
// (ms since 1970).
package com.company.NetSDK;

import java.io.Serializable;

public class NET_RECORDFILE_INFO implements Serializable {
    public int ch;
    public int recordType;
    public long startTime;
    public long endTime;
    public String fileName;

    public NET_RECORDFILE_INFO() {
    }

    public NET_RECORDFILE_INFO(int ch, int recordType, long startTime, long endTime, String fileName) {
        this.ch = ch;
        this.recordType = recordType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fileName = fileName;
    }
}
