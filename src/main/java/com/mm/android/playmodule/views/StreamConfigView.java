/*
 * Keeps one line of text in step with the device, channel, stream choice and last encode info.
 * Every setter and every encode callback rebuilds the whole line through updateText. setChannel
 * registers this view as EncodeConfigManager's callback and then asks for the channel's encode
 * info, so the line first shows without format details. Callbacks take the info whatever channel
 * they name.
 */
package com.mm.android.playmodule.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.company.NetSDK.CFG_VIDEO_FORMAT;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.params.EncodeCapabilities;
import com.mm.android.mobilecommon.mm.params.VideoStandar;
import com.mm.android.playmodule.R;

import java.util.ArrayList;

import app.play.presenter.encode.EncodeConfigManager;

/**
 * Encode settings of one channel's main or sub stream, shown in the stream pop-up as its device
 * keeps them (EncodeConfigManager).
 */
public class StreamConfigView extends TextView implements EncodeConfigManager.EncodeCallback {
    private Device device;
    private int channelId;
    private boolean mainStream = true;
    /**
     * Null until the first callback; while null, the line has no resolution, frame rate or bit
     * rate.
     */
    private CFG_ENCODE_INFO encodeInfo;

    public StreamConfigView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setChannel(Device device, int channelId) {
        this.device = device;
        this.channelId = channelId;
        updateText();
        // The callback is set before the request, so a result delivered during requestEncodeInfo
        // still reaches this view.
        EncodeConfigManager.getInstance().setCallback(this);
        EncodeConfigManager.getInstance().requestEncodeInfo(device, channelId);
    }

    public void setMainStream(boolean mainStream) {
        this.mainStream = mainStream;
        updateText();
    }

    private void updateText() {
        String stream = getContext().getString(mainStream ? R.string.play_stream_main : R.string.play_stream_sub);
        // The device IP followed by a space, or nothing when no device is set.
        String name = device == null ? "" : device.getIp() + " ";
        String format = "";
        if (encodeInfo != null) {
            // Takes the first entry of the main or the extra stream array, depending on
            // mainStream.
            CFG_VIDEO_FORMAT video = (mainStream ? encodeInfo.stuMainStream : encodeInfo.stuExtraStream)[0].stuVideoFormat;
            format = " " + video.nWidth + "x" + video.nHeight + " " + video.nFrameRate + "fps " + video.nBitRate + "kbps";
        }
        // Channels are shown one-based, so channelId 0 becomes CH1. With 1920x1080 at 25 fps and
        // 4096 kbps the tail reads " 1920x1080 25fps 4096kbps".
        setText(name + "CH" + (channelId + 1) + " " + stream + format);
    }

    @Override
    public void onEncodeInfoUpdated(int currentChannel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard) {
        encodeInfo = info;
        updateText();
    }

    @Override
    public void onEncodeInfoWithTags(int currentChannel, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar videoStandard, ArrayList<String> tags) {
        // The tags are dropped, so the text is the same as for an untagged update.
        onEncodeInfoUpdated(currentChannel, info, capabilities, videoStandard);
    }

    /**
     * Channel and stream changes alone don't refresh the text; only the setters and encode info
     * do.
     */
    @Override
    public void onChannelChanged(int currentChannel) {
    }

    @Override
    public void onStreamSwitched(int currentChannel) {
    }
}
