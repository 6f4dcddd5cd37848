/* Stand-in for the LeChange open SDK's API reply GetDeviceSensitivity (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class GetDeviceSensitivity {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String gear;
        public String grears;
        public String senRange;
        public String sensitivity;
    }
}
