/* Stand-in for the LeChange open SDK's API reply LightGearList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class LightGearList {
    public static class ResponseData {
        public List<GearElement> gear;
        public static class GearElement {
            public String type;
            public String value;
        }
    }
}
