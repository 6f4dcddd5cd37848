/*
 * Holds a fill light's mode lists and its current mode and operation. Every field is text and can
 * only be set.
 */
package com.mm.android.mobilecommon.entity;

public class FillLightLightConfigModel {
    /**
     * Each mode list is kept as a single String, not as a List.
     */
    private String aIMixLightModeList;
    public void setAIMixLightModeList(String aIMixLightModeList) { this.aIMixLightModeList = aIMixLightModeList; }
    private String currentSelectMode;
    public void setCurrentSelectMode(String currentSelectMode) { this.currentSelectMode = currentSelectMode; }
    private String currentSelectOperation;
    public void setCurrentSelectOperation(String currentSelectOperation) { this.currentSelectOperation = currentSelectOperation; }
    private String infraredLightModeList;
    public void setInfraredLightModeList(String infraredLightModeList) { this.infraredLightModeList = infraredLightModeList; }
    private String whiteLightModeList;
    public void setWhiteLightModeList(String whiteLightModeList) { this.whiteLightModeList = whiteLightModeList; }
}
