/*
 * Message provider that mixes three result styles: void calls that report through a Handler,
 * synchronous returns (unread flag, latest-message list, channel support check, open state), and
 * rx Subscriber callbacks for paged fetches and subscriptions. Channels are addressed by a String
 * id in most calls but by an int in removeMessages. Single messages use a long id in
 * deleteMessage, loadMessageDetail and markMessageRead, but a String in createDetailFragment.
 * Three methods build Fragments, two from a Bundle and one from individual message fields.
 */
package app.message;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

public interface MessageService extends IBaseProvider {

    void clearLatestMessages();

    void clearChannel(String channelId);

    void setChannelStatus(String channelId, int status);

    /**
     * This deletion reports through a Handler, while removeMessages and deleteMessage below take
     * no Handler and return nothing.
     */
    void deleteMessages(List<Long> programTypes, Handler handler);

    void removeMessages(int channel, List<Long> mainChannels);

    boolean hasUnreadMessage();

    void removeChannel(String channelId);

    void deleteMessage(long alarmId);

    void deleteChannels(List<String> channelList);

    void refreshMessages();

    void addLatestMessage(UniChannelLatestMessageInfo msgInfo);

    void markChannelRead(String channelId);

    void loadSystemMessage(Handler handler);

    void addLatestMessages(List<UniChannelLatestMessageInfo> msgList);

    List<UniChannelLatestMessageInfo> getLatestMessages(boolean needUpdate, boolean onlyUnread);

    /**
     * startMessagePush, pauseMessagePush and stopMessagePush are separate calls, and the interface
     * itself fixes no order between them.
     */
    void startMessagePush();

    void pauseMessagePush();

    void loadAlarmList(Handler handler);

    void loadMessageDetail(long alarmId, Handler handler);

    void markMessageRead(long alarmId, Handler handler);

    void stopMessagePush();

    void queryAlarmRecords(int korType, String deviceSn, String beginTime, Handler handler);

    void loadDeviceMessage(Handler handler);

    void loadMessageList(Handler handler);

    void sendMessageReply(String requestId, String doorSN, Handler handler);

    void fetchMessageInfo(String deviceId, String channelId, Handler handler);

    void setMessageEnabled(boolean isEnabled);

    void loadUnreadCount(Handler handler);

    void resetMessageCache();

    void fetchChannelMessages(String deviceId, String channelId, long msgId, Handler handler);

    boolean isChannelSupported(int type, String deviceSn);

    Fragment createMessageFragment(Bundle bundle);

    /**
     * Page results go to a raw rx Subscriber rather than a Handler, and the device and channel
     * filters are plain strings, with several channel serials packed into chnSnList.
     */
    void fetchMessagePage(int pageNumber, String startTime, String endTime, String deviceSn, String chnSnList, Subscriber subscriber);

    Fragment createDetailFragment(String deviceId, String channelId, String msgId, String msgType, Date time, boolean isGeneralMsg);

    Fragment createAlarmFragment(Bundle bundle);

    void queryLatestMessages(List<UniChannelLatestMessageParams> params, Handler handler);

    void setPushEnabled(boolean enable);

    void subscribeMessage(Subscriber subscriber);

    /**
     * Takes an untyped Object, so any check on the event's type is left to the implementation.
     */
    void handleMessageEvent(Object eventObj);

    boolean isMessageOpen();
}
