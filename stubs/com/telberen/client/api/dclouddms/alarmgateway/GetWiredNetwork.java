/* Stand-in for the DCloud API reply GetWiredNetwork (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetWiredNetwork {
    public static class ResponseData {
        public boolean dhcpEnable;
        public String ipAddress;
        public String subnetMask;
        public String defaultGateway;
        public List<String> dnsServers;
        public String physicalAddress;
    }
}
