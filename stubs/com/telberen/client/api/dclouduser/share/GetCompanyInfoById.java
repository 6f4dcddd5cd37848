/* Stand-in for the DCloud API reply GetCompanyInfoById (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.share;

public class GetCompanyInfoById {
    public static class ResponseData {
        public String companyEmail;
        public String companyTelephone;
        public String companyId;
        public String companyName;
        public String companyAddress;
        public String companyLogo;
    }
}
