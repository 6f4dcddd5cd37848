/* Stand-in for the DCloud API reply GetScenseMode (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetScenseMode {
    public static class ResponseData {
        public List<ResultsElement> results;
        public static class ResultsElement {
            public boolean timeEnable;
            public String timeName;
            public String time;
            public String timeProfileId;
            public int timeRepeatDay;
            public String profileSceneId;
            public String profileName;
            public String profileAddress;
            public String profileAddressName;
            public String forceArming;
        }
    }
}
