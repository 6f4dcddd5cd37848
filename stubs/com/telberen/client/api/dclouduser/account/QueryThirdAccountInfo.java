/* Stand-in for the DCloud API reply QueryThirdAccountInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.account;

import java.util.List;

public class QueryThirdAccountInfo {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public int existsAccount;
        public List<ThirdBindInfoElement> thirdBindInfo;
        public static class ThirdBindInfoElement {
            public String thirdId;
            public String thirdType;
        }
    }
}
