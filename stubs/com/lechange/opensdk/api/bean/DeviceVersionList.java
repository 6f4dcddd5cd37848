/* Stand-in for the LeChange open SDK's API reply DeviceVersionList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class DeviceVersionList {
    public static class ResponseData {
        public List<DeviceVersionListElement> deviceVersionList;
        public static class DeviceVersionListElement {
            public String version;
            public boolean canBeUpgrade;
            public UpgradeInfo upgradeInfo;
            public static class UpgradeInfo {
                public String description;
                public String packageUrl;
                public String version;
            }
        }
    }
}
