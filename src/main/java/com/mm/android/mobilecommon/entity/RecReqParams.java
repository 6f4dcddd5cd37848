package com.mm.android.mobilecommon.entity;

/**
 * Request parameters of a record (video file) query.
 */
public class RecReqParams {
}
