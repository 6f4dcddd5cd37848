package com.mm.android.mobilecommon.entity.db.ddns;

public class DDNSConfig {
}
