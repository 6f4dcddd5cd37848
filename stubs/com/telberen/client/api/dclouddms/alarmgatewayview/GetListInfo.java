/* Stand-in for the DCloud API reply GetListInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetListInfo {
    public static class ResponseData {
        public static class ResultsElement {
            public String deviceId;
            public String name;
            public int batteryPercent;
            public String powerType;
            public String tamper;
            public int wifiIntensity;
            public String wifiSignal;
            public String cellulSignal;
            public int cellulIntensity;
            public String ethState;
            public String wifiState;
            public String cellularState;
            public String currIntoNet;
            public List<SystemInfoListElement> systemInfoList;
            public String userNumber;
            public String authorityList;
            public String protocolType;
            public static class SystemInfoListElement {
                public String name;
                public String model;
                public String sn;
                public int shortAddr;
                public int mac;
                public int batteryPercent;
                public String lockStatus;
                public String doorState;
                public int online;
                public int intensity;
                public int sensitivity;
                public String tamper;
                public double temperature;
                public boolean sosEnable;
                public String defenceAreaType;
                public int enableDelay;
                public int disableDelay;
                public boolean fullDayAlarm;
                public String version;
                public String type;
                public int alarmState;
                public String smartDevStatus;
                public int relayEnable;
                public boolean viaTrace;
                public int exPowerState;
                public int exPowerCheck;
                public int ledBrightnessLevel;
                public String operationMode;
                public int antiMispress;
                public int sensorFailure;
                public String accessoryCaps;
                public int faultInfoCount;
                public int outputStatus;
                public List<ExternalSensorElement> externalSensor;
                public static class ExternalSensorElement {
                    public String alarmType;
                    public Integer externalSensorStatus;
                }
            }
        }
    }
}
