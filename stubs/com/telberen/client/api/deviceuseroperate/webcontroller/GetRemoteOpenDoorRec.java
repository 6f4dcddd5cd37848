/* Stand-in for the DCloud API reply GetRemoteOpenDoorRec (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.webcontroller;

import java.util.List;

public class GetRemoteOpenDoorRec {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String cardNo;
            public int status;
            public int method;
            public String userId;
            public long createTime;
            public int errorCode;
        }
    }
}
