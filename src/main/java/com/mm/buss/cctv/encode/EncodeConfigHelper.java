/*
 * Single shared instance that reads and writes a channel's encode configuration through INetSDK,
 * addressing the device by its IP. A query fetches the configuration and hands it to the one
 * registered listener, together with new capability and video-standard objects, while a set writes
 * without reporting anything. applyEncodeConfig chains the two so the listener receives what the
 * device holds after the write. Only one listener is kept, so each setListener replaces the last.
 */
package com.mm.buss.cctv.encode;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.params.EncodeCapabilities;
import com.mm.android.mobilecommon.mm.params.VideoStandar;

import java.util.ArrayList;

/**
 * Reads and writes a channel's encode configuration on its device; what is read goes to the
 * listener.
 */
public class EncodeConfigHelper {
    private static final EncodeConfigHelper INSTANCE = new EncodeConfigHelper();
    private EncodeListener listener;

    /** What the helper reports. */
    public interface EncodeListener {
        void onChannelChanged(int channel);

        void onStreamSwitched(int index);

        void onEncodeInfoLoaded(int channel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard);

        void onEncodeInfoLoadedWithList(int channel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard, ArrayList<String> bitRateList);
    }

    public static EncodeConfigHelper getInstance() {
        return INSTANCE;
    }

    public void setListener(EncodeListener listener) {
        this.listener = listener;
    }

    public void queryEncodeConfig(Device device, int channel) {
        // The SDK's result is passed on unchecked, and with no listener set the value read here is
        // dropped.
        CFG_ENCODE_INFO info = INetSDK.GetConfig(device.getIp(), channel, new CFG_ENCODE_INFO());
        if (listener != null) {
            listener.onEncodeInfoLoaded(channel, info, new EncodeCapabilities(), new VideoStandar());
        }
    }

    public void setEncodeConfig(Device device, int channel, CFG_ENCODE_INFO info) {
        INetSDK.SetConfig(device.getIp(), channel, info);
    }

    /** Sets the configuration and reports it as the device now has it. */
    public void applyEncodeConfig(Device device, int channel, CFG_ENCODE_INFO info) {
        // The write comes before the read so the reported values are the device's state after the
        // change.
        setEncodeConfig(device, channel, info);
        queryEncodeConfig(device, channel);
    }
}
