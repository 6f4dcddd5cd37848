/* Stand-in for the DCloud API reply QueryCardInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.webcontroller;

import java.util.List;

public class QueryCardInfo {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public long cardId;
            public String cardNo;
            public String cardName;
            public String id;
        }
    }
}
