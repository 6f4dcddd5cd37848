/* Stand-in for the DCloud API reply QueryRingNum (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.user;

import java.util.List;

public class QueryRingNum {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String ringIndex;
        public String ringNumber;
        public List<ListElement> list;
        public static class ListElement {
            public int index;
            public String ringMode;
            public String name;
            public String type;
            public String relateType;
            public int state;
        }
    }
}
