/* Stand-in for the LeChange open SDK's API reply BellsLinkageList (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class BellsLinkageList {
    public static class ResponseData {
        public List<InfosElement> infos;
        public static class InfosElement {
            public String bellId;
        }
    }
}
