/*
 * Serializable, so it can be put in an Intent or Bundle. It pairs the version string with the
 * upgrade flag, which stays false until set.
 */
package com.mm.android.mobilecommon.cloud.bean;

import java.io.Serializable;

/** A device's software version as the cloud reports it, and whether an upgrade is offered for it. */
public class DeviceVersion implements Serializable {
    private String swVersion;
    private boolean canBeUpgrade;

    public String getSWVersion() {
        return swVersion;
    }

    public void setSWVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public boolean isCanBeUpgrade() {
        return canBeUpgrade;
    }

    public void setCanBeUpgrade(boolean canBeUpgrade) {
        this.canBeUpgrade = canBeUpgrade;
    }
}
