/* Stand-in for the DCloud API reply ShowEngineerRanking (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.info;

import java.util.List;

public class ShowEngineerRanking {
    public static class ResponseData {
        public List<DataElement> data;
        public static class DataElement {
            public String id;
            public String companyName;
            public String picPath;
            public String coBranding;
        }
    }
}
