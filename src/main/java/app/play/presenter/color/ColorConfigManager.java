/*
 * Keeps one channel's video color settings, reads them from the device through
 * VideoColorConfigurator and writes them back. loadColorConfig has to run first, because it
 * records the device and channel that saveColorConfig and resetColorToDefault use.
 */
package app.play.presenter.color;

import base.device.config.VideoColorConfigurator;
import com.company.NetSDK.AV_CFG_ChannelVideoColor;
import com.company.NetSDK.AV_CFG_VideoColor;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * 颜色配置管理器
 * 处理亮度、对比度、饱和度等视频色彩设置
 */
public class ColorConfigManager {

    // 视频色彩配置
    public AV_CFG_ChannelVideoColor colorConfig;

    // 设备信息
    private Device device;
    private int channel;


    /**
     * The colorConfig object is created only on the first load and the same object is passed to
     * queryVideoColor on every later load.
     */
    public void loadColorConfig(Device device, int channel) {
        this.device = device;
        this.channel = channel;

        // 初始化默认的VideoColor配置（如果为空）
        if (colorConfig == null) {
            colorConfig = new AV_CFG_ChannelVideoColor();
        }

        VideoColorConfigurator.getInstance().queryVideoColor(device, channel, colorConfig);
    }

    /**
     * 获取颜色配置
     */
    public AV_CFG_ChannelVideoColor getColorConfig() {
        return colorConfig;
    }

    /**
     * 重置颜色到默认值
     */
    public void resetColorToDefault() {
        if (colorConfig != null) {
            AV_CFG_VideoColor[] colors = colorConfig.stuColor;
            // Values are reset only when stuColor holds at least nColorNum entries; otherwise they
            // are left as they are, and the save below still runs.
            if (colors != null && colors.length >= colorConfig.nColorNum) {
                for (int i = 0; i < colorConfig.nColorNum; i++) {
                    // 重置为中间值
                    AV_CFG_VideoColor color = colorConfig.stuColor[i];
                    // Each counted entry gets 50 for brightness, contrast, hue and saturation
                    // alike.
                    color.nBrightness = 50;
                    color.nContrast = 50;
                    color.nHue = 50;
                    color.nSaturation = 50;
                }
            }
        }

        saveColorConfig();
    }

    /**
     * 保存颜色配置到设备
     */
    public void saveColorConfig() {
        VideoColorConfigurator.getInstance().setVideoColor(device, channel, colorConfig);
    }
}
