/*
 * Keeps one latest message per device child in a map guarded by the instance lock, plus a status
 * per device and a set of keys changed while paused. addLatestMessage keeps the newer message for
 * a key. refresh re-fetches the known devices on the io scheduler, then stores and announces the
 * results. notifyChannelChanged looks up the cached message and pushes it to a PublishSubject.
 * State changes happen under the lock, while onNext is always called after leaving it, so
 * subscribers never run holding the cache lock. fetchMessagePage bypasses the cache and reads the
 * cloud directly.
 */
package com.mm.android.messagemodule.provider;

import android.text.TextUtils;
import android.util.Log;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.channel.ChannelCache;
import app.manager.Providers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * In-memory latest message of each device child (channel or access point), keyed by child type,
 * device id and child id. Changes announced with notifyChannelChanged are published to
 * getMessageObservable while push is enabled; while paused they are held back and delivered when
 * push is enabled again. Devices can be given a status; STATUS_UNSUPPORTED marks a device whose
 * children take no messages.
 */
public class ChannelMessageCache {
    private static final String TAG = "ChannelMessageCache";

    /** Device status meaning its children do not support messages. */
    public static final int STATUS_UNSUPPORTED = 0;

    /**
     * Format of string times given to fetchMessagePage, parsed with Locale.US in the default time
     * zone.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static volatile ChannelMessageCache instance;

    /**
     * Keyed by key(); guarded by this, like every other mutable field here.
     */
    private final Map<String, UniChannelLatestMessageInfo> latestMessages = new LinkedHashMap<>();
    /**
     * Maps a serial number to a status; a device with no entry counts as supported.
     */
    private final Map<String, Integer> channelStatus = new HashMap<>();
    /** Keys changed while paused, delivered in order when push is enabled again. */
    private final Set<String> pendingKeys = new LinkedHashSet<>();
    /**
     * toSerialized lets refresh's io thread and callers' threads call onNext without overlapping.
     * A PublishSubject replays nothing, so subscribers only see changes announced after they
     * subscribe.
     */
    private final Subject<UniChannelLatestMessageInfo, UniChannelLatestMessageInfo> messageSubject =
            PublishSubject.<UniChannelLatestMessageInfo>create().toSerialized();
    /**
     * Notifications start enabled and unpaused.
     */
    private boolean pushEnabled = true;
    private boolean paused;

    private ChannelMessageCache() {
    }

    public static ChannelMessageCache getInstance() {
        if (instance == null) {
            synchronized (ChannelMessageCache.class) {
                if (instance == null) {
                    instance = new ChannelMessageCache();
                }
            }
        }
        return instance;
    }

    /**
     * For child type 0, device D1 and child 3, the key is "0|D1|3".
     */
    private static String key(int childType, String deviceId, String childId) {
        return childType + "|" + deviceId + "|" + childId;
    }

    /**
     * Stores the message unless the cache already holds a newer one for the same child. Null is
     * ignored.
     */
    public synchronized void addLatestMessage(UniChannelLatestMessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        String key = key(messageInfo.getChildType(), messageInfo.getDeviceId(), messageInfo.getChildId());
        UniChannelLatestMessageInfo cached = latestMessages.get(key);
        // Equal times replace, so the newest arrival wins a tie: with cached time 100, an incoming
        // 100 replaces it and an incoming 90 is dropped.
        if (cached == null || cached.getTime() <= messageInfo.getTime()) {
            latestMessages.put(key, messageInfo);
        }
    }

    /**
     * Holding the lock for the whole loop keeps the batch atomic; the nested addLatestMessage call
     * re-enters the same monitor.
     */
    public synchronized void addLatestMessages(List<UniChannelLatestMessageInfo> messages) {
        if (messages == null) {
            return;
        }
        for (UniChannelLatestMessageInfo info : messages) {
            addLatestMessage(info);
        }
    }

    /**
     * Drops the cached messages of the given child type whose alarm time is in alarmTimes.
     */
    public synchronized void removeMessages(int childType, List<Long> alarmTimes) {
        if (alarmTimes == null || alarmTimes.isEmpty()) {
            return;
        }
        Iterator<UniChannelLatestMessageInfo> it = latestMessages.values().iterator();
        while (it.hasNext()) {
            UniChannelLatestMessageInfo info = it.next();
            // Matches by time only, so every cached child of that type whose time is listed is
            // removed, whatever its device; the long time is boxed to compare with the list.
            if (info.getChildType() == childType && alarmTimes.contains(info.getTime())) {
                it.remove();
            }
        }
    }

