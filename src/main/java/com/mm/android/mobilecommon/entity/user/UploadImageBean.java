/*
 * Carries the result of an image upload: the full picture's address and MD5 and a small picture's
 * address and MD5, each stored as given through setters only.
 */
package com.mm.android.mobilecommon.entity.user;

public class UploadImageBean {
    private String avatarMD5;
    public void setAvatarMD5(String avatarMD5) { this.avatarMD5 = avatarMD5; }
    private String avatarUrl;
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    private String smallPicMD5;
    public void setSmallPicMD5(String smallPicMD5) { this.smallPicMD5 = smallPicMD5; }
    private String smallPicUrl;
    public void setSmallPicUrl(String smallPicUrl) { this.smallPicUrl = smallPicUrl; }
}
