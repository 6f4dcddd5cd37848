/* Stand-in for the DCloud API reply GetVTOList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.room;

import java.util.List;

public class GetVTOList {
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String ownerToken;
            public String deviceId;
            public String name;
            public String playToken;
            public String ability;
            public List<ChannelsElement> channels;
            public String shareStatus;
            public String status;
            public String accessType;
            public String catalog;
            public String deviceModel;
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
