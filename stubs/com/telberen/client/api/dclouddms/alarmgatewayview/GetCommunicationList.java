/* Stand-in for the DCloud API reply GetCommunicationList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetCommunicationList {
    public static class ResponseData {
        public List<MobilesElement> mobiles;
        public static class MobilesElement {
            public String mobile;
            public String smsEventType;
            public String callEventType;
        }
    }
}
