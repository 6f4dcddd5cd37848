/* Stand-in for the DCloud API reply ScanWifi (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class ScanWifi {
    public static class ResponseData {
        public static class ScanWifiInfoElement {
        }
    }
}
