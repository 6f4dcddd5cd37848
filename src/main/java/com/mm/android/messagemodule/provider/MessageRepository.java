/*
 * Thin blocking layer over the cloud API. Each method fetches the current CloudApi from Providers
 * and passes its arguments with the fixed 15-second timeout and a fixed count or page size. It
 * then returns what the API returns. BusinessException from the API reaches the caller everywhere
 * except deleteMessage, which logs and swallows it. getDeviceVideoMessages is the only method that
 * checks its input first: it turns an unknown device or a non-numeric channel into
 * BusinessException 4002 before any request.
 */
package com.mm.android.messagemodule.provider;

import android.util.Log;

import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cloud.api.CloudApi;
import app.device.DeviceService;
import app.manager.Providers;

/**
 * Fetches and deletes messages through the cloud API. The API is looked up on every call, since
 * Providers picks the cloud provider from the app version at call time. All calls block, so they
 * must run off the main thread.
 */
public class MessageRepository {
    private static final String TAG = "MessageRepository";

    /**
     * Timeout of every cloud request, in milliseconds.
     */
    public static final int TIMEOUT = 15 * 1000;

    /** Push message categories of queryUserPushMessages. */
    private static final int CATEGORY_USER_PUSH = 0;
    private static final int CATEGORY_DEVICE_PUSH = 1;

    /** Number of system messages read to count the unread ones. */
    private static final int SYSTEM_MESSAGE_COUNT = 100;
    /** Number of system messages shown as the latest ones. */
    private static final int LATEST_SYSTEM_MESSAGE_COUNT = 20;
    /**
     * Count sent by getVideoMessages.
     */
    private static final int VIDEO_MESSAGE_COUNT = 50;
    /**
     * Page size sent by getAlarmMessages.
     */
    private static final int ALARM_MESSAGE_PAGE_SIZE = 30;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile MessageRepository instance;

    private MessageRepository() {
    }

    public static MessageRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up again on every call and never stored in a field.
     */
    private CloudApi api() {
        return Providers.getSaasProvider();
    }

    /**
     * Push center messages keyed by category. An empty category list asks for every category.
     */
    public HashMap<String, UniPushCenterMessageInfo> getPushCenterMessages() throws BusinessException {
        // The result map comes straight from the API and is passed through unchanged.
        return api().queryPushCenterMessages(new ArrayList<String>(), TIMEOUT);
    }

    /**
     * Returns the API's own success flag; failures reach the caller as BusinessException.
     */
    public boolean deleteMessages(List<Long> alarmIds) throws BusinessException {
        return api().deleteMessages(alarmIds, TIMEOUT);
    }

    /**
     * Deletes one message. Failures are logged and swallowed, so callers get no result.
     */
    public void deleteMessage(long msgId) {
        try {
            boolean deleted = api().deleteMessageById(msgId, TIMEOUT);
            // A false reply is logged as a warning, not raised.
            if (!deleted) {
                Log.w(TAG, "deleteMessage " + msgId + " was refused");
            }
        } catch (BusinessException e) {
            // The error code carried by the exception goes into the log line.
            Log.e(TAG, "deleteMessage " + msgId + " failed, error " + e.errorCode, e);
        } catch (RuntimeException e) {
            Log.e(TAG, "deleteMessage " + msgId + " failed", e);
        }
    }

    public UniUserPushMessageInfo getUserPushMessage(long msgId) throws BusinessException {
        return api().getUserPushMessage(msgId, TIMEOUT);
    }

    public UniSystemMessageInfo getSystemMessage(long msgId) throws BusinessException {
        return api().getSystemMessage(msgId, TIMEOUT);
    }

    /**
     * Messages linked to the alarm of the given device channel raised at alarmTime.
     */
    public List<UniLinkageMessageInfo> getLinkageMessages(String sn, String channel, long alarmTime) throws BusinessException {
        return api().queryLinkageMessages(sn, channel, alarmTime, TIMEOUT);
    }

