/* Stand-in for the DCloud API reply SetAllAreaAlarmMode (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class SetAllAreaAlarmMode {
    public static class ResponseData {
        public int armResult;
        public List<DetailElement> detail;
        public List<DeviceFaultElement> deviceFault;
        public static class DetailElement {
            public int area;
            public String alarmSource;
            public List<ZoneAbnormalElement> zoneAbnormal;
            public int state;
            public String delayTime;
            public static class ZoneAbnormalElement {
                public int index;
                public String name;
                public String reason;
            }
        }
        public static class DeviceFaultElement {
            public String name;
            public String reason;
        }
    }
}
