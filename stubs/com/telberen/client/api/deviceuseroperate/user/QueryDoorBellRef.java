/* Stand-in for the DCloud API reply QueryDoorBellRef (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.user;

import java.util.List;

public class QueryDoorBellRef {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public long id;
            public String doorBellId;
            public String smallBellId;
        }
    }
}
