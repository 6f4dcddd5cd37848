/* Stand-in for the DCloud API reply GetChassisIntrusion (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetChassisIntrusion {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public Boolean alarmBellEnable;
        public boolean disarmLinkageAlarmBellEnable;
    }
}
