/* Stand-in for the DCloud API reply GetWifiList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetWifiList {
    public static class ResponseData {
        public List<ResultsElement> results;
        public static class ResultsElement {
            public String ssid;
            public int encryption;
            public String strength;
        }
    }
}
