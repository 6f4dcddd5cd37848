/* Stand-in for the DCloud API reply GetDeviceSharedInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.share;

import java.util.List;

public class GetDeviceSharedInfo {
    public static class ResponseData {
        public int allowShareCount;
        public int leftShareCount;
        public int shareCount;
        public List<ShareInfoListElement> shareInfoList;
        public static class ShareInfoListElement {
            public String userId;
            public String account;
            public String accountStatus;
            public String shareTime;
            public String functions;
            public String shareType;
            public String companyName;
            public String companyId;
            public String status;
            public String date;
            public String reason;
            public String picPath;
            public String beginDate;
            public String companyEmail;
            public String companyAddress;
            public String arcEndTime;
            public String arcAuth;
            public String depositPeriod;
            public String configureTime;
        }
    }
}
