/* Stand-in for the DCloud API reply GetDCloudUserLatestMessage (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.cloud.message;

import java.util.List;

public class GetDCloudUserLatestMessage {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<MessagesElement> messages;
        public static class MessagesElement {
            public String msgId;
            public String msgType;
        }
    }
}
