/* Stand-in for the DCloud API reply GetAccessoryStatus (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class GetAccessoryStatus {
    public static class ResponseData {
        public double ambientTemperature;
        public String sn;
        public String tamper;
        public String doorState;
        public int online;
        public String name;
        public String model;
        public String lockStatus;
        public int batteryPercent;
        public int intensity;
    }
}
