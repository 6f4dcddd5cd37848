/* Stand-in for the DCloud API reply GetDoorCardRec (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.door;

import java.util.List;

public class GetDoorCardRec {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String cardName;
            public long createTime;
            public int status;
            public int errorCode;
            public String userId;
            public int method;
        }
    }
}
