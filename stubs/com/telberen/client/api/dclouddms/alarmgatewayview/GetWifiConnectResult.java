/* Stand-in for the DCloud API reply GetWifiConnectResult (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetWifiConnectResult {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public int state;
        public String errorCode;
        public String signalStrength;
        public int signalStrengthLevel;
    }
}
