/* Stand-in for the DCloud API reply GetChannelInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.vth;

public class GetChannelInfo {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public Params params;
        public static class Params {
            public int[] AccessControlChannel;
            public int Channel;
        }
    }
}
