/*
 * Adds the live preview screen to PreviewPresenter: the launch bundle, the channel list and
 * favorites fill the window slots, and the split, page and favorite methods re-lay the grid and
 * replay the current page through stopPage, layoutPage and startPage. Channels are looked up by id
 * in DeviceManager over device types 0 to 4, by channel id first and by device id when none match.
 * On destroy the slots and split go to static fields, so playMemory can replay them later in the
 * same process. Audio, recording, snapshots, stream type and siren all act on the selected window
 * through its cell on the current page.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.dao.GroupDao;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.FishEyeController;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.views.StreamConfigView;
import com.mm.android.playphone.playback.camera.PlayBackRecordInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.manager.Providers;
import app.play.view.PlayWindowControlView;
import app.play.view.PlaybackControlView;

/**
 * Presenter of the live preview screen: adds to PreviewPresenter the split and page layout, the
 * stream type and audio of the selected window, full screen, siren, favorites and the replay of
 * the last layout ("memory play").
 */
public class StreamPresenter<V extends PlayWindowControlView> extends PreviewPresenter<V> {

    /** The windows of the last preview, kept for memory play while the process lives. */
    private static final List<WindowInfo> lastChannels = new ArrayList<>();
    /**
     * Split of the last preview, saved together with lastChannels.
     */
    private static PlayHelper.SpliteMode lastSplitMode = PlayHelper.SpliteMode.four;
    /**
     * Request codes for startActivityForResult; the answers come back to the view's fragment.
     */
    public static final int REQUEST_CHANNEL_LIST = 6;
    public static final int REQUEST_FAVORITE_NAME = 5;

    private final FishEyeController fishEyeController = new FishEyeController();
    /**
     * Keyed by device id; both the PSK and the password go into this one map.
     */
    private final Map<Integer, String> devicePasswords = new HashMap<>();
    private boolean audioOpen;
    /**
     * Window index that has the audio, -1 when none.
     */
    private int audioWindow = -1;
    private boolean windowMoving;
    private boolean sirenOn;
    private int runMode;
    /**
     * -1 until a favorite is opened.
     */
    private int selectedFavorite = -1;

    public StreamPresenter(V view) {
        super(view);
    }

