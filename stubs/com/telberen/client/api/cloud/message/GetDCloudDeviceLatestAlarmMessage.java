/* Stand-in for the DCloud API reply GetDCloudDeviceLatestAlarmMessage (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.cloud.message;

import java.util.List;

public class GetDCloudDeviceLatestAlarmMessage {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<AlarmListElement> alarmList;
        public static class AlarmListElement {
            public List<ChnAlarmsElement> chnAlarms;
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
            public static class ChnAlarmsElement {
                public String channelId;
                public String alarmId;
                public String type;
                public int unread;
                public String token;
                public String time;
                public String thumbUrl;
                public String picUrl;
                public String nickName;
                public String sensorName;
                public String areaName;
                public String sensorSn;
                public String desc;
            }
        }
    }
}
