/* Stand-in for the LeChange open SDK's API reply DeviceAbilityEnableQuery (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class DeviceAbilityEnableQuery {
    public RequestData data;
    public static class RequestData {
        public List<DeviceElement> device;
        public List<ChannelsElement> channels;
        public static class ChannelsElement {
            public List<String> type;
        }
        public static class DeviceElement {
            public String type;
        }
    }
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<DeviceElement> device;
        public List<ChannelsElement> channels;
        public static class ChannelsElement {
            public int channelId;
            public List<DetailElement> detail;
            public String type;
            public static class DetailElement {
                public String enable;
            }
        }
        public static class DeviceElement {
            public String enable;
            public String type;
        }
    }
}
