/* Stand-in for the DCloud API reply GetFaultDetCfg (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetFaultDetCfg {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public boolean powerFaultEnable;
        public boolean chassisIntrusionEnable;
        public boolean p2pOfflineEnable;
        public boolean wifiFaultEnable;
        public boolean mobileNetFaultEnable;
        public boolean rfJamming;
    }
}
