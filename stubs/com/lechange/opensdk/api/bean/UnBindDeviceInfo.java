/* Stand-in for the LeChange open SDK's API reply UnBindDeviceInfo (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class UnBindDeviceInfo {
    public static class ResponseData {
        public boolean deviceExist;
        public String bindStatus;
        public String accessType;
        public String status;
        public String deviceModel;
        public String modelName;
        public String catalog;
        public String ability;
        public String type;
        public String channelNum;
        public String port;
        public String rtspPort;
        public String hwId;
    }
}
