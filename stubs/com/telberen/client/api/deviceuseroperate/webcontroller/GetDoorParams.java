/* Stand-in for the DCloud API reply GetDoorParams (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.webcontroller;

import java.util.List;

public class GetDoorParams {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String name;
            public String doorIndex;
        }
    }
}
