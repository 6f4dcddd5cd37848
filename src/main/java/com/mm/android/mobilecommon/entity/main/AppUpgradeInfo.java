package com.mm.android.mobilecommon.entity.main;

public class AppUpgradeInfo {
}
