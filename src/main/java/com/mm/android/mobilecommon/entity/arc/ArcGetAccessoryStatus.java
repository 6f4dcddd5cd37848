/*
 * Public-field status holder for one accessory; online, battery and intensity are ints,
 * temperature is a double and the rest are strings.
 */
package com.mm.android.mobilecommon.entity.arc;

public class ArcGetAccessoryStatus {
    public double ambientTemperature;
    public String sn;
    public String tamper;
    public String doorState;
    public int online;
    public String name;
    public String model;
    public String lockStatus;
    public int batteryPercent;
    public int intensity;
}
