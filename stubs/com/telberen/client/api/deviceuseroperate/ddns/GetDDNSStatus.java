/* Stand-in for the DCloud API reply GetDDNSStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.ddns;

import java.util.List;

public class GetDDNSStatus {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<TableElement> table;
        public static class TableElement {
            public String protocol;
            public String name;
            public boolean enable;
            public String address;
            public int port;
            public String hostName;
            public String userName;
            public String password;
            public int keepAlive;
        }
    }
}
