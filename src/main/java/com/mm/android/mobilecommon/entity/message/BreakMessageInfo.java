package com.mm.android.mobilecommon.entity.message;

public class BreakMessageInfo {
}
