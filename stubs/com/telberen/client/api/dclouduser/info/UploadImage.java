/* Stand-in for the DCloud API reply UploadImage (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.info;

public class UploadImage {
    public static class ResponseData {
        public String avatarUrl;
        public String avatarMD5;
        public String smallPicMD5;
        public String smallPicUrl;
    }
}
