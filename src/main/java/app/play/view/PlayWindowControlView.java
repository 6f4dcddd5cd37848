/*
 * Adds to PlayWindowView setters for preview, the device window, talk mode, full screen,
 * per-window mute, page index and split layout, plus layout reset and window close calls.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.helper.PlayHelper;

public interface PlayWindowControlView extends PlayWindowView {
    void setPreviewEnabled(boolean hasLiveWindow);

    void setDeviceWindow(Device currentDevice, int windowSN);

    void setTalkModeState( boolean str,boolean talking, PlayHelper.TalkMode talkMode);

    void setFullScreenMode(boolean isFullScreen);

    void setWindowMute(int index, boolean isMute);

    void onLayoutReset();

    void setPageIndex(int cellId);

    void setSplitLayout(int layoutId, int cellCount);

    void onWindowClosed(int closeNo);

    /**
     * Redeclared with the same signature as in PlayWindowView, so implementers see no difference.
     */
    @Override
    void showError(String tip);




}
