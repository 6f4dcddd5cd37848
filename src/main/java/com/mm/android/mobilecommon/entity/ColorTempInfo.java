/*
 * Holds a colour temperature and a supports value, both as text; the class has setters only.
 */
package com.mm.android.mobilecommon.entity;

public class ColorTempInfo {
    private String colorTemperature;
    public void setColorTemperature(String colorTemperature) { this.colorTemperature = colorTemperature; }
    private String supports;
    public void setSupports(String supports) { this.supports = supports; }
}
