package com.lechange.opensdk.api.bean;

/** Stand-in for the device SDK's type of this name: the cloud interface names it in a signature. */
public class setDeviceWakeupParam {
    public static class RequestData {

        /** One periodic wake-up slot: begin and end time ("HH:mm:ss") and the weekdays it repeats on. */
        public static class PeriodicWakeupElement {
            public String beginTime;
            public String endTime;
            public String period;
        }
    }
}
