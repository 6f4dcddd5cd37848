/*
 * Exposes one shared instance that moves a channel's video colour config between the app and a
 * device through INetSDK. The device is addressed by its IP and the channel by its number.
 */
package base.device.config;

import com.company.NetSDK.AV_CFG_ChannelVideoColor;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Reads and writes a channel's picture colours on its device.
 */
public class VideoColorConfigurator {
    private static final VideoColorConfigurator INSTANCE = new VideoColorConfigurator();

    public static VideoColorConfigurator getInstance() {
        return INSTANCE;
    }

    /** Fills config with the channel's colours as the device keeps them. */
    public void queryVideoColor(Device device, int channel, AV_CFG_ChannelVideoColor config) {
        // The SDK fills a fresh struct, and its two fields are then copied into the caller's
        // object. The caller keeps working with its own reference.
        AV_CFG_ChannelVideoColor stored = INetSDK.GetConfig(device.getIp(), channel, new AV_CFG_ChannelVideoColor());
        config.nColorNum = stored.nColorNum;
        config.stuColor = stored.stuColor;
    }

    public boolean setVideoColor(Device device, int channel, AV_CFG_ChannelVideoColor config) {
        // Returns the SDK's result unchanged.
        return INetSDK.SetConfig(device.getIp(), channel, config);
    }
}
