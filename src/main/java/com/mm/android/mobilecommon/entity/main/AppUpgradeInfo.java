/*
 * Holds an upgrade offer set through setters: the latest version and the effective time as
 * strings, and a forceUpgrade flag that reads false until set.
 */
package com.mm.android.mobilecommon.entity.main;

public class AppUpgradeInfo {
    private String effectiveTime;
    public void setEffectiveTime(String effectiveTime) { this.effectiveTime = effectiveTime; }
    private boolean forceUpgrade;
    public void setForceUpgrade(boolean forceUpgrade) { this.forceUpgrade = forceUpgrade; }
    private String latestVersion;
    public void setLatestVersion(String latestVersion) { this.latestVersion = latestVersion; }
}
