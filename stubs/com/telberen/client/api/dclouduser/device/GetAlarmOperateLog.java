/* Stand-in for the DCloud API reply GetAlarmOperateLog (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.device;

public class GetAlarmOperateLog {
    public static class ResponseData {
        public static class LogsElement {
            public long createTime;
            public String deviceCode;
            public String id;
            public String mark;
            public String operateTargetUser;
            public String operateTargetUserName;
            public String operateType;
            public String operateUser;
            public String operateUserName;
        }
    }
}
