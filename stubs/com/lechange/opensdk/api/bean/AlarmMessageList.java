/* Stand-in for the LeChange open SDK's API reply AlarmMessageList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class AlarmMessageList {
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
        }
    }
}
