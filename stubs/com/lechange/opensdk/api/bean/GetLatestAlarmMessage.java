/* Stand-in for the LeChange open SDK's API reply GetLatestAlarmMessage (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class GetLatestAlarmMessage {
    public static class ResponseData {
        public List<AlarmListElement> alarmList;
        public static class AlarmListElement {
            public List<ChannelAlarmsElement> channelAlarms;
            public String deviceId;
            public List<ApAlarmsElement> apAlarms;
            public static class ApAlarmsElement {
                public String apId;
                public String alarmId;
                public String name;
                public String type;
                public int unread;
                public String time;
                public String hasLinkage;
                public String apType;
            }
            public static class ChannelAlarmsElement {
                public String channelId;
                public String alarmId;
                public String type;
                public int unread;
                public String token;
                public String time;
                public String thumbUrl;
                public String picUrl;
            }
        }
    }
}
