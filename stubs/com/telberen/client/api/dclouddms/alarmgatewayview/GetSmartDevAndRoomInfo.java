/* Stand-in for the DCloud API reply GetSmartDevAndRoomInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetSmartDevAndRoomInfo {
    public static class ResponseData {
        public List<ResultsElement> results;
        public static class ResultsElement {
            public String name;
            public String model;
            public String sn;
            public List<Integer> subSystems;
            public int rssi;
            public boolean enable;
            public String type;
            public int shortAddr;
            public int mac;
            public int batteryPercent;
            public String lockStatus;
            public String doorState;
            public int online;
            public int intensity;
            public String tamper;
            public boolean extAlarmEnable;
            public int externalAlarm;
            public boolean ledIndication;
            public boolean beepIndication;
            public int sensitivity;
            public int volume;
            public boolean volumeTest;
            public double temperature;
            public double ambientTemperature;
            public boolean sosEnable;
            public String defenceAreaType;
            public int duration;
            public int enableDelay;
            public int disableDelay;
            public boolean fullDayAlarm;
            public List<Integer> bellEnable;
            public String version;
            public boolean recordEnable;
            public List<Integer> recordChannels;
            public boolean testEnable;
            public String testFunctionType;
            public int heartbeatInterval;
            public int heartbeatOfflineTimes;
            public boolean delayEnable;
            public List<String> armProfile;
            public String smartDevStatus;
            public int exPowerState;
            public int beepVolume;
            public boolean alarmLedIndication;
            public int exPowerCheck;
            public boolean ledEnable;
            public int relayEnable;
            public int relayIndex;
            public boolean viaTrace;
            public String areaName;
            public String areaNumber;
            public String accessoryCaps;
        }
    }
}
