/* Stand-in for the DCloud API reply getDeviceLog (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

public class getDeviceLog {
    public static class ResponseData {
        public static class ItemsElement {
            public int Level;
            public String Time;
            public String Type;
            public String User;
            public Detail Detail;
            public static class Detail {
                public String Address;
                public String Desc;
                public String Trans;
            }
        }
    }
}
