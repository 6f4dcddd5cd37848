/*
 * Holds two lists of different element types. videoMessages holds VideoMessageInfo and can be read
 * and written; videoMessageInfos holds GetVideoMessageInfo and can only be set. A found value sits
 * beside them as text.
 */
package com.mm.android.mobilecommon.entity;

import java.util.ArrayList;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;

import java.util.List;

/**
 * Result of a video message query: the video messages of one device channel.
 */
public class GetVideoMessageInfoWrap {
    /**
     * Null until set; the setter keeps the list it is given, not a copy.
     */
    private List<VideoMessageInfo> videoMessages;

    public List<VideoMessageInfo> getVideoMessages() {
        return videoMessages;
    }

    public void setVideoMessages(List<VideoMessageInfo> videoMessages) {
        this.videoMessages = videoMessages;
    }
    private String found;
    public void setFound(String found) { this.found = found; }
    private ArrayList<GetVideoMessageInfo> videoMessageInfos;
    public void setVideoMessageInfos(ArrayList<GetVideoMessageInfo> videoMessageInfos) { this.videoMessageInfos = videoMessageInfos; }
}
