/* Stand-in for the DCloud API reply GetShareCompanyInfo (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.share;

import java.util.List;

public class GetShareCompanyInfo {
    public static class ResponseData {
        public List<CompanyInfosElement> companyInfos;
        public static class CompanyInfosElement {
            public String companyAddress;
            public String companyEmail;
            public String companyId;
            public String companyLogo;
            public String companyName;
            public String companyTelephone;
        }
    }
}
