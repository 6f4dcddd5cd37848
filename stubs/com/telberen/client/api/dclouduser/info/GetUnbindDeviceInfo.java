/* Stand-in for the DCloud API reply GetUnbindDeviceInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.info;

public class GetUnbindDeviceInfo {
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
    }
}
