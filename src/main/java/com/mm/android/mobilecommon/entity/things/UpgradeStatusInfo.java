/*
 * Holds an upgrade's progress as a percent, its status text and a version, each written through
 * its setter only.
 */
package com.mm.android.mobilecommon.entity.things;

public class UpgradeStatusInfo {
    private int percent;
    public void setPercent(int percent) { this.percent = percent; }
    private String status;
    public void setStatus(String status) { this.status = status; }
    private String version;
    public void setVersion(String version) { this.version = version; }
}