    /**
     * Reads the device and channel to open ("device", "channel_id"; a door station's by serial
     * number, "deviceSN" and "vth_vto_channel_num"; the channels or devices under "gIds") and the
     * run mode ("run_mode").
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        // A missing key keeps the current run mode.
        runMode = bundle.getInt("run_mode", runMode);
        Object device = bundle.getSerializable("device");
        if (device instanceof Device) {
            // The device goes into the first window; its channel defaults to 0.
            windows.set(0, new WindowInfo((Device) device, bundle.getInt("channel_id", 0)));
        }
        String sn = bundle.getString("deviceSN");
        if (sn != null && bundle.containsKey("vth_vto_channel_num")) {
            // The door station is found by serial number in the account's device table and then by
            // its id offset by CLOUD_ID_BASE in DeviceManager; it replaces any "device" put in the
            // first window.
            Device door = DeviceManager.instance().getDeviceByID(DeviceManager.CLOUD_ID_BASE + DeviceDao.getInstance(
                    Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(sn).getId());
            windows.set(0, new WindowInfo(door, bundle.getInt("vth_vto_channel_num")));
        }
        Object ids = bundle.get("gIds");
        if (ids instanceof Integer) {
            // A single id is wrapped so one list path handles both forms.
            ids = Collections.singletonList(ids);
        }
        if (ids instanceof List) {
            List<WindowInfo> channels = findChannels((List<?>) ids);
            // Channels beyond the slot count are dropped.
            for (int i = 0; i < channels.size() && i < windows.size(); i++) {
                windows.set(i, channels.get(i));
            }
        }
    }

    /**
     * The windows for "gIds": the channels they name, else the devices whose channels all open
     * (a cloud channel's id can equal another cloud device's).
     */
    private static List<WindowInfo> findChannels(List<?> ids) {
        List<WindowInfo> result = new ArrayList<>();
        // The device pass runs only when no channel id matched.
        for (int byDevice = 0; byDevice < 2 && result.isEmpty(); byDevice++) {
            for (int type = 0; type <= 4; type++) {
                for (Device device : DeviceManager.instance().getAllDevice(type)) {
                    for (Channel channel : device.getChannelList()) {
                        // In the first pass the id is a channel's; in the second it is a device's,
                        // which opens every channel of that device.
                        if (ids.contains(byDevice == 0 ? channel.getId() : device.getId())) {
                            result.add(new WindowInfo(device, channel.getNum()));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // The slots are copied before uninit so memory play can find them later.
        lastChannels.clear();
        lastChannels.addAll(windows);
        lastSplitMode = splitMode;
        uninit();
        super.onDestroy();
    }

    // ---- split and pages ----

    /**
     * windowsPerPage windows on each of pageCount pages; 0 keeps the current split. A push opens
     * (1, 1), the 4x4 alarm view (4, 4).
     */
    public void initSplit(int windowsPerPage, int pageCount, PlayWindow window) {
        // A grid already bound is not bound again, which would make a new controller.
        if (window != null && window != playWindow) {
            bindPlayWindow(0, 0, window);
        }
        if (windowsPerPage > 0) {
            // With 0 or less the current split stays.
            splitMode = PlayHelper.SpliteMode.fromCount(windowsPerPage);
        }
        // Example: four windows per page over 4 pages gives 16 windows; a page count below 1
        // counts as 1.
        setWindowCount(splitMode.getCount() * Math.max(1, pageCount));
        currentPage = 0;
        layoutPage();
    }

    public PlayHelper.SpliteMode getSplitMode() {
        return splitMode;
    }

    /**
     * What the grid shows now: one while a window is maximized, else the split.
     */
    public PlayHelper.SpliteMode getDisplaySplitMode() {
        // A maximized cell shows as split one even though splitMode is unchanged.
        return playWindow != null && playWindow.isWindowMaximized() ? PlayHelper.SpliteMode.one : splitMode;
    }

    /**
     * The split switch: goes from current to the next larger split, and from sixteen back to one.
     */
    public void changeSplitMode(PlayHelper.SpliteMode current) {
        PlayHelper.SpliteMode[] modes = PlayHelper.SpliteMode.values();
        // Takes the next split in declaration order and wraps from the last back to the first.
        setSplitMode(modes[(current.ordinal() + 1) % modes.length]);
    }

    /**
     * Re-lays the grid and shows the page holding the selected window.
     */
    public void setSplitMode(PlayHelper.SpliteMode mode) {
        // Stopping uses the old split, while cellOf still maps the old page.
        stopPage();
        splitMode = mode;
        // The window count only grows here, so a full page always fits.
        if (windowCount < mode.getCount()) {
            windowCount = mode.getCount();
        }
        // Example: selected window 5 in a four split gives page 1.
        currentPage = selectedIndex / mode.getCount();
        layoutPage();
        startPage();
        V view = getView();
        if (view != null) {
            view.setSplitLayout(mode.ordinal(), mode.getCount());
        }
    }

    public int getSelectedWinIndex() {
        return selectedIndex;
    }

    public boolean isWindowValid(int window) {
        return window >= 0 && window < windowCount;
    }

    public BaseCustomView getWindowCustomView(int window) {
        return getCustomView(window);
    }

    /**
     * Called after the grid turned to a new page: keeps the selection on that page.
     */
    public void onPageChanged() {
        if (!isOnPage(selectedIndex)) {
            // Moves the selection to the page's first window: page 2 of a four split selects
            // window 8.
            selectedIndex = currentPage * splitMode.getCount();
        }
    }

    public void setWindowMoving(boolean moving) {
        windowMoving = moving;
    }

    public boolean isWindowMoving() {
        return windowMoving;
    }

    /**
     * A window dragged onto the delete area: it stops and is emptied.
     */
    public void dropWindow(int window) {
        closeWindow(window);
    }

    public void toggleWindowMaximize(int window) {
        if (playWindow == null) {
            return;
        }
        if (playWindow.isWindowMaximized()) {
            // A maximized grid goes back to all cells whatever window is passed.
            playWindow.maximizeWindow(-1);
        } else if (isOnPage(window)) {
            // A window off the current page cannot be maximized.
            playWindow.maximizeWindow(cellOf(window));
        }
    }

    public void setWindowMaximized(boolean maximized) {
        if (playWindow != null) {
            // False, or a selected window off the page, drops the maximize.
            playWindow.maximizeWindow(maximized && isOnPage(selectedIndex) ? cellOf(selectedIndex) : -1);
        }
    }

    /**
     * The full-screen button: turns the screen to landscape from portrait, and back.
     */
    public void switchFullScreen() {
        // Full screen is asked for only from portrait; screenMode itself changes only through
        // setScreenMode.
        fullScreen = screenMode == PlayHelper.ScreenMode.port;
        V view = getView();
        if (view != null) {
            view.setFullScreenMode(fullScreen);
        }
    }

    // ---- play ----

    public List<WindowInfo> getLastChannels() {
        // A copy, so callers cannot change the saved slots.
        return new ArrayList<>(lastChannels);
    }

    /**
     * Replays the last preview's windows in its split.
     */
    public void playMemory() {
        // The split is set first so layoutPage inside playChannels uses it.
        splitMode = lastSplitMode;
        playChannels(lastChannels);
    }

    /**
     * Puts channels in the windows from the first on and plays the current page.
     */
    public void playChannels(List<WindowInfo> channels) {
        for (int i = 0; i < windows.size(); i++) {
            // Slots past the end of the list, or all slots for a null list, become empty.
            windows.set(i, channels != null && i < channels.size() ? channels.get(i) : null);
        }
        currentPage = 0;
        layoutPage();
        startPage();
    }

    /**
     * Plays the channels of ids (channel ids, or device ids for all their channels) in the windows
     * from the first on.
     */
    public void setChannels(List<Integer> ids) {
        playChannels(findChannels(ids));
    }

    /**
     * Shows window alone (split one) and plays it.
     */
    public void playSingle(int window) {
        stopPage();
        splitMode = PlayHelper.SpliteMode.one;
        // With split one each page has a single cell, so the page number equals the window index
        // and the window plays in cell 0.
        currentPage = window;
        selectedIndex = window;
        layoutPage();
        play(window);
    }

    /**
     * Plays every opened window of the current page except exceptWindow (-1000 for none); restart
     * stops them first.
     */
    public void startPlayAll(boolean restart, int exceptWindow) {
        for (int i = 0; i < windowCount; i++) {
            // Skips the excepted window, windows of other pages and empty ones.
            if (i == exceptWindow || !isOnPage(i) || getWindowInfo(i) == null) {
                continue;
            }
            if (restart) {
                stopWindow(i);
            }
            // Without restart, windows already playing keep their stream.
            if (!isStreamPlayed(i)) {
                play(i);
            }
        }
    }

    public void playOrStop() {
        if (isStreamPlayed(selectedIndex)) {
            stopWindow(selectedIndex);
        } else {
            play(selectedIndex);
        }
    }

    /**
     * Tells the view what the selected window can do now.
     */
    public void refreshPlayState() {
        PlaybackControlView view = controls();
        if (view == null) {
            return;
        }
        boolean playing = isStreamPlayed(selectedIndex);
        view.setPreviewEnabled(playing);
        // PTZ is offered only for a playing window outside fisheye mode.
        view.setPtzEnabled(playing && windowMode != PlayHelper.WindowMode.fisheye);
        // Mute needs both a playing window and audio on.
        view.setMuteEnabled(playing && audioOpen);
        view.onPlaybackPaused();
    }

    public int getRunMode() {
        return runMode;
    }

    public void refreshDevices() {
        refreshWindows();
    }

    /**
     * Stores the new PSK of the device; replay restarts its windows with it.
     */
    public void updateDevicePsk(int deviceId, String psk, boolean replay) {
        // Stored under the same key as a password, so the later call wins.
        devicePasswords.put(deviceId, psk);
        if (replay) {
            replayDevice(deviceId);
        }
    }

    public void updateDevicePassword(int deviceId, String password, boolean replay) {
        devicePasswords.put(deviceId, password);
        if (replay) {
            replayDevice(deviceId);
        }
    }

    private void replayDevice(int deviceId) {
        for (int i = 0; i < windowCount; i++) {
            WindowInfo info = getWindowInfo(i);
            if (info != null && info.getDevice() != null && info.getDevice().getId() == deviceId) {
                // Stop then play restarts every window of the device; off-page windows do neither.
                stopWindow(i);
                play(i);
            }
        }
    }

    // ---- stream ----

    /**
     * STREAM_UNSWITCHABLE while the selected window is not playing.
     */
    public int getStreamType() {
        WindowInfo info = getWindowInfo(selectedIndex);
        // An empty or idle window reports STREAM_UNSWITCHABLE, so the view cannot offer a switch.
        if (info == null || !isStreamPlayed(selectedIndex)) {
            return StreamTypes.STREAM_UNSWITCHABLE;
        }
        return info.getStreamType();
    }

    /**
     * Replays the selected window with streamType.
     */
    public void changeStreamType(int streamType) {
        WindowInfo info = getWindowInfo(selectedIndex);
        if (info == null || streamType == StreamTypes.STREAM_UNSWITCHABLE) {
            return;
        }
        // The type is stored in the info before the replay, because play builds the camera from
        // it.
        info.setStreamType(streamType);
        stopWindow(selectedIndex);
        play(selectedIndex);
        V view = getView();
        if (view != null) {
            view.onStreamChanged(selectedIndex);
        }
    }

    /**
     * Shows the resolution, frame rate and bit rate editor of the channel in the pop-up's
     * stream_config area.
     */
    public StreamConfigView showStreamConfig(Context context, Device device, int channelId, int streamType, View contentView) {
        StreamConfigView configView = new StreamConfigView(context);
        configView.setChannel(device, channelId);
        // Any type other than SUB_STREAM opens the main stream's settings.
        configView.setMainStream(streamType != StreamTypes.SUB_STREAM);
        // Without a content view or a stream_config group the editor is made and returned but not
        // shown.
        View area = contentView == null ? null : contentView.findViewById(R.id.stream_config);
        if (area instanceof ViewGroup) {
            ((ViewGroup) area).removeAllViews();
            ((ViewGroup) area).addView(configView);
            area.setVisibility(View.VISIBLE);
        }
        return configView;
    }

    // ---- audio, siren, talk ----

    /**
     * AUDIO_TOGGLE flips the audio of the selected window; a window index opens that window's.
     */
    public void switchAudio(int window) {
        if (window == PlayConstants.AUDIO_TOGGLE) {
            audioOpen = !audioOpen;
            // Toggling off forgets the window; toggling on gives the audio to the selected window.
            audioWindow = audioOpen ? selectedIndex : -1;
        } else {
            audioOpen = true;
            audioWindow = window;
        }
        if (controller != null) {
            // All audio is closed first and at most one cell reopened, so only one window is
            // heard.
            controller.closeAllAudio();
            // A window off the current page keeps the audio flag but has no cell to play it.
            if (audioOpen && isOnPage(audioWindow)) {
                controller.startAudio(cellOf(audioWindow));
            }
        }
        V view = getView();
        if (view != null) {
            view.onLayoutReset();
        }
    }

    // ---- snapshot, record, playback ----

    /** Where the selected window's snapshots and recordings go: the door or the camera folder. */
    private String fileModule() {
        WindowInfo info = getWindowInfo(selectedIndex);
        // Only a device of type 1 goes to "door"; everything else gets the other module name.
        return info != null && info.getDevice() != null && info.getDevice().getType() == 1 ? "door" : "";
    }

    /**
     * Saves a picture of the selected window in the snapshot folder; the view tells whether it
     * was saved.
     */
    public void snapshot() {
        V view = getView();
        if (view == null || controller == null) {
            return;
        }
        String path = Providers.getDMSSMainProvider().getSnapshotPath(fileModule());
        // Saved only when the window plays and takeSnapShot returns 0; any other result shows the
        // failure message.
        boolean saved = isStreamPlayed(selectedIndex) && controller.takeSnapShot(cellOf(selectedIndex), path, true) == 0;
        view.showToastInfo(saved ? R.string.play_snapshot_saved : R.string.play_snapshot_failed);
    }

    /**
     * Starts recording the selected window into the video folder: true when it records. The view
     * is told why not: no SD card (2002), no room or the window not playing (2003).
     */
    public boolean startRecord() {
        WindowInfo info = getWindowInfo(selectedIndex);
        V view = getView();
        if (view == null || playModes == null || info == null) {
            return false;
        }
        // The play modes give a code; the view gets one of three messages from it.
        int code = playModes.startPlayTask(cellOf(selectedIndex), info, fileModule(), false);
        view.showToastInfo(code == 2000 ? R.string.play_record_started
                : code == 2002 ? R.string.play_record_no_sdcard : R.string.play_record_failed);
        // Only code 2000 counts as recording.
        return code == 2000;
    }

    public void stopRecord() {
        V view = getView();
        // The saved message shows only when a recording was running in the selected cell.
        if (controller != null && controller.isRecording(cellOf(selectedIndex))) {
            controller.stopRecording(cellOf(selectedIndex));
            if (view != null) {
                view.showToastInfo(R.string.play_record_saved);
            }
        }
    }

    public boolean isRecording() {
        return controller != null && isOnPage(selectedIndex) && controller.isRecording(cellOf(selectedIndex));
    }

    /**
     * Opens the recordings of the selected window's channel, one day at a time.
     */
    public void openPlayback() {
        WindowInfo info = getWindowInfo(selectedIndex);
        V view = getView();
        if (view == null || info == null || info.getDevice() == null) {
            return;
        }
        Intent intent = new Intent(view.getContextInfo(), PlayBackRecordInfoActivity.class);
        intent.putExtra("devSN", info.getDevice());
        intent.putExtra("channelNum", info.getChannelNum());
        view.getContextInfo().startActivity(intent);
    }

    public boolean isAudioOpen() {
        // The audio counts as open only for the window that has it.
        return audioOpen && audioWindow == selectedIndex;
    }

    /**
     * Same as isAudioOpen.
     */
    public boolean isAudioOpened() {
        return isAudioOpen();
    }

    /**
     * mute true turns the siren of window off, false on; the buttons show it once the device took
     * it.
     */
    public void setSirenSwitch(int window, boolean mute) {
        // mute is inverted into the switch value; the siren flag changes only once the device took
        // it.
        switchOnDevice("siren", !mute, () -> setSiren(!mute));
    }

    public void openSiren() {
        setSiren(true);
    }

    /**
     * A siren message of the device (uid deviceId) in the selected window: msgType ending in "on"
     * means the siren sounds.
     */
    public void onSirenLightMessage(String msgType, String deviceId) {
        WindowInfo info = getWindowInfo(selectedIndex);
        if (info == null || info.getDevice() == null || deviceId == null || !deviceId.equals(info.getDevice().getUid())) {
            return;
        }
        // "on" is matched at the end, ignoring case; a null type turns the siren off.
        setSiren(msgType != null && msgType.toLowerCase().endsWith("on"));
    }

    /**
     * The view gets the siren as a window number: selected index + 1 while it sounds, 0 when off.
     */
    private void setSiren(boolean on) {
        sirenOn = on;
        PlaybackControlView view = controls();
        if (view != null) {
            // Example: selected window 3 sounding gives 4; off gives 0.
            view.setWindowIndex(on ? selectedIndex + 1 : 0);
        }
    }

    /**
     * The talk target: id of the selected window's device, -1 when it is empty.
     */
    public int getTalkId() {
        WindowInfo info = getWindowInfo(selectedIndex);
        // The device's id, not its serial number.
        return info == null || info.getDevice() == null ? -1 : info.getDevice().getId();
    }

    /**
     * Settings are off for push-opened previews.
     */
    public boolean isSettingDisabled() {
        return deviceType == PlayHelper.PlayDeviceType.common_push || deviceType == PlayHelper.PlayDeviceType.telrilor_push;
    }

    public PlayHelper.PlayDeviceType getPlayDeviceType() {
        return deviceType;
    }

    // ---- fisheye ----

    public FishEyeController getFishEyeController() {
        return fishEyeController;
    }

    public void initFishEye() {
        fishEyeController.reset();
        windowMode = PlayHelper.WindowMode.fisheye;
    }

    /**
     * Brings window back to the window mode it had before a page change.
     */
    public void restoreWindowMode(int window) {
        if (windowMode == PlayHelper.WindowMode.fisheye) {
            initFishEye();
        }
        selectWindow(window);
    }

    // ---- favorites and navigation ----

    /**
     * The favorite groups as the account keeps them.
     */
    @Override
    public List<Group> getGroups() {
        // Reloaded from GroupDao on every call, replacing what the list held.
        groups.clear();
        groups.addAll(GroupDao.instance().getGroups());
        return groups;
    }

    public List<Group> getFavoriteGroups() {
        return getGroups();
    }

    /**
     * Asks for the name of a new favorite; the view hands it to saveFavorite.
     */
    public void addFavorite() {
        V view = getView();
        // Only a fragment view can start the name screen.
        if (view instanceof Fragment) {
            ((Fragment) view).startActivityForResult(new Intent(view.getContextInfo(),
                    Providers.getDMSSCompatibleProvider().getFavoriteNewNameActivityClass()), REQUEST_FAVORITE_NAME);
        }
    }

    /**
     * Keeps the channels playing in the windows, in window order, as a favorite group named name.
     */
    public void saveFavorite(String name) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (WindowInfo info : windows) {
            if (info != null && info.getDevice() != null) {
                // Each window's channel number is matched in its device's channel list to find the
                // channel id.
                for (Channel channel : info.getDevice().getChannelList()) {
                    if (channel.getNum() == info.getChannelNum()) {
                        ids.add(channel.getId());
                    }
                }
            }
        }
        Group group = new Group();
        group.setName(name);
        group.setChannelIds(ids);
        // Saved under the given name, even when no window is open and the id list is empty.
        GroupDao.instance().addGroup(group);
    }

    /**
     * Opens favorite group index: its channels play in the windows from the first on.
     */
    public void selectFavorite(int index) {
        List<Group> favorites = getGroups();
        // An index outside the groups is ignored and the selection stays.
        if (index < 0 || index >= favorites.size()) {
            return;
        }
        selectedFavorite = index;
        // The current page is stopped before the group's channels replace the slots.
        stopPage();
        setChannels(favorites.get(index).getChannelIds());
    }

    public int getSelectedFavorite() {
        return selectedFavorite;
    }

    /**
     * The channel list (the app's device list page) picks channels for the windows; mode is
     * "singleopen" or "multiopen". Its answer comes back to the view under this request code.
     */
    public void openChannelList(String mode, boolean single) {
        V view = getView();
        // The result goes to a fragment, so other views cannot open the list.
        if (!(view instanceof Fragment)) {
            return;
        }
        Intent intent = new Intent(view.getContextInfo(), Providers.getDMSSCompatibleProvider().getDeviceListPageClass(single))
                .putExtra("open_mode", mode).putExtra("single", single).putExtra("window_index", selectedIndex);
        ((Fragment) view).startActivityForResult(intent, REQUEST_CHANNEL_LIST);
    }

    /**
     * The channel list's answer ("gIds"): a single open plays the channel in the window it was
     * opened for ("window_index"), else the chosen channels play from the first window on.
     */
    public void onChannelsChosen(Intent data) {
        // The ids go through findChannels, so they can name channels or whole devices.
        List<WindowInfo> chosen = findChannels(data.getIntegerArrayListExtra("gIds"));
        if (!data.getBooleanExtra("single", false)) {
            stopPage();
            playChannels(chosen);
        } else if (!chosen.isEmpty()) {
            // Without a returned index the selected window is used.
            int window = data.getIntExtra("window_index", selectedIndex);
            // Only that window is stopped and replaced; the others keep playing.
            stopWindow(window);
            windows.set(window, chosen.get(0));
            play(window);
        }
    }

    public void goSettings() {
        V view = getView();
        WindowInfo info = getWindowInfo(selectedIndex);
        // Nothing opens for an empty window or one without a device.
        if (view == null || info == null || info.getDevice() == null) {
            return;
        }
        ARouter.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withSerializable("device", info.getDevice()).navigation(view.getContextInfo());
    }

    /**
     * Leaves the preview by finishing its activity.
     */
    public void goHome() {
        V view = getView();
        // Only an activity context is finished; otherwise nothing happens.
        if (view != null && view.getContextInfo() instanceof Activity) {
            ((Activity) view.getContextInfo()).finish();
        }
    }
}
