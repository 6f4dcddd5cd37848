/* Stand-in for the DCloud API reply ThirdAccountLogin (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.account;

public class ThirdAccountLogin {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String username;
        public String token;
        public int bindAccount;
        public String sessionId;
        public LoginInfo loginInfo;
        public static class LoginInfo {
            public String thirdId;
            public String nickname;
            public String entryUrlV2;
            public String avatarUrl;
            public String country;
            public String entryUrl;
            public String countryName;
            public long userId;
            public String email;
            public String avatarMD5;
            public String config;
            public String hasPwd;
            public int type;
            public String openUserToken;
            public String openUserId;
            public String areaCode;
            public String phone;
        }
    }
}
