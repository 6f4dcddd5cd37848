/* Stand-in for the DCloud API reply GetAllAreaRoomInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetAllAreaRoomInfo {
    public static class ResponseData {
        public List<ResultsElement> results;
        public static class ResultsElement {
            public int id;
            public String name;
            public String mode;
            public boolean enable;
            public List<Integer> zone;
        }
    }
}
