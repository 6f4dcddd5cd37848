/*
 * Gives read-only access to one part's support flags. There are no setters, so the values are put
 * in directly by whatever builds the object from the caps JSON, and any flag left out reads false.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

/** What an alarm hub part supports, as the JSON of its accessory caps gives it. */
public class SensorCaps implements Serializable {
    private boolean supportChime;
    private boolean supportExternalSensor;
    private boolean supportExternalWifi;
    private boolean supportWifiInfo;
    private boolean supportOverTemperatureAlarm;
    private boolean supportBeepOnDelay;

    /**
     * Each getter returns its flag as it is, with nothing worked out from the others.
     */
    public boolean getSupportChime() { return supportChime; }
    public boolean getSupportExternalSensor() { return supportExternalSensor; }
    public boolean getSupportExternalWifi() { return supportExternalWifi; }
    public boolean getSupportWifiInfo() { return supportWifiInfo; }
    public boolean getSupportOverTemperatureAlarm() { return supportOverTemperatureAlarm; }
    public boolean getSupportBeepOnDelay() { return supportBeepOnDelay; }
}
