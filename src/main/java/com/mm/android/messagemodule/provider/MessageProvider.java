/*
 * Implements the message service by routing each call to one of three back ends: a message
 * repository and a channel message cache, both fetched as singletons in init and dropped to null
 * in uninit, and the push settings manager singleton, fetched on every call. Query methods wrap
 * their work in a BaseRxOnSubscribe started by mRxThread, so the repository or remote SaaS call
 * runs in doTask and its result reaches the caller as a message on the given Handler.
 * Observable-based methods subscribe the caller's Subscriber and register the Subscription with
 * mRxThread. init must run before any method that touches the repository or cache; after uninit
 * most background tasks see the null repository and throw BusinessException 4002 instead of
 * querying.
 */
package com.mm.android.messagemodule.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.messagemodule.ui.activity.AlarmMessageFragment;
import com.mm.android.messagemodule.ui.activity.HistoryMessageFragment;
import com.mm.android.messagemodulephone.p_local.MessageLocalChannelTimeFragment;
import com.mm.android.mobilecommon.base.BaseProvider;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.db.PushMsgHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.manager.Providers;
import app.message.MessageService;
import common.app.module.push.settings.PushSettingsManager;
import rx.Subscriber;
import rx.Subscription;

/**
 * Message module provider: delegates to the message repository, the channel message cache
 * and the push settings manager. Results of background tasks are posted with what = 1.
 */
public class MessageProvider extends BaseProvider implements MessageService {
    /**
     * Set in init and nulled in uninit; the background tasks test it for null inside doTask, that
     * is at run time rather than when the method is called.
     */
    private MessageRepository messageRepository;
    /**
     * Same lifecycle as the repository, but the synchronous cache methods below use it without a
     * null check, so they need init to have run first.
     */
    private ChannelMessageCache channelCache;
    /**
     * Released in uninit when non-null: cancelled, then cleared of pending callbacks and messages.
     */
    private LCBusinessHandler businessHandler;

