/* Stand-in for the LeChange open SDK's API reply PirSensitivityList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class PirSensitivityList {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public int sensitivity;
        public List<ShapedEnableElement> shapedEnable;
        public static class ShapedEnableElement {
            public int index;
            public String enable;
        }
    }
}
