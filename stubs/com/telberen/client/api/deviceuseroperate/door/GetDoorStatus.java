/* Stand-in for the DCloud API reply GetDoorStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.door;

public class GetDoorStatus {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String status;
        public int unlockHoldInterval;
    }
}
