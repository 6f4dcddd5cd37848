/* Stand-in for the LeChange open SDK's API reply TimeZoneQueryByDay (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class TimeZoneQueryByDay {
    public static class ResponseData {
        public String areaIndex;
        public String timeZone;
        public String mode;
        public String beginSunTime;
        public String endSunTime;
        public String beginWeekSunTime;
        public String endWeekSunTime;
    }
}
