/* Stand-in for the DCloud API reply AccountUpGrade (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.account;

public class AccountUpGrade {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public long userId;
        public String phone;
        public String areaCode;
        public String entryUrl;
        public String country;
        public String email;
        public String nickname;
        public String openUserId;
        public String openUserToken;
        public String avatarUrl;
        public String avatarMD5;
        public String username;
        public String token;
        public String sessionId;
    }
}
