package com.mm.android.mobilecommon.entity;

import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;

import java.util.List;

/**
 * Result of a video message query: the video messages of one device channel.
 */
public class GetVideoMessageInfoWrap {
    private List<VideoMessageInfo> videoMessages;

    public List<VideoMessageInfo> getVideoMessages() {
        return videoMessages;
    }

    public void setVideoMessages(List<VideoMessageInfo> videoMessages) {
        this.videoMessages = videoMessages;
    }
}
