/* Stand-in for the LeChange open SDK's API reply SearchLightTimeSectionGet (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class SearchLightTimeSectionGet {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ChannelsElement> channels;
        public static class ChannelsElement {
            public int channelId;
            public List<RulesElement> rules;
            public static class RulesElement {
                public String period;
                public String beginTime;
                public String endTime;
            }
        }
    }
}
