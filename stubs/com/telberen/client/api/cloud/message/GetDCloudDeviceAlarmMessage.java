/* Stand-in for the DCloud API reply GetDCloudDeviceAlarmMessage (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.cloud.message;

import java.util.List;

public class GetDCloudDeviceAlarmMessage {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<AlarmsElement> alarms;
        public static class AlarmsElement {
            public String alarmId;
            public String type;
            public String picUrl;
            public String thumbUrl;
            public String token;
            public String time;
            public String remark;
            public String nickName;
            public String sensorName;
            public String areaName;
            public String sensorSn;
            public String talkTime;
            public String endState;
            public String imageInfo;
            public String srcImageArray;
            public String imageDescOffset;
            public String preRecordTime;
            public String fileAddrExtensionType;
            public String snapUploadStatus;
            public String eventId;
            public String desc;
        }
    }
}
