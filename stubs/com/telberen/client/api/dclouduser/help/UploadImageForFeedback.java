/* Stand-in for the DCloud API reply UploadImageForFeedback (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.help;

public class UploadImageForFeedback {
    public static class ResponseData {
        public String avatarUrl;
    }
}
