package com.mm.android.mobilecommon.entity.share;

/** One share as the platform (DCloud) lists it. */
public class ShareDCloudItem {
}
