/*
 * Extends PlayWindowPresenter with talk control: binding a device and groups, setters for channel,
 * target, mode, volume and status, starting talk by channel or with explicit parameters, a forward
 * start that takes talker and listener counts, stopping, and delivery of VKEvent values.
 */
package app.play.view;

import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.mm.db.Group;

import java.util.List;

public interface TalkPresenter extends PlayWindowPresenter {
    List<Group> getGroups();
    void bindDevice(String deviceId,String port);
    void setGroupIds(List<Integer> groupIds);
    void startTalkWithParams(String port, int talkType, int sendLevel, int capture, boolean autoVolume);
    /**
     * Returns the channel numbers for the given port string.
     */
    List<Integer> getChannelsOfDevice(String mPort);
    void setTalkChannel(int channel);
    void setTalkTarget(String talkPort, String talkDevSN, boolean isContinue);
    void setTalkMode(int talkMode);
    void setVolume(int talkMode, int volume);
    void setTalkStatus(int mTalkStatus);

    void startForward(String talkPort, String talkDevSN, int talkerCount, int listenerCount, int talkNum,boolean isOpen);
    void stopTalk();
    void startTalk(String port, int channel, String parseDeviceName);

    void onTalkEvent(VKEvent mTalkState);
}
