package com.mm.android.mobilecommon.entity.doorbell;

/** One entry of a door station's about page. */
public class AboutDSInfo {
}
