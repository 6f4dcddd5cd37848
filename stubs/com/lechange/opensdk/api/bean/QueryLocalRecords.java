/* Stand-in for the LeChange open SDK's API reply QueryLocalRecords (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

public class QueryLocalRecords {
    public static class ResponseData {
        public static class RecordsElement {
            public String beginTime;
            public String endTime;
            public String recordId;
            public String fileLength;
            public String type;
        }
    }
}
