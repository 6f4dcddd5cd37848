/* Stand-in for the LeChange open SDK's API reply DoorsLinkageList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class DoorsLinkageList {
    public static class ResponseData {
        public List<InfosElement> infos;
        public static class InfosElement {
            public String doorId;
            public String doorName;
        }
    }
}
