/*
 * Maps play-screen events to PlayController calls and record queries; a subclass only chooses
 * byP2p, which decides how queryRecords reaches the RecordModel. Month queries become a per-day
 * boolean array sent to an IPlayRecordView. Time-range queries load the first matching file into
 * the window and play it. Window indices arrive either as ints or as numeric strings from
 * WindowInfo.
 */
package app.play.control;

import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.play.core.module.mvp.contract.IPlayRecordView;
import app.play.core.module.mvp.model.RecordModel;
import app.play.model.DeviceModel;

/**
 * What the PaaS and the common play mode share: a window's device is played, paused and steered
 * through the PlayController; its recordings are read through the model (a RecordModel), by serial
 * number through the cloud in PaaS mode (byP2p), else by the device's address.
 */
abstract class DevicePlayMode<T extends IBaseView, M extends DeviceModel> extends BasePresenter2<T, M> {

    /**
     * The base class keeps the delegate and the model. The model must be a RecordModel, or the
     * first record query throws ClassCastException.
     */
    DevicePlayMode(WeakReference<T> viewRef, IBasePresenter presenter, PlayController delegate, M model) {
        super(viewRef, presenter, delegate, model);
    }

    abstract boolean byP2p();

    private List<NET_RECORDFILE_INFO> queryRecords(Device device, int channel, int recordType, long begin, long end) {
        return ((RecordModel) model).queryRecordFiles(device, channel, recordType, begin, end, byP2p());
    }

    /**
     * The month query of the record picker: year, month (1 to 12) and the record type as text
     * ("-1" for any). The view gets the days holding recordings.
     */
    @Override
    public void onDeviceSelected(Device device, int channelId, int year, int month, String recordType) {
        // clear() drops the current time, so begin is midnight on day 1 in the default time zone.
        // Calendar months start at 0, hence month - 1.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        long begin = calendar.getTimeInMillis();
        // One slot per day of the month, read before the calendar moves on: month 2 of a leap year
        // gives 29 slots.
        boolean[] days = new boolean[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis();
        // recordType must be numeric text, or parseInt throws NumberFormatException.
        for (NET_RECORDFILE_INFO file : queryRecords(device, channelId, Integer.parseInt(recordType), begin, end)) {
            // Each file is clipped to [begin, end) and walked one day at a time, jumping to each
            // next midnight. A file from 23:00 on day 3 to 01:00 on day 5 marks days 3, 4 and 5;
            // an end exactly at midnight does not mark that day.
            calendar.setTimeInMillis(Math.max(begin, file.startTime));
            while (calendar.getTimeInMillis() < Math.min(end, file.endTime)) {
                days[calendar.get(Calendar.DAY_OF_MONTH) - 1] = true;
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
            }
        }
        // The view may be gone or may not be a record view; the result is then dropped.
        T view = viewRef.get();
        if (view instanceof IPlayRecordView) {
            ((IPlayRecordView) view).markRecordDays(year, month, days);
        }
    }

    /**
     * Plays in the window the first recording of its channel from beginTime to endTime.
     */
    @Override
    public void onRecordQuery(int windowIndex, Date beginTime, Date endTime, int recordType, int playerType) {
        // Nothing happens if the window has no channel info.
        WindowInfo info = PlayHelper.getWindowInfo(delegate.getWindowChannelInfo(windowIndex));
        if (info == null) {
            return;
        }
        List<NET_RECORDFILE_INFO> files = queryRecords(info.getDevice(), info.getChannelId(), recordType,
                beginTime.getTime(), endTime.getTime());
        // Only the first file is played, whatever else the range holds; an empty result leaves the
        // window as it was.
        if (!files.isEmpty()) {
            NET_RECORDFILE_INFO file = files.get(0);
            delegate.addCameraToWindow(windowIndex, new DirectPBCamera(file.fileName, file.startTime, file.endTime));
            delegate.playSingle(windowIndex);
        }
    }

    @Override
    public void onWindowFocus(int windowIndex, WindowInfo info) {
        delegate.playSingle(windowIndex);
    }

    @Override
    public void onWindowUpdated(WindowInfo windowInfo, boolean isExit) {
        // getWindowIndex returns text, which must parse as an int.
        delegate.playSingle(Integer.parseInt(windowInfo.getWindowIndex()));
    }

    @Override
    public void onStateChanged(int index) {
        delegate.stopSingleWindow(index);
    }

    /**
     * The play speed of the window: speed times faster forward, or speed times slower.
     */
    @Override
    public void onChannelChanged(int windowIndex, boolean isForward, int speed, boolean isUser) {
        // A speed of 4 gives 4.0 forward and 0.25 backward; 0 or a negative value counts as 1, so
        // the rate is never 0.
        float rate = isForward ? Math.max(1, speed) : 1f / Math.max(1, speed);
        delegate.setPlaySpeed(windowIndex, rate);
        delegate.setPlaybackSpeed(windowIndex, 0, rate);
    }

    /** The PTZ turns the window's camera while started, and stops. */
    @Override
    public void onPtzOperation(PTZDispatcher.PtzOperationType operate, boolean started, WindowInfo windowInfo, boolean isPtz2) {
        int window = Integer.parseInt(windowInfo.getWindowIndex());
        // The unknow type, or a release, sends null in place of a direction.
        boolean moving = started && operate != PTZDispatcher.PtzOperationType.unknow;
        // The Direction is picked by ordinal, so the two enums must list the matching moves in the
        // same order, and Direction needs at least as many constants.
        delegate.notifyPtzEvent(window, moving ? Direction.values()[operate.ordinal()] : null);
    }

    @Override
    public void onPtzOperationDone(PTZDispatcher.PtzOperationType operate, boolean started, WindowInfo windowInfo, boolean isPtz2) {
        // Always clears the direction, whatever operate and started hold.
        delegate.notifyPtzEvent(Integer.parseInt(windowInfo.getWindowIndex()), null);
    }
}
