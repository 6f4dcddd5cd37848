/* Stand-in for the DCloud API reply GetAlarmStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.vth;

import java.util.List;

public class GetAlarmStatus {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String deviceId;
            public Integer roomId;
            public boolean AlarmEnable;
            public boolean ProfileEnable;
            public String CurrentProfile;
        }
    }
}
