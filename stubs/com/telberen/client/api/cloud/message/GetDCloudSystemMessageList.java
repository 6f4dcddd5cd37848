/* Stand-in for the DCloud API reply GetDCloudSystemMessageList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.cloud.message;

import java.util.List;

public class GetDCloudSystemMessageList {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<MessagesElement> messages;
        public static class MessagesElement {
            public String msgId;
            public String title;
            public String url;
            public String time;
        }
    }
}
