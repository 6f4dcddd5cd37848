package com.mm.android.mobilecommon.entity.things;

public class UpgradeInfo {
}
