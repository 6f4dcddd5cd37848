/* Stand-in for the DCloud API reply GetDeviceEventReportConfig (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.device;

import java.util.List;

public class GetDeviceEventReportConfig {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ChannelsElement> channels;
        public static class ChannelsElement {
            public int channelId;
            public List<EventStatusElement> eventStatus;
            public static class EventStatusElement {
                public String events;
                public boolean enable;
                public SubType subType;
                public static class SubType {
                    public String PassiveInfrared;
                    public String AlarmLocal;
                }
            }
        }
    }
}
