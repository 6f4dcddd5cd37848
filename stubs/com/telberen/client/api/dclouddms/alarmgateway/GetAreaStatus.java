/* Stand-in for the DCloud API reply GetAreaStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetAreaStatus {
    public static class ResponseData {
        public static class AreasElement {
            public String Area;
            public List<ZonesStructElement> Zones;
            public static class ZonesStructElement {
                public int Index;
                public String Status;
            }
        }
    }
}
