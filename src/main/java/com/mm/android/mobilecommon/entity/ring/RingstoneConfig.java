package com.mm.android.mobilecommon.entity.ring;

public class RingstoneConfig {
}
