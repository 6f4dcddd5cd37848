/* Stand-in for the DCloud API reply ThirdAccountBindEmailOrPhone (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.account;

public class ThirdAccountBindEmailOrPhone {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String username;
        public long userId;
        public String openUserId;
        public String openUserToken;
        public LoginInfo loginInfo;
        public static class LoginInfo {
            public String nickname;
            public String country;
            public String entryUrl;
            public String config;
            public String entryUrlV2;
            public String avatarUrl;
            public String countryName;
            public String hasPwd;
            public String avatarMD5;
            public String areaCode;
        }
    }
}
