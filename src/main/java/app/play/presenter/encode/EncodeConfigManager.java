/*
 * Singleton that asks EncodeConfigHelper for a channel's encode settings, keeps copies of the
 * result and passes loads, channel changes and stream switches on to one EncodeCallback. The
 * constructor registers the instance as the helper's listener, so the result of requestEncodeInfo
 * comes back through onEncodeInfoLoaded or onEncodeInfoLoadedWithList. A channel-0 load stores a
 * working copy, a baseline copy, the capabilities and the video standard. Later edits change these
 * copies, and setFrameRate and setResolution send the baseline to the device.
 */
package app.play.presenter.encode;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.company.NetSDK.CFG_VIDEO_FORMAT;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.params.EncodeCapabilities;
import com.mm.android.mobilecommon.mm.params.VideoStandar;
import com.mm.android.mobilecommon.utils.CloneUtils;
import com.mm.buss.cctv.encode.EncodeConfigHelper;
import com.mm.buss.cctv.encode.ResolutionUtil;

import java.util.ArrayList;

/**
 * 编码配置管理器
 * 处理视频编码相关的配置（比特率、帧率、分辨率等）
 */
public class EncodeConfigManager implements EncodeConfigHelper.EncodeListener {

    // 编码信息
    private CFG_ENCODE_INFO originalEncodeInfo;
    /**
     * Working copy handed to the callback; every non-zero channel load rebuilds it from
     * originalEncodeInfo.
     */
    private CFG_ENCODE_INFO currentEncodeInfo;
    private EncodeCapabilities capabilities;
    /**
     * Set only by a channel-0 load; setResolution needs it to parse resolution strings.
     */
    private VideoStandar videoStandard;

    // 回调接口
    private EncodeCallback callback;

    public interface EncodeCallback {
        void onEncodeInfoUpdated(int currentChannel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard);
        void onEncodeInfoWithTags(int currentChannel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard, ArrayList<String> tags);
        void onChannelChanged(int currentChannel);
        void onStreamSwitched(int currentChannel);
    }



    public void requestEncodeInfo(Device device, int channel){
            EncodeConfigHelper.getInstance().queryEncodeConfig(device,channel);

    }

    @Override
    public void onChannelChanged(int channel) {
        // Events are dropped while no callback is set.
        if (this.callback == null) return;
            this.callback.onChannelChanged(channel);
    }

    @Override
    public void onStreamSwitched(int index) {
        if (this.callback == null) return;
            this.callback.onStreamSwitched(index);
    }


    private static EncodeConfigManager instance;

    private EncodeConfigManager() {
        EncodeConfigHelper.getInstance().setListener(this);
    }

    /**
     * Synchronized so that two threads cannot each build an instance and register a separate
     * listener.
     */
    public static synchronized EncodeConfigManager getInstance() {
        if (instance == null) {
            instance = new EncodeConfigManager();
        }
        return instance;
    }

    public void setCallback(EncodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEncodeInfoLoaded(int currentChannel, CFG_ENCODE_INFO item, EncodeCapabilities capabilities, VideoStandar videoStandard) {
        // With no callback the result is dropped before anything is stored, so a load that arrives
        // before setCallback leaves the copies as they were.
        if (this.callback == null) return;
        // 通道0时保存编码信息，否则恢复为保存的副本
        if(currentChannel==0){
            this.currentEncodeInfo = CloneUtils.clone(item);
            this.originalEncodeInfo = CloneUtils.clone(item);
            this.capabilities = capabilities;
            this.videoStandard = videoStandard;
        }else{
            // For channel 1, for example, the callback receives a fresh copy of the channel-0
            // baseline, and the capabilities and standard keep their channel-0 values.
            this.currentEncodeInfo= CloneUtils.clone(this.originalEncodeInfo);
        }
        this.callback.onEncodeInfoUpdated(currentChannel,this.currentEncodeInfo,this.capabilities,this.videoStandard);

    }

    @Override
    public void onEncodeInfoLoadedWithList(int currentChannel, CFG_ENCODE_INFO item, EncodeCapabilities capabilities, VideoStandar videoStandard,ArrayList<String> bitRateList) {
        // Stores copies by the same channel-0 rule as onEncodeInfoLoaded and passes the bit rate
        // list through as received.
        if (this.callback == null) return;
        // 通道0时保存编码信息，否则恢复为保存的副本
        if(currentChannel==0){
            this.currentEncodeInfo = CloneUtils.clone(item);
            this.originalEncodeInfo = CloneUtils.clone(item);
            this.capabilities = capabilities;
            this.videoStandard = videoStandard;
        }else{
            this.currentEncodeInfo= CloneUtils.clone(this.originalEncodeInfo);
        }

        this.callback.onEncodeInfoWithTags(currentChannel,this.currentEncodeInfo,this.capabilities,this.videoStandard, bitRateList);
    }

    public void setEncodeInfo(Device device, int channel, CFG_ENCODE_INFO item) {
        // Sends the given item as it is; the stored copies are not updated.
        EncodeConfigHelper.getInstance().setEncodeConfig(device, channel, item);
    }

    private CFG_VIDEO_FORMAT getVideoFormat(boolean isMainStream, CFG_ENCODE_INFO item) {
        // Only the first entry of the main or extra stream array is used.
        return isMainStream ? item.stuMainStream[0].stuVideoFormat : item.stuExtraStream[0].stuVideoFormat;
    }

    /**
     * 设置比特率
     */
    public void setBitRate(boolean isMainStream, int value) {
        // The value goes into both copies, but nothing is sent to the device; a later setFrameRate
        // or setResolution sends it along with the baseline.
        CFG_VIDEO_FORMAT videoFormat = getVideoFormat(isMainStream, this.currentEncodeInfo);
        CFG_VIDEO_FORMAT videoFormat2 = getVideoFormat(isMainStream, this.originalEncodeInfo);
        videoFormat.nBitRate = value;
        videoFormat2.nBitRate = value;
    }

    /**
     * 设置帧率
     */
    public void setFrameRate(Device device, int channel, boolean isMainStream, int value) {
        // Only the baseline copy is edited, and then the whole baseline is applied, so a bit rate
        // set earlier goes out as well.
        CFG_VIDEO_FORMAT videoFormat = getVideoFormat(isMainStream, this.originalEncodeInfo);
        videoFormat.nFrameRate = value;
        EncodeConfigHelper.getInstance().applyEncodeConfig(device, channel, this.originalEncodeInfo);
    }

    /**
     * 设置分辨率
     */
    public void setResolution(Device device, int channel, boolean isMainStream, String str) {
        CFG_VIDEO_FORMAT videoFormat = getVideoFormat(isMainStream, this.originalEncodeInfo);
        // whIndex[0] becomes the width and whIndex[1] the height.
        int[] whIndex = ResolutionUtil.parseResolution(str, this.videoStandard.videoStandar);
        videoFormat.nWidth = whIndex[0];
        videoFormat.nHeight = whIndex[1];
        EncodeConfigHelper.getInstance().applyEncodeConfig(device, channel, this.originalEncodeInfo);
    }
}
