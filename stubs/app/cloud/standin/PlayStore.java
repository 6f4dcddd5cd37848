// Stand-in for the cloud's door station service (a server that can't be had): the locks each door
// station (VTO) of an indoor monitor opens, by the monitor's serial number and the door station's
// channel, and the unlocks asked of them, kept in memory.
package app.cloud.standin;

import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    /** The door station has no lock of that access control channel. */
    public static final int NO_SUCH_LOCK = 3101;
    private static final PlayStore INSTANCE = new PlayStore();
    private final Map<String, List<VTOLock>> locks = new HashMap<>();
    private final List<String> unlocks = new ArrayList<>();

    public static PlayStore getInstance() {
        return INSTANCE;
    }

    private static String key(String sn, int channel) {
        return sn + "#" + channel;
    }

    /** The door station on channel of the monitor sn opens the lock of accessControlChannel. */
    public synchronized void addVtoLock(String sn, int channel, int accessControlChannel) {
        VTOLock lock = new VTOLock();
        lock.setChannelId(channel);
        lock.setAccessControlChannel(accessControlChannel);
        List<VTOLock> list = locks.get(key(sn, channel));
        if (list == null) {
            list = new ArrayList<>();
            locks.put(key(sn, channel), list);
        }
        list.add(lock);
    }

    public synchronized List<VTOLock> listVtoLocks(int channel, String sn) {
        List<VTOLock> list = locks.get(key(sn, channel));
        return list == null ? new ArrayList<VTOLock>() : new ArrayList<>(list);
    }

    /** Opens the lock; recorded as "sn#channel#accessControlChannel". */
    public synchronized boolean unlock(String sn, int channel, int accessControlChannel) throws BusinessException {
        for (VTOLock lock : listVtoLocks(channel, sn)) {
            if (lock.getAccessControlChannel() == accessControlChannel) {
                unlocks.add(key(sn, channel) + "#" + accessControlChannel);
                return true;
            }
        }
        throw new BusinessException(NO_SUCH_LOCK);
    }

    /** The unlocks asked so far, oldest first. */
    public synchronized List<String> unlocks() {
        return new ArrayList<>(unlocks);
    }
}
