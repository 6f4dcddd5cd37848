/* Stand-in for the DCloud API reply GetOneNetworkInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetOneNetworkInfo {
    public static class ResponseData {
        public String deviceId;
        public String name;
        public int batteryPercent;
        public String powerType;
        public String tamper;
        public int wifiIntensity;
        public String wifiSignal;
        public String cellulSignal;
        public int cellulIntensity;
        public String ethState;
        public String wifiState;
        public String cellularState;
        public String thirdGFlux;
        public String thirdGfluxByTime;
        public String version;
        public List<SimInfoElement> simInfo;
        public String userNumber;
        public String authorityList;
        public String protocolType;
        public static class SimInfoElement {
            public int index;
            public String status;
        }
    }
}
