/* Stand-in for the DCloud API reply GetApUpgradeProgress (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetApUpgradeProgress {
    public static class ResponseData {
        public int percent;
        public String status;
        public String version;
    }
}
