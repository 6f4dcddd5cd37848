/* Stand-in for the LeChange open SDK's API reply WifiAround (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class WifiAround {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public boolean enable;
        public List<WLanElement> wLan;
        public static class WLanElement {
            public String ssid;
            public String bssid;
            public int intensity;
            public String auth;
            public String linkStatus;
        }
    }
}
