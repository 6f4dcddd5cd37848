/* Stand-in for the DCloud API reply GetAddApInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetAddApInfo {
    public static class ResponseData {
        public String appId;
        public String apStatus;
        public String apVersion;
        public boolean canBeUpgrade;
        public boolean isExist;
        public String upgradeDescription;
        public String upgradeUrl;
        public String upgradeVersion;
    }
}
