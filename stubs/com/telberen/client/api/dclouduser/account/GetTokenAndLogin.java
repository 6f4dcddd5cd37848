/* Stand-in for the DCloud API reply GetTokenAndLogin (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.account;

import java.util.List;

public class GetTokenAndLogin {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public String failNum;
        public LoginInfo loginInfo;
        public String username;
        public String token;
        public String sessionId;
        public static class LoginInfo {
            public long userId;
            public String phone;
            public String entryUrl;
            public String country;
            public String areaCode;
            public String email;
            public String nickname;
            public String openUserId;
            public String openUserToken;
            public String avatarUrl;
            public String avatarMD5;
            public String config;
            public List<ThirdAccountsElement> thirdAccounts;
            public static class ThirdAccountsElement {
                public String type;
                public String nickname;
            }
        }
    }
}
