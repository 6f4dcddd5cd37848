/*
 * Callbacks for play-control events: window updates and focus, state changes, device and channel
 * selection, the start and completion of PTZ operations, reset, opening a URL and record queries.
 * BasePresenter2 implements all of them with empty bodies.
 */
package app.playcontrol;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;

import java.util.Date;

public interface PlayControlListener {

    void onWindowUpdated(WindowInfo windowInfo, boolean z);

    void onStateChanged(int i);

    /**
     * Implementations match parameters by position only; BasePresenter2 names the last two
     * otherChannel and sn instead of state and url.
     */
    void onDeviceSelected(Device device, int channelId, int windowIndex, int state, String url);

    void onChannelChanged(int channelId, boolean isMainChannel, int windowIndex, boolean isDoorChannel);

    /**
     * Reports that a PTZ operation begins; onPtzOperationDone takes the same parameters and
     * reports its end.
     */
    void onPtzOperation(PTZDispatcher.PtzOperationType operationType, boolean isZero, WindowInfo windowInfo, boolean isStop);

    void onReset();

    void onOpenUrl(String sn, int channelId, Context context);

    void onWindowFocus(int windowIndex, WindowInfo info);

    void onRecordQuery(int windowIndex, Date beginTime, Date endTime, int recordType, int playerType);

    void onPtzOperationDone(PTZDispatcher.PtzOperationType operationType, boolean isZero, WindowInfo windowInfo, boolean isStop);

}
