package com.mm.android.mobilecommon.entity.download;

/**
 * One download job of a cloud record file.
 */
public class DownloadTask {
}
