/* Stand-in for the DCloud API reply AbnormalDetails (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.abnormal;

public class AbnormalDetails {
    public static class ResponseData {
        public String id;
        public String abnormalType;
        public String deviceId;
        public String solved;
        public String deviceType;
        public String handleUser;
        public String abnormalBeginTime;
        public String abnormalHandleTime;
        public String handlingTime;
        public String userName;
        public String appraise;
        public String exceptionType;
    }
}
