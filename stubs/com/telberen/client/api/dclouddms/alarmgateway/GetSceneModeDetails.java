/* Stand-in for the DCloud API reply GetSceneModeDetails (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetSceneModeDetails {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public int sceneId;
        public String sceneName;
        public int type;
        public boolean enable;
        public List<OperationListElement> operationList;
        public TimeInfo timeInfo;
        public List<DestinationInfosElement> destinationInfos;
        public List<AreaInfosElement> areaInfos;
        public List<DetectorInfosElement> detectorInfos;
        public static class AreaInfosElement {
            public String roomName;
            public int index;
            public int available;
        }
        public static class DestinationInfosElement {
            public String roomName;
            public List<AvailableAccessoryInfoElement> availableAccessoryInfo;
            public static class AvailableAccessoryInfoElement {
                public int accessoryChannel;
                public String accessoryName;
                public int available;
                public String model;
            }
        }
        public static class DetectorInfosElement {
            public String roomName;
            public List<AccessoryAlarmElement> accessoryAlarm;
            public static class AccessoryAlarmElement {
                public String accessoryName;
                public int accessoryChannel;
                public String model;
                public List<AlarmInfosElement> alarmInfos;
                public static class AlarmInfosElement {
                    public String alarmType;
                    public int available;
                }
            }
        }
        public static class OperationListElement {
            public int action;
            public int trigger;
        }
        public static class TimeInfo {
            public String time;
            public List<Integer> repeatDay;
        }
    }
}
