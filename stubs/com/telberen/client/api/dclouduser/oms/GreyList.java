/* Stand-in for the DCloud API reply GreyList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.oms;

public class GreyList {
    public static class ResponseData {
        public static class ResultElement {
            public String id;
            public String code;
            public boolean grey;
            public String url;
        }
    }
}
