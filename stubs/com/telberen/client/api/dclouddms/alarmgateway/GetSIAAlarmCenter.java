/* Stand-in for the DCloud API reply GetSIAAlarmCenter (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetSIAAlarmCenter {
    public static class ResponseData {
        public List<ResultsElement> results;
        public static class ResultsElement {
            public Boolean enable;
            public String ip;
            public int port;
            public String key;
            public int heart;
            public String encryption;
            public String account;
            public List<String> reportEvents;
            public String connectType;
            public int retransmissionDeadline;
            public boolean eventVerification;
            public boolean periodicTestEnable;
            public int periodicTestPeriod;
            public String protocolType;
        }
    }
}
