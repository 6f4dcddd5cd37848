/* Stand-in for the LeChange open SDK's API reply DeviceOpenList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class DeviceOpenList {
    public static class ResponseData {
        public List<DeviceListElement> deviceList;
        public static class DeviceListElement {
            public String bindId;
            public String deviceId;
            public List<ChannelsElement> channels;
            public List<AplistElement> aplist;
            public static class AplistElement {
                public String apId;
            }
            public static class ChannelsElement {
                public String channelId;
            }
        }
    }
}
