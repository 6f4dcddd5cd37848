/*
 * Holds a device's upgrade check result: whether an upgrade is possible, the current and offered
 * versions, a description and an upgrade link, each written through its setter only.
 */
package com.mm.android.mobilecommon.entity.things;

public class UpgradeInfo {
    private boolean canBeUpgrade;
    public void setCanBeUpgrade(boolean canBeUpgrade) { this.canBeUpgrade = canBeUpgrade; }
    private String currentVersion;
    public void setCurrentVersion(String currentVersion) { this.currentVersion = currentVersion; }
    private String upgradeDescription;
    public void setUpgradeDescription(String upgradeDescription) { this.upgradeDescription = upgradeDescription; }
    private String upgradeUrl;
    public void setUpgradeUrl(String upgradeUrl) { this.upgradeUrl = upgradeUrl; }
    private String upgradeVersion;
    public void setUpgradeVersion(String upgradeVersion) { this.upgradeVersion = upgradeVersion; }
}
