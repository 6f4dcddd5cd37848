/*
 * Records what is known about upgrading one part: its status and version, an id, whether it exists
 * and can be upgraded, and the offered upgrade's description, address and version. Every value is
 * filled through a setter, and canBeUpgrade is the only one this class hands back.
 */
package com.mm.android.mobilecommon.entity.arc;

public class ArcPartUpgrade {
    private String apStatus;
    public void setApStatus(String apStatus) { this.apStatus = apStatus; }
    private String apVersion;
    public void setApVersion(String apVersion) { this.apVersion = apVersion; }
    private String appId;
    public void setAppId(String appId) { this.appId = appId; }
    /**
     * A plain boolean, so it reads false until setCanBeUpgrade(true) is called.
     */
    private boolean canBeUpgrade;
    public void setCanBeUpgrade(boolean canBeUpgrade) { this.canBeUpgrade = canBeUpgrade; }
    public boolean isCanBeUpgrade() { return canBeUpgrade; }
    private boolean exist;
    public void setExist(boolean exist) { this.exist = exist; }
    private String upgradeDescription;
    public void setUpgradeDescription(String upgradeDescription) { this.upgradeDescription = upgradeDescription; }
    private String upgradeUrl;
    public void setUpgradeUrl(String upgradeUrl) { this.upgradeUrl = upgradeUrl; }
    private String upgradeVersion;
    public void setUpgradeVersion(String upgradeVersion) { this.upgradeVersion = upgradeVersion; }
}