    /**
     * Cached messages, newest first; only those with unread messages when onlyUnread is set.
     * needUpdate also starts a refresh from the cloud, whose results reach the list later.
     */
    public List<UniChannelLatestMessageInfo> getLatestMessages(boolean needUpdate, boolean onlyUnread) {
        // refresh returns before its fetch ends, so this list still holds the cache as it was.
        if (needUpdate) {
            refresh();
        }
        List<UniChannelLatestMessageInfo> result = new ArrayList<>();
        // Copies under the lock and sorts outside it, so the caller gets a list that no other
        // thread changes.
        synchronized (this) {
            for (UniChannelLatestMessageInfo info : latestMessages.values()) {
                if (!onlyUnread || info.getUnReadCount() > 0) {
                    result.add(info);
                }
            }
        }
        // Descending by time: times 5, 9 and 7 come back as 9, 7, 5.
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    /**
     * Re-reads from the cloud, in the background, the latest messages of every device in the
     * cache, stores them and announces each one. Failures are logged and leave the cache as is.
     */
    public void refresh() {
        final List<String> deviceIds = new ArrayList<>();
        // Distinct device ids are copied under the lock so the background work never touches the
        // map; an empty cache means there is nothing to refresh.
        synchronized (this) {
            for (UniChannelLatestMessageInfo info : latestMessages.values()) {
                if (info.getDeviceId() != null && !deviceIds.contains(info.getDeviceId())) {
                    deviceIds.add(info.getDeviceId());
                }
            }
        }
        if (deviceIds.isEmpty()) {
            return;
        }
        Observable.fromCallable(() -> {
            ChannelCache<?> channelCache = Providers.getChannelCacheProvider();
            List<UniChannelLatestMessageParams> params = new ArrayList<>();
            for (String deviceId : deviceIds) {
                // Devices whose params come back null are left out of the request, and so are all
                // devices when there is no channel cache provider.
                UniChannelLatestMessageParams p = channelCache == null ? null : channelCache.getLatestMessageParams(deviceId, false);
                if (p != null) {
                    params.add(p);
                }
            }
            if (params.isEmpty()) {
                return new ArrayList<UniChannelLatestMessageInfo>();
            }
            // Blocking cloud call, run on the io scheduler; a BusinessException it throws reaches
            // the error callback.
            return MessageRepository.getInstance().getChannelLatestMessages(params);
        }).subscribeOn(Schedulers.io()).subscribe(messages -> {
            if (messages == null) {
                return;
            }
            addLatestMessages(messages);
            for (UniChannelLatestMessageInfo info : messages) {
                if (info != null) {
                    // Publishes what is cached for the child, which may be newer than the fetched
                    // message if that one was rejected.
                    notifyChannelChanged(info.getChildType(), info.getDeviceId(), info.getChildId());
                }
            }
        }, error -> Log.e(TAG, "refresh failed", error));
    }

    /**
     * Publishes the cached message of the child. Nothing is published while push is disabled;
     * while paused the change is kept and published when push is enabled again.
     */
    public void notifyChannelChanged(int childType, String deviceId, String childId) {
        UniChannelLatestMessageInfo info;
        synchronized (this) {
            String key = key(childType, deviceId, childId);
            // Disabled wins over paused: changes made while push is off are never kept.
            if (!pushEnabled) {
                return;
            }
            if (paused) {
                // A set, so several changes to one child while paused give a single emission of
                // whatever is cached at resume.
                pendingKeys.add(key);
                return;
            }
            // Read under the lock and published after leaving it.
            info = latestMessages.get(key);
        }
        if (info != null) {
            messageSubject.onNext(info);
        }
    }

    /**
     * Holds back change notifications until push is enabled again with setPushEnabled(true).
     */
    public synchronized void pause() {
        // Only setPushEnabled clears the flag; pausing twice is the same as pausing once.
        paused = true;
    }

    /**
     * Turns change notifications on or off. Turning them on also ends a pause and publishes the
     * changes held back during it; turning them off drops those changes.
     */
    public void setPushEnabled(boolean isOn) {
        List<UniChannelLatestMessageInfo> held = new ArrayList<>();
        synchronized (this) {
            pushEnabled = isOn;
            // Either value ends a pause; false also drops the held keys below, so they are never
            // published.
            paused = false;
            if (isOn) {
                for (String key : pendingKeys) {
                    UniChannelLatestMessageInfo info = latestMessages.get(key);
                    if (info != null) {
                        held.add(info);
                    }
                }
            }
            pendingKeys.clear();
        }
        // Published in the order the keys were first held, outside the lock.
        for (UniChannelLatestMessageInfo info : held) {
            messageSubject.onNext(info);
        }
    }

    /**
     * Latest messages as they change; emits on the thread that announced the change.
     */
    public Observable<UniChannelLatestMessageInfo> getMessageObservable() {
        // asObservable hides the subject, so subscribers cannot emit into it.
        return messageSubject.asObservable();
    }

    /**
     * Forgets a deleted device: its cached messages and its status.
     */
    public synchronized void deleteChannel(String sn) {
        removeDeviceMessages(sn);
        channelStatus.remove(sn);
    }

    /**
     * Drops the cached messages of the device; its status is kept.
     */
    public synchronized void removeChannel(String sn) {
        removeDeviceMessages(sn);
    }

    /**
     * Caller must hold the lock. The device's held keys are removed too, so resuming publishes
     * nothing for it.
     */
    private void removeDeviceMessages(String sn) {
        Iterator<Map.Entry<String, UniChannelLatestMessageInfo>> it = latestMessages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, UniChannelLatestMessageInfo> entry = it.next();
            // TextUtils.equals treats two nulls as equal, so a null sn removes messages that have
            // no device id.
            if (TextUtils.equals(entry.getValue().getDeviceId(), sn)) {
                pendingKeys.remove(entry.getKey());
                it.remove();
            }
        }
    }

