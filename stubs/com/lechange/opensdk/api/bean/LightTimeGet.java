/* Stand-in for the LeChange open SDK's API reply LightTimeGet (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class LightTimeGet {
    public static class ResponseData {
        public String index;
        public List<ValuesElement> values;
        public static class ValuesElement {
            public String index;
            public String time;
        }
    }
}
