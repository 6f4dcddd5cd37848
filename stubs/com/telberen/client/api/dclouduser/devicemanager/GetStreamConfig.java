/* Stand-in for the DCloud API reply GetStreamConfig (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.devicemanager;

import java.util.List;

public class GetStreamConfig {
    public static class ResponseData {
        public static class InfoElement {
            public String deviceId;
            public boolean enable;
            public List<ChannelsElement> channels;
            public static class ChannelsElement {
                public String channelId;
                public boolean enable;
            }
        }
    }
}
