/* Stand-in for the DCloud API reply GetDoorPassword (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.door;

public class GetDoorPassword {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public Result result;
        public static class Result {
            public String validDateStart;
            public String doorPassword;
            public String validDateEnd;
        }
    }
}
