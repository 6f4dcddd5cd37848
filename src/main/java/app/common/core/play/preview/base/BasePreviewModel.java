/*
 * Declares the callbacks that a preview model implements while preview or playback windows run,
 * plus two queries for device groups. Most callbacks receive the Handler to post results on, so a
 * subclass can work on another thread and still deliver there. The class keeps no state of its
 * own; every behaviour lives in subclasses.
 */
package app.common.core.play.preview.base;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;

import java.util.List;

import app.play.control.PlayController;

/**
 * Base of the preview models: what a model hears about the play windows, the devices and their
 * groups, each change with the handler to answer on.
 */
public abstract class BasePreviewModel {
    /**
     * Only the previous mode arrives as arguments (playback flag, play type, play state); a
     * subclass comparing old and new has to take the current values from windowInfo or the window
     * at windowIndex.
     */
    public abstract void onPlayModeChanged(boolean oldIsPlayback, int oldPlayType, byte oldPlayState, int windowIndex, WindowInfo windowInfo, Handler handler);

    /**
     * The device's old and new states come as ints along with its index, so an implementation can
     * tell a real change from a repeat by comparing them.
     */
    public abstract void onDeviceUpdated(DeviceEntity device, int index, int oldState, int newState, Handler handler);

    public abstract List<Group> getGroupList(int deviceSourceType);

    /**
     * getGroup takes a position but no source type, so the position has meaning only relative to a
     * list the subclass has chosen.
     */
    public abstract Group getGroup(int groupPosition);

    public abstract void onStop();

    public abstract void onWindowAdded(WindowInfo windowInfo, int windowIndex, Handler handler);

    public abstract void onWindowsUpdated(boolean isPlayback, int playType, List<WindowInfo> windowInfos, Handler handler);

    public abstract void onWindowRefreshed(WindowInfo windowInfo, Handler handler);

    public abstract void onWindowStopped(WindowInfo windowInfo, Handler handler);

    public abstract void onWindowIconsResized(WindowInfo windowInfo, Handler handler);

    public abstract void onWindowDefenceChanged(WindowInfo windowInfo, boolean isOpen, Handler handler);

    public abstract void onPurchaseWindowDefenceChanged(WindowInfo windowInfo, boolean isOpen, Handler handler);

    public abstract void onWindowChannelInfo(WindowInfo windowInfo, Handler handler);

    /**
     * Unlike its neighbours, this callback takes the handler before its extra argument,
     * fishEyeState.
     */
    public abstract void onFishEyeStateChanged(WindowInfo windowInfo, Handler handler, int fishEyeState);

    /**
     * Carries no Handler, unlike the window callbacks around it, so a subclass that must reach the
     * UI has to find its own thread.
     */
    public abstract void onEncodeChanged(int windowIndex, boolean isPlayback, byte newMode, byte newRule, WindowInfo windowInfo);

    public abstract void onPlayTimeChanged(WindowInfo windowInfo, boolean isPlayback, String clientLocalTime, Handler handler);

    public abstract void onPlayManagerChanged(int windowIndex, PlayController playController, int playState, Handler handler);

    public abstract void onLocalTimeChanged(WindowInfo windowInfo, String clientLocalTime, Handler handler);

    public abstract void onAudioStateChanged(WindowInfo windowInfo, boolean isOpen, Handler handler);

    public abstract void onMaximizedChanged(WindowInfo windowInfo, boolean isMaximized, Handler handler);

    /**
     * Also puts the handler before the extra arguments: recordType, then recordPath.
     */
    public abstract void onRecordFileAppended(WindowInfo windowInfo, int windowIndex, Handler handler, int recordType, String recordPath);

    public abstract void onSwitchChanged(boolean isOpen, Handler handler);

    /**
     * Takes no handler, and receives a channelId in addition to windowInfo.
     */
    public abstract void onPtzOperation(PTZDispatcher.PtzOperationType type, boolean isStart, WindowInfo windowInfo, boolean isLongPress, int channelId);

    /**
     * This and onChannelChanged name the channel by device serial and channel number, both as
     * strings, rather than by a window.
     */
    public abstract void onRegionChanged(String deviceSn, String channelNum, String region, Handler handler);

    public abstract void onChannelChanged(String deviceSn, String channelNum, Handler handler);
}
