/* Stand-in for the DCloud API reply GetLightingInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.device;

public class GetLightingInfo {
    public static class ResponseData {
        public String currentSelectMode;
        public String currentSelectOperation;
        public String AIMixLightModeList;
        public String InfraredLightModeList;
        public String WhiteLightModeList;
    }
}
