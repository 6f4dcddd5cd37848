/* Stand-in for the DCloud API reply GetDeviceResetInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.device;

import java.util.List;

public class GetDeviceResetInfo {
    public static class ResponseData {
        public List<DataElement> data;
        public static class DataElement {
            public String deviceSN;
            public String deviceType;
        }
    }
}
