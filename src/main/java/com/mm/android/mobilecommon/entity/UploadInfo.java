package com.mm.android.mobilecommon.entity;

/**
 * Result of a file upload to the cloud.
 */
public class UploadInfo {

    /**
     * What the uploaded file is used for.
     */
    public enum UploadType {
    }
}
