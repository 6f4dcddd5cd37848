/* Stand-in for the LeChange open SDK's API reply DeviceOpenDetailList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class DeviceOpenDetailList {
    public static class ResponseData {
        public List<DeviceListElement> deviceList;
        public static class DeviceListElement {
            public String deviceId;
            public String name;
            public String playToken;
            public boolean shareEnable;
            public String ability;
            public List<ChannelsElement> channels;
            public String shareStatus;
            public String status;
            public String accessType;
            public String catalog;
            public String deviceModel;
            public String hwId;
            public static class ChannelsElement {
                public String channelId;
                public String channelName;
                public String status;
                public String shareFunctions;
                public String ability;
            }
        }
    }
}