    @Override
    public void loadMessageList(final Handler handler) {
        // doTask runs only after createThread below starts this task; each call builds a fresh
        // task with its own captured arguments.
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                HashMap<String, UniPushCenterMessageInfo> mapMessage = messageRepository.getPushCenterMessages();
                // Reads the handler back from the task instead of using the captured parameter,
                // and posts only when it is non-null, so a missing handler yields no message
                // rather than an exception.
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, mapMessage).sendToTarget();
                }
            }
        };
        // Returns at once; the map arrives later on the handler's looper thread.
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void deleteMessages(final List<Long> listAlarmId, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                boolean ret = messageRepository.deleteMessages(listAlarmId);
                // Posts through the captured handler directly; the boolean result is boxed into
                // the message's obj.
                handler.obtainMessage(1, ret).sendToTarget();
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void markMessageRead(final long msgId, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // Posts the user push message looked up by msgId as the message's obj.
                UniUserPushMessageInfo uniUserPushMessageInfo = messageRepository.getUserPushMessage(msgId);
                handler.obtainMessage(1, uniUserPushMessageInfo).sendToTarget();
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void loadMessageDetail(final long msgId, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // The system message with this id is posted as obj, whatever the repository
                // returns for an unknown id.
                UniSystemMessageInfo ret = messageRepository.getSystemMessage(msgId);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public boolean hasUnreadMessage() {
        // Answered by the push settings manager rather than the repository, so it does not depend
        // on init.
        return PushSettingsManager.getInstance().hasUnreadMessage();
    }

    @Override
    public void fetchChannelMessages(final String sn, final String channel, final long alarmTime, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // Linkage messages are selected by device sn, channel and alarm time together.
                List<UniLinkageMessageInfo> uniLinkageMessageInfos = messageRepository.getLinkageMessages(sn, channel, alarmTime);
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, uniLinkageMessageInfos).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void removeMessages(int childType, List<Long> alarmTimes) {
        // Runs synchronously on the caller's thread, unlike the Handler-based methods.
        channelCache.removeMessages(childType, alarmTimes);
    }

    @Override
    public void setMessageEnabled(boolean enable) {
        PushSettingsManager.getInstance().setMessageEnabled(enable);
    }

    @Override
    public void addLatestMessages(List<UniChannelLatestMessageInfo> latestMessages) {
        channelCache.addLatestMessages(latestMessages);
    }

    @Override
    public void refreshMessages() {
        channelCache.refresh();
    }

    @Override
    public List<UniChannelLatestMessageInfo> getLatestMessages(boolean hasTimezone, boolean hasUnread) {
        return channelCache.getLatestMessages(hasTimezone, hasUnread);
    }

    @Override
    public void clearChannel(String sn) {
        PushSettingsManager.getInstance().clearChannel(sn);
    }

    @Override
    public void loadUnreadCount(final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                List<UniSystemMessageInfo> uniSystemMessageInfos = messageRepository.getSystemMessages();
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, uniSystemMessageInfos).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void deleteChannels(List<String> sns) {
        // An empty list returns at once; a null list throws NullPointerException at size().
        if (sns.size() == 0)
            return;
        for (String sn: sns) {
            // Each sn is removed from the cache on its own, so a duplicate sn is simply deleted
            // twice.
            channelCache.deleteChannel(sn);
        }
    }

    @Override
    public void queryAlarmRecords(final int childType, final String deviceSn, final String channelNum, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean ret;
                // Chooses the query by comparing childType with the ordinal of ChildType.Ap: a
                // value equal to that ordinal runs the AP record query, and any other value,
                // including unknown ones, runs the channel query with its extra empty-string
                // argument. Both get a fresh empty ArrayList and MessageRepository.TIMEOUT.
                if (UniChannelLatestMessageInfo.ChildType.Ap.ordinal() == childType) {
                    ret = Providers.getSaasProvider().queryApAlarmRecords(deviceSn, channelNum, new ArrayList<>(), MessageRepository.TIMEOUT);
                } else {
                    ret = Providers.getSaasProvider().queryChannelAlarmRecords(deviceSn, channelNum, new ArrayList<>(), MessageRepository.TIMEOUT, "");
                }

                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // The posted obj is the boxed boolean from whichever query ran.
                handler.obtainMessage(1, ret).sendToTarget();
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void sendMessageReply(final String deviceSn, final String channelNum, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // Video messages are looked up by deviceSn and channelNum and posted as obj.
                List<VideoMessageInfo> ret = messageRepository.getVideoMessages(deviceSn, channelNum);
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, ret).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void loadAlarmList(final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // User push messages are fetched with no filter and posted through the task's
                // handler.
                List<UniUserPushMessageInfo> uniUserPushMessageInfos = messageRepository.getUserPushMessages();
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, uniUserPushMessageInfos).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void addLatestMessage(UniChannelLatestMessageInfo messageInfo) {
        // The notification follows the add and takes the child type, device id and child id from
        // the same message.
        channelCache.addLatestMessage(messageInfo);
        channelCache.notifyChannelChanged(messageInfo.getChildType(), messageInfo.getDeviceId(), messageInfo.getChildId());
    }

    @Override
    public Fragment createMessageFragment(Bundle params) {
        // The caller's bundle is passed to the fragment unchanged.
        return MessageLocalChannelTimeFragment.newInstance(params);
    }

    @Override
    public void startMessagePush() {
        PushSettingsManager.getInstance().startMessagePush();
    }

    @Override
    public boolean isMessageOpen() {
        return PushSettingsManager.getInstance().isMessageOpen();
    }

    @Override
    public Fragment createDetailFragment(String groupName, String uniqueId, String deviceClass, String channelNum, Date time, boolean offlineable) {
        // Parameter names and bundle keys differ: groupName goes under "deviceId", uniqueId under
        // "devSN", deviceClass under "uid" and offlineable under "bool_param"; time is stored as a
        // Serializable, and a null time is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", groupName);
        bundle.putString("devSN", uniqueId);
        bundle.putString("channelNum", channelNum);
        bundle.putString("uid", deviceClass);
        bundle.putBoolean("bool_param", offlineable);
        bundle.putSerializable("alarmTime", time);
        return HistoryMessageFragment.newInstance(bundle);
    }

    @Override
    public void handleMessageEvent(Object message) {
        // Dispatch is by runtime type: a PushMsgHolder goes to handlePushMessage, and anything
        // else is cast to String. A String payload, or null (instanceof is false, the cast
        // succeeds), reaches handlePushPayload, while any other type throws ClassCastException.
        if (message instanceof PushMsgHolder) {
            PushSettingsManager.getInstance().handlePushMessage((PushMsgHolder)message);
        } else {
            PushSettingsManager.getInstance().handlePushPayload((String) message);
        }
    }

    @Override
    public void loadSystemMessage(final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Fetches the latest system messages and posts them through the captured handler.
                List<UniSystemMessageInfo> uniSystemMessageInfos = messageRepository.getLatestSystemMessages();
                handler.obtainMessage(1, uniSystemMessageInfos).sendToTarget();
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void subscribeMessage(Subscriber subscriber) {
        // A null subscriber is ignored, so nothing is subscribed or registered.
        if (subscriber == null)
            return;
        Subscription subscription = channelCache.getMessageObservable().subscribe(subscriber);
        // Registers the subscription with mRxThread, as fetchMessagePage also does.
        mRxThread.addSubscription(subscription);
    }

    @Override
    public void init(Context context) {
        // The base init runs first, then both singletons are fetched; calls before this point see
        // null fields.
        super.init(context);
        messageRepository = MessageRepository.getInstance();
        channelCache = ChannelMessageCache.getInstance();
    }

    @Override
    public void loadDeviceMessage(final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // Device push messages are fetched with no filter and posted through the task's
                // handler.
                List<UniUserPushMessageInfo> uniUserPushMessageInfos = messageRepository.getDevicePushMessages();
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, uniUserPushMessageInfos).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void removeChannel(String sn) {
        // Synchronous removal from the cache by sn.
        channelCache.removeChannel(sn);
    }

    @Override
    public void stopMessagePush() {
        PushSettingsManager.getInstance().stopMessagePush();
    }

    @Override
    public void resetMessageCache() {
        // All three cache-state flags, for alarm, system and device messages, are set to false
        // together.
        PushSettingsManager.getInstance().setAlarmCacheState(false);
        PushSettingsManager.getInstance().setSystemCacheState(false);
        PushSettingsManager.getInstance().setDeviceCacheState(false);
    }

    @Override
    public void pauseMessagePush() {
        // Pausing is handled by the channel cache, not the push settings manager that start and
        // stop use.
        channelCache.pause();
    }

    @Override
    public Fragment createAlarmFragment(Bundle params) {
        return AlarmMessageFragment.newInstance(params);
    }

    @Override
    public void setChannelStatus(String sn, int status) {
        // The status integer is passed through unchanged to the cache.
        channelCache.setChannelStatus(sn, status);
    }

    @Override
    public void clearLatestMessages() {
        PushSettingsManager.getInstance().clearLatestMessages();
    }

    @Override
    public void fetchMessagePage(int childType, String deviceId, String channelId, String startTime, String endTime, Subscriber subscriber) {
        // Builds the page observable for the start and end times given as strings and subscribes
        // at once; the subscription is tracked by mRxThread.
        Subscription subscription = channelCache.fetchMessagePage(childType, deviceId, channelId, startTime, endTime).subscribe(subscriber);
        mRxThread.addSubscription(subscription);
    }

    @Override
    public boolean isChannelSupported(int childType, String sn) {
        // Answered synchronously from the cache by child type and sn.
        return channelCache.isChannelSupported(childType, sn);
    }

    @Override
    public void uninit() {
        // The base uninit runs first; after the fields are nulled, a task whose doTask has not yet
        // reached its null check throws 4002 instead of querying.
        super.uninit();
        messageRepository = null;
        channelCache = null;
        if (businessHandler != null) {
            // removeCallbacksAndMessages with a null token removes every pending callback and
            // message from the handler before the reference is dropped.
            businessHandler.cancle();
            businessHandler.removeCallbacksAndMessages(null);
            businessHandler = null;
        }
    }

    @Override
    public void queryLatestMessages(final List<UniChannelLatestMessageParams> params, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // An empty params list skips the remote query and posts a null obj. For example, 0
                // params post null, while 3 params send all three to queryChannelMessages with
                // MessageRepository.TIMEOUT and post the raw List it returns.
                List list = params.size() > 0 ? Providers.getSaasProvider().queryChannelMessages(params, MessageRepository.TIMEOUT) : null;

                handler.obtainMessage(1, list).sendToTarget();

            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void markChannelRead(String sn) {
        PushSettingsManager.getInstance().markChannelRead(sn);
    }

    @Override
    public void fetchMessageInfo(final String deviceId, final String channelNum, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageRepository == null) {
                    throw new BusinessException(4002);
                }
                // Uses the repository's device video lookup by deviceId and channelNum, and posts
                // the result only when the task's handler is non-null.
                List<VideoMessageInfo> ret = messageRepository.getDeviceVideoMessages(deviceId, channelNum);
                Handler h = this.getHander();
                if (h != null) {
                    h.obtainMessage(1, ret).sendToTarget();
                }
            }
        };
        mRxThread.createThread(onSubscribe);
    }

    @Override
    public void deleteMessage(long msgId) {
        // Before init or after uninit the call is silently ignored; otherwise the delete runs
        // synchronously on the caller's thread.
        if (messageRepository == null)
            return;
        messageRepository.deleteMessage(msgId);
    }

    @Override
    public void setPushEnabled(boolean isOn) {
        // Push enabling is stored in the channel cache, while setMessageEnabled goes to the push
        // settings manager.
        channelCache.setPushEnabled(isOn);
    }
}
