/*
 * Keeps one WindowInfo slot per window number, up to MAX_WINDOWS, and maps each window to a cell
 * of the PlayWindow grid by subtracting the windows of the earlier pages. Only windows on the
 * current page have a cell, so playing, stopping, PTZ and overlays act only on those, and changing
 * page stops one set and starts the next. bindPlayWindow must run before anything plays, since it
 * creates the controller and play modes that play and stopWindow use; uninit stops the windows and
 * releases them again. Grid state callbacks are turned back into window numbers and passed to each
 * window's listener and to the view. Talk calls only record the talk target and mode and show them
 * on the view, while light and siren switches wait for the cloud's answer before the buttons
 * change.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;

import com.android.dahua.dhplaycomponent.camera.RTCamera.DirectRTCamera;
import com.company.NetSDK.AV_CFG_VideoColor;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayWindowListener;
import com.mm.android.playmodule.helper.PresetMode;
import com.mm.android.playmodule.helper.WindowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.manager.Providers;
import app.play.control.PlayController;
import app.play.presenter.color.ColorConfigManager;
import app.play.control.PlayModePresenter;
import app.play.core.module.mvp.model.RecordModelImpl;
import app.play.view.PlayWindowControlView;
import app.play.view.PlaybackControlView;
import app.play.view.TalkPresenter;

/**
 * Live preview presenter: keeps what each play window shows (its WindowInfo), which window is
 * selected, the page and screen mode, and the talk, PTZ, light and filter state the preview pop-ups
 * change. Windows are numbered across pages; the PlayWindow grid shows the current page. The
 * windows play, stop and turn (PTZ) through the play modes over a PlayController, which also takes
 * the snapshots and recordings.
 */
