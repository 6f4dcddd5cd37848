/*
 * Contract whose calls all return nothing and answer through the Handler. The device type and
 * serial pick the device, and setRingToDevices applies one ring number to a list of serials.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import java.util.List;

/**
 * A device's rings over the cloud. Reads and saves answer with what 20000 (the rings, or true once
 * saved); sending a ring to devices answers with what 1.
 */
public interface IRingSoundModel {
    void queryRings(int deviceType, String devSN, Handler handler);

    void queryRingNum(int deviceType, String devSN, Handler handler);

    void saveRingIndex(int deviceType, String devSN, int ringNum, Handler handler);

    void saveRing(int deviceType, String devSN, int ringNum, String ringName, int channelId, Handler handler);

    void setRingToDevices(int ringNum, List<String> devSns, Handler handler);
}