    public synchronized void setChannelStatus(String sn, int status) {
        channelStatus.put(sn, status);
    }

    /**
     * True when childType is a ChildType ordinal and the device has not been given
     * STATUS_UNSUPPORTED. Devices without a status are supported.
     */
    public synchronized boolean isChannelSupported(int childType, String sn) {
        // With n ChildType values, only 0 to n-1 pass; -1 or n is rejected.
        if (childType < 0 || childType >= UniChannelLatestMessageInfo.ChildType.values().length) {
            return false;
        }
        Integer status = channelStatus.get(sn);
        // Any status other than STATUS_UNSUPPORTED counts as supported.
        return status == null || status != STATUS_UNSUPPORTED;
    }

    /**
     * One page of alarm messages of a device child, read from the cloud on the io scheduler.
     * startTime and endTime are milliseconds or "yyyy-MM-dd HH:mm:ss" local times; an empty start
     * means from the beginning and an empty end means up to now. Channels and access points share
     * the query: childId names either.
     */
    public Observable<List<UniAlarmMessageInfo>> fetchMessagePage(final int childType, final String deviceId, final String childId,
                                                                  final String startTime, final String endTime) {
        // fromCallable defers the work until subscription, so a ParseException or
        // BusinessException arrives as onError, not as a throw from this method.
        return Observable.fromCallable(() -> {
            long start = parseTime(startTime, 0);
            // The end fallback is taken when the query runs, not when fetchMessagePage is called.
            long end = parseTime(endTime, System.currentTimeMillis());
            Log.d(TAG, "fetchMessagePage type " + childType + " " + deviceId + "/" + childId);
            // childType only reaches the log; the query is the same for both child kinds.
            return MessageRepository.getInstance().getAlarmMessages(deviceId, childId, start, end);
        }).subscribeOn(Schedulers.io());
    }

    private static long parseTime(String time, long fallback) throws ParseException {
        if (TextUtils.isEmpty(time)) {
            return fallback;
        }
        String trimmed = time.trim();
        // Digits only means milliseconds: "1500" is 1500 ms. A sign or decimal point sends the
        // text to the date format instead, and too many digits for a long throw
        // NumberFormatException.
        if (TextUtils.isDigitsOnly(trimmed)) {
            return Long.parseLong(trimmed);
        }
        // Parsed in the device's default time zone; text that fits neither form throws
        // ParseException.
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(trimmed).getTime();
    }
}