    /**
     * System messages read from the newest one, enough to count the unread ones.
     */
    public List<UniSystemMessageInfo> getSystemMessages() throws BusinessException {
        // Same call and first argument as getLatestSystemMessages; only the count differs, 100
        // here against 20 there.
        return api().querySystemMessages(0, SYSTEM_MESSAGE_COUNT, TIMEOUT);
    }

    /**
     * The newest system messages.
     */
    public List<UniSystemMessageInfo> getLatestSystemMessages() throws BusinessException {
        return api().querySystemMessages(0, LATEST_SYSTEM_MESSAGE_COUNT, TIMEOUT);
    }

    /**
     * Push messages addressed to the user, read from the newest one.
     */
    public List<UniUserPushMessageInfo> getUserPushMessages() throws BusinessException {
        // Same query as getDevicePushMessages except for the category: 0 here, 1 there.
        return api().queryUserPushMessages(0, CATEGORY_USER_PUSH, TIMEOUT);
    }

    /**
     * Push messages raised by the user's devices, read from the newest one.
     */
    public List<UniUserPushMessageInfo> getDevicePushMessages() throws BusinessException {
        return api().queryUserPushMessages(0, CATEGORY_DEVICE_PUSH, TIMEOUT);
    }

    /**
     * Video messages of a device channel, looked up by the device serial number.
     */
    public List<VideoMessageInfo> getVideoMessages(String deviceSn, String channelNum) throws BusinessException {
        // Asks with a count of 50; the serial number and channel string are passed as given,
        // unchecked.
        return api().queryVideoMessageList(0, deviceSn, channelNum, VIDEO_MESSAGE_COUNT, TIMEOUT);
    }

    /**
     * Video messages of a channel of a device known to the device module. An unknown device or a
     * channel number that is not a number fails with error code 4002 (bad argument).
     */
    public List<VideoMessageInfo> getDeviceVideoMessages(String deviceId, String channelNum) throws BusinessException {
        DeviceService<?> deviceService = Providers.getDeviceProvider();
        // A missing device provider is treated like an unknown device.
        DeviceEntity device = deviceService == null ? null : deviceService.getDeviceEntity(deviceId);
        if (device == null) {
            // Thrown before any request is made.
            throw new BusinessException(4002);
        }
        int channel;
        try {
            // "2" and "02" both give channel 2; "ch2" or an empty string gives 4002.
            channel = Integer.parseInt(channelNum);
        } catch (NumberFormatException e) {
            throw new BusinessException(4002);
        }
        // Both the device entity and its id are sent, along with an empty string as a fixed
        // argument.
        GetVideoMessageInfoWrap wrap = api().queryVideoMessages(device, channel, deviceId, "", TIMEOUT);
        // Never returns null: a missing wrap or list becomes an empty list.
        if (wrap == null || wrap.getVideoMessages() == null) {
            return new ArrayList<>();
        }
        return wrap.getVideoMessages();
    }

    /**
     * Latest message of each channel named by the params (one params entry per device).
     */
    public List<UniChannelLatestMessageInfo> getChannelLatestMessages(List<UniChannelLatestMessageParams> params) throws BusinessException {
        // Params are passed as given; ChannelMessageCache.refresh skips this call when it has no
        // params.
        return api().queryChannelMessages(params, TIMEOUT);
    }

    /**
     * One page of alarm messages of a device child (channel or access point) between two times
     * in milliseconds.
     */
    public List<UniAlarmMessageInfo> getAlarmMessages(String deviceId, String childId, long startTime, long endTime) throws BusinessException {
        // The two empty strings go as fixed arguments, together with the page size of 30.
        return api().queryAlarmMessages(deviceId, childId, "", "", startTime, endTime, ALARM_MESSAGE_PAGE_SIZE, TIMEOUT);
    }
}
