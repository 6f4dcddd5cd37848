/*
 * Adds video setting display to PlayWindowControlView: device and channel with a position,
 * progress per cell, record, video, audio and full-screen flags, a message and the selected
 * channel.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.db.Device;

public interface VideoSettingView extends PlayWindowControlView {
    /**
     * 设置Device
     */
    void showDeviceChannel(Device currentDevice, int channelId, int position);

    void onProgress(int cellIndex);

    void setRecordEnabled2(boolean isRecordPic);

    void showMessage(String message);

    void setVideoEnabled(boolean hasLiveWindow);

    void setAudioEnabled(boolean hasCaptureOpen);

    void setFullScreen(boolean isFullScreen);

    //设置当前选中的编号
    void setChannel(int currentChannel);

}
