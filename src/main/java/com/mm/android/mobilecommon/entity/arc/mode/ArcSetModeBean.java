package com.mm.android.mobilecommon.entity.arc.mode;

public class ArcSetModeBean {
}
