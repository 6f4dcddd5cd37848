/* Stand-in for the LeChange open SDK's API reply BindDeviceInfo (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class BindDeviceInfo {
    public static class ResponseData {
        public String ability;
        public List<ChannelsElement> channels;
        public int channelNum;
        public String status;
        public static class ChannelsElement {
            public String channelAbility;
            public int channelId;
            public String channelName;
            public boolean channelOnline;
        }
    }
}
