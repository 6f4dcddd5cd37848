/*
 * Holds what one play window shows (device, channel, stream type, window index and address) and
 * wraps itself for the player. getExtendAttributes keys the wrapper by the window index, so
 * setWindowIndex must be called before it. The player's WindowChannelInfo comes back through
 * setExtend, which only code in this package can call. extend is transient, so a deserialized copy
 * has none and reports itself as a direct camera.
 */
package com.mm.android.playmodule.helper;

import com.android.dahua.dhplaycomponent.playManagerInner.WindowChannelInfo;
import com.mm.android.mobilecommon.entity.db.Device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * What one play window shows: a channel of a device and the stream it plays. The player keeps it
 * among the window's extend attributes (getExtendAttributes); getExtend is the player's record of
 * the window it was read back from.
 */
public class WindowInfo implements Serializable {
    private Device device;
    private int channelNum;
    private int streamType;
    /**
     * Used as the key in getExtendAttributes; it is stored as an int but getWindowIndex hands it
     * out as text.
     */
    private int windowIndex;
    private String url;
    /**
     * Not serialized; it stays null until setExtend is called.
     */
    private transient WindowChannelInfo extend;

    public WindowInfo() {
    }

    public WindowInfo(Device device, int channelNum) {
        this.device = device;
        this.channelNum = channelNum;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getWindowIndex() {
        // Returned as text, e.g. window 3 gives "3".
        return String.valueOf(windowIndex);
    }

    public void setWindowIndex(int windowIndex) {
        this.windowIndex = windowIndex;
    }

    public String getDeviceId() {
        // Returns "-1" when no device is set.
        return device == null ? "-1" : String.valueOf(device.getId());
    }

    /** The device's serial number (its uid). */
    public String getDeviceKey() {
        return device == null ? "" : device.getUid();
    }

    public int getChannelId() {
        return channelNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A window of the stand-in player can always be refreshed. */
    public boolean isHideRefresh() {
        return false;
    }

    /** How the camera is reached: by the app directly, or through the cloud platform (PaaS). */
    public enum CameraType {
        direct,
        cloud
    }

    public CameraType getCameraType() {
        // Returns cloud only when extend is set and PlayHelper.isPaasCamera accepts its
        // cameraParam; without extend the result is always direct.
        return extend != null && PlayHelper.isPaasCamera(extend.cameraParam, null) ? CameraType.cloud : CameraType.direct;
    }

    public WindowChannelInfo getExtend() {
        return extend;
    }

    /**
     * Package-private, so only the helper package can attach the player's record.
     */
    void setExtend(WindowChannelInfo extend) {
        this.extend = extend;
    }

    /** This info as the player's extend attributes of its window. */
    public HashMap<Integer, Hashtable<String, Object>> getExtendAttributes() {
        // Builds one entry keyed by windowIndex, e.g. window 2 gives {2: {WINDOW_INFO: this}}; the
        // map holds this object itself, not a copy.
        Hashtable<String, Object> attributes = new Hashtable<>();
        attributes.put(PlayHelper.WINDOW_INFO, this);
        HashMap<Integer, Hashtable<String, Object>> map = new HashMap<>();
        map.put(windowIndex, attributes);
        return map;
    }
}
