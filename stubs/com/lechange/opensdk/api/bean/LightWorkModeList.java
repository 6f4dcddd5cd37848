/* Stand-in for the LeChange open SDK's API reply LightWorkModeList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class LightWorkModeList {
    public static class ResponseData {
        public String index;
        public List<ValuesElement> values;
        public static class ValuesElement {
            public String index;
            public String mode;
        }
    }
}
