/* Stand-in for the LeChange open SDK's API reply CurrentDeviceWifi (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class CurrentDeviceWifi {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public int intensity;
        public boolean linkEnable;
        public String sigStrength;
        public String ssid;
    }
}
