/* Stand-in for the DCloud API reply SubscriptionQuery (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.msgmanager;

import java.util.List;

public class SubscriptionQuery {
    public static class ResponseData {
        public String firstInvoke;
        public String deviceMessageSwitch;
        public String messageSwitch;
        public String openApiMsgSwitch;
        public String channelMessageSwitch;
        public List<EventsElement> events;
        public static class EventsElement {
            public String type;
            public List<CidsElement> cids;
            public static class CidsElement {
                public String cid;
                public List<String> groups;
                public List<String> groupNames;
            }
        }
    }
}
