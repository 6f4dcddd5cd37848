/*
 * Keeps, in one shared instance, the push on and off switches, the latest message per device and
 * the set of devices with unread messages, all guarded by the instance's lock. Raw payloads enter
 * through handlePushPayload, which parses them and hands a holder to handlePushMessage. That is
 * the only path that adds entries, and it checks isMessageOpen under the same lock. The read and
 * clear calls only remove entries.
 */
package common.app.module.push.settings;

import android.text.TextUtils;

import com.mm.db.PushMsgHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Push message state of the running process. Messages are taken only while push is started and
 * messages are enabled; each keeps the latest message of its device (by serial number) and marks
 * that device unread until markChannelRead or clearChannel. The cache flags say whether the
 * alarm, system and device message caches are still valid.
 */
public class PushSettingsManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same state.
     */
    private static final PushSettingsManager INSTANCE = new PushSettingsManager();

    /**
     * Starts true, so only startMessagePush has to be called before messages are taken.
     */
    private boolean messageEnabled = true;
    private boolean pushStarted;
    /**
     * Keyed by serial number. A later message for the same device replaces the earlier one, and a
     * message with no serial is stored under the empty key.
     */
    private final Map<String, PushMsgHolder> latestMessages = new HashMap<>();
    /**
     * A set, so repeated messages from one device still leave a single mark for it.
     */
    private final Set<String> unreadChannels = new HashSet<>();
    private boolean alarmCacheValid;
    private boolean systemCacheValid;
    private boolean deviceCacheValid;

    public static PushSettingsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startMessagePush() {
        pushStarted = true;
    }

    /**
     * Stopping keeps the stored messages and unread marks; only new messages are refused.
     */
    public synchronized void stopMessagePush() {
        pushStarted = false;
    }

    /**
     * Independent of pushStarted. Turning messages off does not clear stored messages or unread
     * marks.
     */
    public synchronized void setMessageEnabled(boolean enabled) {
        messageEnabled = enabled;
    }

    /**
     * True while push is started and messages are enabled.
     */
    public synchronized boolean isMessageOpen() {
        return pushStarted && messageEnabled;
    }

    /**
     * True while any device is marked unread. Marks stay after push is stopped or messages are
     * disabled, so this can stay true while nothing new arrives.
     */
    public synchronized boolean hasUnreadMessage() {
        return !unreadChannels.isEmpty();
    }

    public synchronized void handlePushMessage(PushMsgHolder message) {
        // A message that arrives while push is off is dropped, not queued, so anything received
        // before startMessagePush is lost.
        if (message == null || !isMessageOpen()) {
            return;
        }
        // Mapping null to the empty string gives HashMap and HashSet one consistent key for
        // messages without a serial.
        String sn = message.getDeviceSN() == null ? "" : message.getDeviceSN();
        latestMessages.put(sn, message);
        unreadChannels.add(sn);
    }

    /**
     * A JSON payload; the device serial number is read from "deviceSN" or "sn". Null or unreadable
     * payloads are dropped.
     */
    public void handlePushPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // Not synchronized itself: parsing runs outside the lock, and only handlePushMessage takes
        // it.
        try {
            JSONObject json = new JSONObject(payload);
            // The inner optString is the fallback. {"sn":"A1"} gives A1,
            // {"deviceSN":"B2","sn":"A1"} gives B2, and a payload with neither key gives the empty
            // string.
            String sn = json.optString("deviceSN", json.optString("sn", ""));
            handlePushMessage(new PushMsgHolder(sn, payload, System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The device's latest message stays stored; only its unread mark is removed.
     */
    public synchronized void markChannelRead(String sn) {
        unreadChannels.remove(sn);
    }

    /**
     * Forgets the device's latest message and its unread mark.
     */
    public synchronized void clearChannel(String sn) {
        latestMessages.remove(sn);
        unreadChannels.remove(sn);
    }

    /**
     * Unread marks are kept, so hasUnreadMessage can still return true after this call.
     */
    public synchronized void clearLatestMessages() {
        latestMessages.clear();
    }

    public synchronized void setAlarmCacheState(boolean valid) {
        alarmCacheValid = valid;
    }

    public synchronized void setSystemCacheState(boolean valid) {
        systemCacheValid = valid;
    }

    public synchronized void setDeviceCacheState(boolean valid) {
        deviceCacheValid = valid;
    }
}