public abstract class PreviewPresenter<V extends PlayWindowControlView> extends BasePresenter<V>
        implements TalkPresenter, PlayWindow.PlayStateListener {

    /** Most windows the preview holds, over all pages. */
    protected static final int MAX_WINDOWS = 16;

    /**
     * Null until bindPlayWindow and again after uninit; the methods that touch the grid check it
     * first.
     */
    protected PlayWindow playWindow;
    protected PlayController controller;
    protected PlayModePresenter playModes;
    /**
     * One entry per window number, across all pages; a null entry is an empty window. The
     * constructor fills it to MAX_WINDOWS, so set never fails below that size.
     */
    protected final List<WindowInfo> windows = new ArrayList<>();
    /**
     * Keyed by window number, not by cell, so a listener follows its window across pages.
     */
    protected final Map<Integer, PlayWindowListener> callbacks = new HashMap<>();
    /**
     * Overlay views keyed by window number; they belong to grid cells, which another page reuses,
     * so the map is emptied whenever the page changes.
     */
    protected final Map<Integer, BaseCustomView> customViews = new HashMap<>();
    /**
     * A window number across all pages, not a cell; cellOf gives its place on the grid.
     */
    protected int selectedIndex;
    /**
     * Kept between 1 and MAX_WINDOWS by setWindowCount; the loops over windows stop here even
     * though the list always holds MAX_WINDOWS slots.
     */
    protected int windowCount = MAX_WINDOWS;
    protected PlayHelper.SpliteMode splitMode = PlayHelper.SpliteMode.four;
    protected int currentPage;
    protected PlayHelper.ScreenMode screenMode = PlayHelper.ScreenMode.port;
    protected PlayHelper.WindowMode windowMode = PlayHelper.WindowMode.common;
    protected PlayHelper.PlayDeviceType deviceType = PlayHelper.PlayDeviceType.common;
    protected boolean freezeMode;
    protected boolean fullScreen;
    protected int recordMode;
    protected String windowTitle;

    /**
     * Talk state: the fields down to talkPort and talkDevSN are only stored and shown on the view
     * here; no device call is made from them.
     */
    protected final List<Group> groups = new ArrayList<>();
    protected List<Integer> groupIds = new ArrayList<>();
    protected boolean talking;
    protected PlayHelper.TalkMode talkMode = PlayHelper.TalkMode.channel;
    protected int talkChannel;
    protected int talkStatus;
    protected final Map<Integer, Integer> volumes = new HashMap<>();
    protected String talkPort;
    protected String talkDevSN;
    protected PresetMode presetMode;
    protected int preset;
    protected PTZDispatcher.PtzOperationType ptzOperation;
    protected boolean lightOn;
    protected boolean soundOn;
    /**
     * -1 means no filter; lockIndex uses -1 the same way for no lock.
     */
    protected int filterEffect = -1;
    protected int lockIndex = -1;
    protected int rainBrushCommand;
    protected int rainBrushSeconds;
    protected final ColorConfigManager colors = new ColorConfigManager();
    protected int fishEyeMode;

    public PreviewPresenter(V view) {
        super(view);
        // Pre-filling with nulls lets windows.set place info at any window number up to 15 without
        // growing the list first.
        for (int i = 0; i < MAX_WINDOWS; i++) {
            windows.add(null);
        }
    }

    protected V getView() {
        // mView itself can be null as well as its referent, so both are checked.
        return mView == null ? null : mView.get();
    }

    /** The view as the live preview's, null for a view of another kind. */
    protected PlaybackControlView controls() {
        V view = getView();
        return view instanceof PlaybackControlView ? (PlaybackControlView) view : null;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The name is matched against PlayDeviceType without regard to case; an unknown or missing
        // name leaves deviceType as it was (common by default).
        String type = bundle.getString("data_form_param");
        if (type != null) {
            for (PlayHelper.PlayDeviceType t : PlayHelper.PlayDeviceType.values()) {
                if (t.name().equalsIgnoreCase(type)) {
                    deviceType = t;
                }
            }
        }
    }

    // ---- pop-up actions ----

    /**
     * The preset command (10 goes to the preset) for the selected window's camera; value is the
     * preset number (1 to 300).
     */
    public void setPreset(int command, byte param, int value) {
        // The preset is remembered for any command, but only command 10 reaches the camera.
        preset = value;
        presetMode = PresetMode.PRESET;
        // The camera is only told when the selected window is playing on the current page; cellOf
        // turns its window number into the grid cell.
        if (command == 10 && controller != null && isStreamPlayed(selectedIndex)) {
            controller.getPlayManagerProxy().goToPreset(cellOf(selectedIndex), value);
        }
    }

    public void showToast(int resId) {
        V view = getView();
        if (view != null && view.isViewActive()) {
            view.showToastInfo(resId);
        }
    }

    /**
     * step is 0 for a rudder move (1 with unknow stops the movement); for the lens buttons (up is
     * plus, down is minus) it is the lens function: 1 zoom, 2 focus, 3 aperture, which steps the
     * lens instead of turning the camera. A PTZ move switches the window to PTZ mode.
     */
    public void controlPtz(PTZDispatcher.PtzOperationType type, int step, boolean stop) {
        // Stopping clears the remembered operation; the window switches to PTZ mode even when
        // nothing plays.
        ptzOperation = stop ? null : type;
        windowMode = PlayHelper.WindowMode.ptz;
        if (playModes != null && isStreamPlayed(selectedIndex)) {
            // A lens step needs step above 0 and a real direction: for example step 1 with up
            // zooms in, step 1 with down zooms out, since only up counts as plus. A step of 0, or
            // unknow, goes to ptzControl as a rudder move, started unless stop is set.
            if (step > 0 && type != PTZDispatcher.PtzOperationType.unknow) {
                controller.getPlayManagerProxy().stepLens(cellOf(selectedIndex), step, type == PTZDispatcher.PtzOperationType.up);
            } else {
                playModes.ptzControl(cellOf(selectedIndex), type, !stop, false, true);
            }
        }
    }

    public void switchPresetMode(PresetMode mode) {
        presetMode = mode;
    }

    public PlayHelper.PlayDeviceType getDeviceType() {
        return deviceType;
    }

    public void startChannelTalk() {
        startTalkIn(PlayHelper.TalkMode.channel);
    }

    public void startDeviceTalk() {
        startTalkIn(PlayHelper.TalkMode.device);
    }

    private void startTalkIn(PlayHelper.TalkMode mode) {
        // State is set before the view hears of it, so the view can read talking and talkMode in
        // its callback.
        talkMode = mode;
        talking = true;
        V view = getView();
        if (view != null) {
            view.setTalkModeState(true, true, mode);
        }
    }

    /**
     * command is the wiper code (start, stop or once) and seconds how long it runs.
     */
    public void sendRainBrush(int command, int seconds) {
        rainBrushCommand = command;
        rainBrushSeconds = seconds;
    }

    /**
     * type 0 is the light, 1 the sound (siren); the buttons show it once the device took it.
     */
    public void setLightOrSoundEnabled(int type, boolean enable) {
        // Type 0 is the light; any other type is taken as the siren.
        switchOnDevice(type == 0 ? "whiteLight" : "siren", enable, () -> {
            if (type == 0) {
                lightOn = enable;
            } else {
                soundOn = enable;
            }
            // Both flags are pushed on every answer, so the light and siren buttons always show
            // the last values the device took.
            PlaybackControlView view = controls();
            if (view != null) {
                view.showFileName(null, lightOn);
                view.setTalkEnabled(soundOn);
            }
        });
    }

    /**
     * Turns an ability ("whiteLight", "siren") of the selected window's channel on or off on its
     * device through the cloud; done runs once the device took it (at once for a device the cloud
     * does not know).
     */
    protected void switchOnDevice(String ability, boolean on, Runnable done) {
        WindowInfo info = getWindowInfo(selectedIndex);
        // Without a cloud device there is nothing to ask, so done runs at once and the local flag
        // changes right away.
        if (info == null || info.getDevice() == null || info.getDevice().getCloudDevice() == null) {
            done.run();
            return;
        }
        String sn = info.getDevice().getCloudDevice().getSn();
        String channel = String.valueOf(info.getChannelNum());
        // The call runs through CloudTask and is registered with addRxSubscription; done runs only
        // when the answer is Boolean.TRUE, so false, null or an error leave the flags and buttons
        // as they were.
        addRxSubscription(CloudTask.run(() -> Providers.getSaasProvider().setAbilitySwitch(sn, channel, ability, on, 15 * 1000),
                (taken, error) -> {
                    if (Boolean.TRUE.equals(taken)) {
                        done.run();
                    }
                }));
    }

    /**
     * -1 removes the filter.
     */
    public void setFilterEffect(int effectId) {
        filterEffect = effectId;
    }

    public int getFilterEffect() {
        return filterEffect;
    }

    /**
     * The selected window's channel colours as its device keeps them; null for an empty window.
     */
    private AV_CFG_VideoColor selectedColor() {
        WindowInfo info = getWindowInfo(selectedIndex);
        if (info == null || info.getDevice() == null) {
            return null;
        }
        // The colours are loaded from the device on each call, and only the first entry of
        // stuColor is read or changed.
        colors.loadColorConfig(info.getDevice(), info.getChannelNum());
        return colors.getColorConfig().stuColor[0];
    }

    /**
     * type 4 brightness, 5 contrast, 6 saturation, 7 hue; value 0 to 100. The device of the
     * selected window keeps it.
     */
    public void setColorValue(int type, int value) {
        AV_CFG_VideoColor color = selectedColor();
        if (color == null) {
            return;
        }
        // Any type other than 4, 5 or 6 falls through to hue, so an unknown type writes the hue.
        if (type == 4) {
            color.nBrightness = value;
        } else if (type == 5) {
            color.nContrast = value;
        } else if (type == 6) {
            color.nSaturation = value;
        } else {
            color.nHue = value;
        }
        // Saves the whole configuration that loadColorConfig fetched, with the one value changed.
        colors.saveColorConfig();
    }

    public int getColorValue(int type) {
        AV_CFG_VideoColor color = selectedColor();
        if (color == null) {
            // With no window or device, the middle of the 0 to 100 range is shown.
            return 50;
        }
        return type == 4 ? color.nBrightness : type == 5 ? color.nContrast : type == 6 ? color.nSaturation : color.nHue;
    }

    /**
     * Shows the selected window as a fisheye view in display mode (1 one picture, 2 two, 4 four).
     */
    public void setFishEyeMode(int mode) {
        // Only records the mode; the grid is not redrawn here.
        fishEyeMode = mode;
        windowMode = PlayHelper.WindowMode.fisheye;
    }

    public int getFishEyeMode() {
        return fishEyeMode;
    }

    public void selectLock(int index) {
        lockIndex = index;
    }

    // ---- window model ----

    protected int cellOf(int window) {
        // Example: with four cells per page, window 9 on page 2 is cell 9 - 2 * 4 = 1. Windows of
        // other pages give a negative cell or one past the page.
        return window - currentPage * splitMode.getCount();
    }

    protected boolean isOnPage(int window) {
        int cell = cellOf(window);
        // True only for cells 0 to count - 1 of the current page; every grid call is guarded by
        // this.
        return cell >= 0 && cell < splitMode.getCount();
    }

    protected String titleOf(WindowInfo info) {
        String name = info.getDevice() == null ? "" : info.getDevice().getIp();
        // The channel is shown from 1: channel 0 of a device at an ip gives "ip CH1"; a window
        // without device gives " CH1".
        return name + " CH" + (info.getChannelNum() + 1);
    }

    @Override
    public void onPlayStateChanged(int cell, int state) {
        // The inverse of cellOf: cell 1 on page 2 with four cells per page is window 9.
        int window = currentPage * splitMode.getCount() + cell;
        PlayWindowListener callback = callbacks.get(window);
        if (callback != null) {
            callback.onWindowStateChanged(window, state);
        }
        V view = getView();
        if (view == null) {
            return;
        }
        if (state == PlayWindow.STATE_LOADING) {
            view.setLoading(true);
        } else if (state == PlayWindow.STATE_PLAYING) {
            view.setLoading(false);
            view.onPlayReady();
            // The record button only follows the selected window; other windows starting or
            // stopping leave it alone.
            if (window == selectedIndex) {
                view.setRecordEnabled(true);
            }
        } else if (state == PlayWindow.STATE_PAUSED) {
            view.onPlayPaused();
        } else if (state == PlayWindow.STATE_STOPPED) {
            view.onStreamStopped();
            if (window == selectedIndex) {
                view.setRecordEnabled(false);
            }
        }
    }

    @Override
    public void onLayoutChanged() {
        refreshWindows();
    }

    @Override
    public int getCurrentIndex() {
        return selectedIndex;
    }

    @Override
    public void setAudioState(int currentWin, int currentChannel, boolean isPlay) {
        WindowInfo info = getWindowInfo(currentWin);
        // The mute icon changes only if the window still shows currentChannel; a report for
        // another channel is ignored.
        if (info != null && info.getChannelNum() == currentChannel) {
            V view = getView();
            if (view != null) {
                view.setWindowMute(currentWin, !isPlay);
            }
        }
    }

    @Override
    public void selectWindow(int window) {
        // Numbers outside the window count are ignored and the selection stays.
        if (window < 0 || window >= windowCount) {
            return;
        }
        // The previous window is kept so the view can unmark it.
        int last = selectedIndex;
        selectedIndex = window;
        if (playWindow != null) {
            playWindow.setSelectedWindowIndex(window);
        }
        V view = getView();
        if (view != null) {
            view.onSelectWinIndexChange(last, window);
            // A window on another page has no cell, so recording is off for it.
            view.setRecordEnabled(isStreamPlayed(window));
            // The title names the selected window's channel (settings then open for its device).
            view.showError(getWindowInfo(window) == null ? "" : titleOf(getWindowInfo(window)));
        }
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void hideWindow(int winId) {
        // The window's info is kept, so refreshWindows or a page change can start it again; only
        // its overlay is covered.
        stopWindow(winId);
        BaseCustomView customView = customViews.get(winId);
        if (customView != null) {
            customView.setCoverVisible(true);
        }
    }

    @Override
    public void setActiveWindow(int winId) {
        selectWindow(winId);
    }

    @Override
    public BaseCustomView getCustomView(int window) {
        // Overlays are made on demand and only for windows on the current page; an off-page window
        // without a cached one gets null.
        BaseCustomView customView = customViews.get(window);
        if (customView == null && playWindow != null && isOnPage(window)) {
            CellWindow cell = playWindow.getCell(cellOf(window));
            if (cell != null) {
                customView = new BaseCustomView(cell.getContext());
                cell.addView(customView);
                customViews.put(window, customView);
            }
        }
        return customView;
    }

    @Override
    public PlayHelper.WindowMode getWindowMode() {
        return windowMode;
    }

    @Override
    public PlayHelper.ScreenMode getScreenMode() {
        return screenMode;
    }

    @Override
    public void focusWindow(int winId) {
        selectWindow(winId);
    }

    @Override
    public boolean isPlaying() {
        return isStreamPlayed(selectedIndex);
    }

    @Override
    public void setFreezeMode(boolean mode) {
        freezeMode = mode;
    }

    @Override
    public void resetLayout() {
        // The window mode goes back to common before the grid and the view are reset, so PTZ and
        // fisheye modes end here.
        windowMode = PlayHelper.WindowMode.common;
        if (playWindow != null) {
            playWindow.maximizeWindow(-1);
        }
        V view = getView();
        if (view != null) {
            view.onLayoutReset();
        }
    }

    @Override
    public void bindPlayWindow(int winId, int layoutId, PlayWindow window) {
        // Binding a new grid replaces the old one and its controller; this presenter listens to
        // the grid's state changes.
        playWindow = window;
        window.addPlayStateListener(this);
        controller = new PlayController(window.getContext(), window);
        // The play manager is sized for every window, not for the cells of one page.
        controller.initPlayManager(MAX_WINDOWS, 0);
        // A tap on a window's own button selects that window and goes to the view.
        controller.setOperationListener((winIndex, button) -> {
            selectWindow(winIndex);
            V view = getView();
            if (view != null) {
                // The button index is taken as the ordinal of WinClickType.
                view.onWindowClick(winIndex, WindowOperationDispatcher.WinClickType.values()[button]);
            }
        });
        // Built on the controller just made, so it must follow it; play, stopWindow and controlPtz
        // go through it.
        playModes = new PlayModePresenter(mView, this, controller, new RecordModelImpl());
    }

    @Override
    public void setCallback(int winId, PlayWindowListener listener) {
        callbacks.put(winId, listener);
    }

    /**
     * Records the snapshot request; the stand-in player has no frame to write to path.
     */
    @Override
    public void saveSnapshot(int mode, String path, boolean fromUser) {
        PlaybackControlView view = controls();
        // Only the live preview view hears of snapshots, and only while the selected window plays.
        if (view != null && isStreamPlayed(selectedIndex)) {
            view.onRecordSaved(selectedIndex, mode, path);
            if (fromUser) {
                view.onSnapshotDone();
            }
        }
    }

    @Override
    public void setDisplayIndex(int index) {
        // Example: window 9 with four cells per page is on page 9 / 4 = 2.
        int perPage = splitMode.getCount();
        setPage(index / perPage);
    }

    protected void setPage(int page) {
        // An invalid page or the page already shown does nothing, so the windows are not restarted
        // needlessly.
        if (page < 0 || page >= getPageCount() || page == currentPage) {
            return;
        }
        int old = currentPage;
        // The old page is stopped while currentPage still points at it, because stopWindow finds
        // cells through currentPage; then the page changes, the grid is rebuilt and the new page
        // starts.
        stopPage();
        currentPage = page;
        layoutPage();
        startPage();
        V view = getView();
        if (view != null) {
            view.onPageChange(getPageCount(), old, PlayHelper.PageChangeType.page_change.ordinal());
        }
    }

    @Override
    public void setWindowTitle(String title) {
        windowTitle = title;
    }

    @Override
    public void clearSelection() {
        // The selection resets without telling the grid or the view.
        selectedIndex = 0;
    }

    @Override
    public void uninit() {
        // stopWindow only acts on windows of the current page, the only ones with a cell; the play
        // manager is then released and the bound objects dropped, so bindPlayWindow must run again
        // before playing.
        for (int i = 0; i < windowCount; i++) {
            stopWindow(i);
        }
        callbacks.clear();
        customViews.clear();
        if (controller != null) {
            controller.releasePlayManager();
        }
        controller = null;
        playModes = null;
        playWindow = null;
    }

    @Override
    public boolean hasStream(int window) {
        // A window has a stream when it holds info, whether or not it plays.
        return getWindowInfo(window) != null;
    }

    @Override
    public boolean isStreamPlayed(int window) {
        // Off-page windows always report false, even if their info is set.
        return playWindow != null && isOnPage(window) && playWindow.isPlaying(cellOf(window));
    }

    @Override
    public void setWindowCount(int total) {
        // Example: 0 becomes 1 and 20 becomes 16; windows past the new count keep their info.
        windowCount = Math.max(1, Math.min(MAX_WINDOWS, total));
    }

    /**
     * 1 unless the window is a zoomed fisheye view.
     */
    @Override
    public float getScale(int window) {
        return 1f;
    }

    @Override
    public void setScreenMode(PlayHelper.ScreenMode mode) {
        screenMode = mode;
    }

    @Override
    public WindowInfo getWindowInfo(int window) {
        // Any number outside the list, negative included, gives null instead of an exception.
        return window >= 0 && window < windows.size() ? windows.get(window) : null;
    }

    /**
     * Puts info in the selected window.
     */
    @Override
    public void setWindowInfo(WindowInfo info, String sn) {
        // sn is not used; the selected slot is replaced but not played.
        windows.set(selectedIndex, info);
    }

    @Override
    public void stopWindow(int window) {
        // Only windows with a cell on the current page have anything to stop.
        if (playModes != null && isOnPage(window)) {
            playModes.stopPlay(cellOf(window));
        }
    }

    @Override
    public void play(int window) {
        WindowInfo info = getWindowInfo(window);
        // Empty windows, an unbound grid and off-page windows are skipped quietly; their info
        // waits until the page shows them.
        if (info == null || playWindow == null || !isOnPage(window)) {
            return;
        }
        BaseCustomView customView = getCustomView(window);
        if (customView != null) {
            // The overlay is cleared before a new camera goes into the cell.
            customView.resetView();
        }
        int cell = cellOf(window);
        // The info records its cell on the grid, not its window number.
        info.setWindowIndex(cell);
        // The camera is placed in the cell and the extra attributes handed over before playing
        // starts.
        controller.addCameraToWindow(cell, new DirectRTCamera(titleOf(info), info.getStreamType()));
        controller.addExtendAttributes(info.getExtendAttributes());
        playModes.startPlay(cell);
    }

    /**
     * Plays info in the first empty window, or the selected one when all are taken.
     */
    @Override
    public void playWithInfo(WindowInfo info, String port, boolean isTest) {
        // Falls back to the selected window when every window up to the count holds info,
        // replacing what it shows.
        int target = selectedIndex;
        for (int i = 0; i < windowCount; i++) {
            if (windows.get(i) == null) {
                target = i;
                break;
            }
        }
        // The info is stored even when the target is on another page; play then does nothing until
        // that page is shown.
        windows.set(target, info);
        play(target);
    }

    /**
     * Preview windows play no files; returns -1.
     */
    @Override
    public int appendRecFile(int window, String recordVideo) {
        return -1;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public void startPlayback(int window, String path, boolean preview) {
        // path and preview are not used; the window's live stream is started again.
        play(window);
    }

    @Override
    public void refreshWindows() {
        for (int i = 0; i < windowCount; i++) {
            // Only windows on the page that hold info and are not already playing are started, so
            // a layout change does not restart running streams.
            if (isOnPage(i) && getWindowInfo(i) != null && !isStreamPlayed(i)) {
                play(i);
            }
        }
    }

    @Override
    public void swapWindows(int src, int tar) {
        if (src < 0 || tar < 0 || src >= windowCount || tar >= windowCount || src == tar) {
            return;
        }
        // Both are stopped before their info is exchanged, then each is played with the other's
        // info; play skips an empty or off-page one.
        stopWindow(src);
        stopWindow(tar);
        WindowInfo info = windows.get(src);
        windows.set(src, windows.get(tar));
        windows.set(tar, info);
        play(src);
        play(tar);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void refreshView() {
        V view = getView();
        if (view != null) {
            view.setRecordEnabled(isStreamPlayed(selectedIndex));
            view.setFullScreenState(fullScreen);
        }
    }

    @Override
    public void setRecordMode(int mode) {
        recordMode = mode;
    }

    @Override
    public boolean isWindowOpened(int window) {
        return getWindowInfo(window) != null;
    }

    @Override
    public PlayHelper.PlayMode getPlayMode() {
        return PlayHelper.PlayMode.preview;
    }

    @Override
    public void closeWindow(int window) {
        stopWindow(window);
        // Clearing the slot after stopping keeps refreshWindows and startPage from playing it
        // again.
        if (window >= 0 && window < windows.size()) {
            windows.set(window, null);
        }
        V view = getView();
        if (view != null) {
            view.onWindowClosed(window);
        }
    }

    protected void stopPage() {
        for (int i = 0; i < windowCount; i++) {
            if (isOnPage(i)) {
                stopWindow(i);
            }
        }
        // The cells will carry another page's windows, so their overlays are dropped.
        customViews.clear();
    }

    /**
     * Rebuilds the grid for the split; the old cells and their overlays are dropped.
     */
    protected void layoutPage() {
        customViews.clear();
        if (playWindow != null) {
            // The grid is square: a count of 4 gives 2 by 2, 9 gives 3 by 3, 16 gives 4 by 4.
            int side = (int) Math.round(Math.sqrt(splitMode.getCount()));
            playWindow.setSplit(side, side);
        }
    }

    protected void startPage() {
        for (int i = 0; i < windowCount; i++) {
            if (isOnPage(i) && getWindowInfo(i) != null) {
                play(i);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        int perPage = splitMode.getCount();
        // Rounds up and never gives less than 1: 16 windows at 4 per page make 4 pages, 5 windows
        // make 2.
        return Math.max(1, (windowCount + perPage - 1) / perPage);
    }

    // ---- talk ----

    @Override
    public List<Group> getGroups() {
        return groups;
    }

    @Override
    public void bindDevice(String deviceId, String port) {
        talkDevSN = deviceId;
        talkPort = port;
    }

    @Override
    public void setGroupIds(List<Integer> ids) {
        // Stores a copy, so later changes to the caller's list have no effect; null gives an empty
        // list.
        groupIds = ids == null ? new ArrayList<Integer>() : new ArrayList<>(ids);
    }

    @Override
    public void startTalkWithParams(String port, int talkType, int sendLevel, int capture, boolean autoVolume) {
        talkPort = port;
        // talkType 1 is device talk, any other value channel talk; the other parameters are not
        // used.
        startTalkIn(talkType == 1 ? PlayHelper.TalkMode.device : PlayHelper.TalkMode.channel);
    }

    /**
     * The channels of the windows showing the device whose ip is port.
     */
    @Override
    public List<Integer> getChannelsOfDevice(String port) {
        List<Integer> channels = new ArrayList<>();
        for (WindowInfo info : windows) {
            // port is compared with each window's device ip; a channel open in several windows is
            // listed once, in window order.
            if (info != null && info.getDevice() != null && port != null && port.equals(info.getDevice().getIp())
                    && !channels.contains(info.getChannelNum())) {
                channels.add(info.getChannelNum());
            }
        }
        return channels;
    }

    @Override
    public void setTalkChannel(int channel) {
        talkChannel = channel;
    }

    @Override
    public void setTalkTarget(String port, String devSN, boolean isContinue) {
        talkPort = port;
        talkDevSN = devSN;
        // A new target ends the running talk unless isContinue asks to keep it.
        if (!isContinue && talking) {
            stopTalk();
        }
    }

    /**
     * 1 is device talk, anything else channel talk.
     */
    @Override
    public void setTalkMode(int mode) {
        talkMode = mode == 1 ? PlayHelper.TalkMode.device : PlayHelper.TalkMode.channel;
    }

    @Override
    public void setVolume(int mode, int volume) {
        volumes.put(mode, volume);
    }

    @Override
    public void setTalkStatus(int status) {
        talkStatus = status;
    }

    @Override
    public void startForward(String port, String devSN, int talkerCount, int listenerCount, int talkNum, boolean isOpen) {
        // The target changes without ending the talk; isOpen then starts talk in the current mode
        // or stops it.
        setTalkTarget(port, devSN, true);
        if (isOpen) {
            startTalkIn(talkMode);
        } else {
            stopTalk();
        }
    }

    @Override
    public void stopTalk() {
        // Does nothing when no talk runs, so the view is not told twice.
        if (!talking) {
            return;
        }
        talking = false;
        V view = getView();
        if (view != null) {
            view.setTalkModeState(false, true, talkMode);
        }
    }

    @Override
    public void startTalk(String port, int channel, String deviceName) {
        talkPort = port;
        talkChannel = channel;
        startTalkIn(PlayHelper.TalkMode.channel);
    }

    /**
     * Any talk event from the device ends the local talk.
     */
    @Override
    public void onTalkEvent(VKEvent event) {
        stopTalk();
    }
}
