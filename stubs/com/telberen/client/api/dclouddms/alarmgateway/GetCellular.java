/* Stand-in for the DCloud API reply GetCellular (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

public class GetCellular {
    public static class ResponseData {
        public boolean enable;
        public W3g w3g;
        public W3g w3g1;
        public W3g w3g2;
        public W3g w3g3;
        public static class W3g {
            public String activate;
            public String apn;
            public String authMode;
            public String userName;
            public String password;
            public String dailNumber;
            public String w3gflux;
            public String pin;
        }
    }
}
