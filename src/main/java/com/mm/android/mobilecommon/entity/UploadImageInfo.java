/*
 * Holds one avatar URL string, written only through its setter.
 */
package com.mm.android.mobilecommon.entity;

public class UploadImageInfo {
    private String avatarUrl;
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
