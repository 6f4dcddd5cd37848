/* Stand-in for the DCloud API reply getForceUpgradeInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.appservice;

public class getForceUpgradeInfo {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public boolean forceUpgrade;
        public String latestVersion;
        public String effectiveTime;
    }
}
