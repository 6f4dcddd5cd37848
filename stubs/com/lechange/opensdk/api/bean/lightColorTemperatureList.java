/* Stand-in for the LeChange open SDK's API reply lightColorTemperatureList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class lightColorTemperatureList {
    public static class ResponseData {
        public String colorTemperature;
        public String supports;
    }
}
