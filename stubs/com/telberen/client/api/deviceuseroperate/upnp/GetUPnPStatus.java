/* Stand-in for the DCloud API reply GetUPnPStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.upnp;

import java.util.List;

public class GetUPnPStatus {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public boolean enable;
        public String outerPort;
        public String outerAddress;
        public List<MapTableElement> mapTable;
        public static class MapTableElement {
            public boolean enable;
            public boolean working;
            public String serviceName;
            public String serviceType;
            public String innerPort;
            public String protocol;
            public String outerPort;
        }
    }
}
