/*
 * Describes what an alarm hub and its parts support, as read from the hub's caps JSON. The class
 * has getters only, so its values are put in directly by whatever builds it. The primitive flags
 * read false when the JSON leaves them out. Only supDisarmLinkageAlarmBellEnable and
 * supFaultDetectionItems have starting values. Every other object field, the two nested structs
 * included, stays null when missing.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * An alarm hub's capabilities, as the cloud hands them in the device's caps (JSON): what the hub
 * and its parts support. A capability the JSON leaves out reads false (no fault items).
 */
public class DeviceCaps implements Serializable {
    private boolean supTriggerAlarm;
    private boolean supIndexInfo;
    private boolean supCard;
    private boolean supDisableLed;
    private boolean supDisableSensor;
    private boolean supSIARetransmissionDeadline;
    /**
     * Boxed and starting at false, unlike the primitive flags above; the getter returns the
     * Boolean itself, so unboxing it throws if it has been set to null.
     */
    private Boolean supDisarmLinkageAlarmBellEnable = false;
    /**
     * Starts as an empty list rather than null, so a hub with no fault items can be looped over
     * without a null check, as long as nothing replaces the list with null.
     */
    private List<String> supFaultDetectionItems = new java.util.ArrayList<>();
    /**
     * Both structs stay null until filled, so read UserNumber or the SIA flags only after a null
     * check.
     */
    private SupAlarmUserManagerFeaturesStruct supAlarmUserManagerFeatures;
    private SupSIAFeaturesStruct supSIAFeatures;
    /** The hub's function version: 2 and lower pair detectors straight away, later ones by area. */
    private int functionVerison;
    /** The detector models ("ARD323-W2", ...) the hub takes. */
    private List<String> supSensorType;

    public boolean getSupTriggerAlarm() { return supTriggerAlarm; }
    public boolean getSupIndexInfo() { return supIndexInfo; }
    public boolean getSupCard() { return supCard; }
    public boolean getSupDisableSensor() { return supDisableSensor; }
    public boolean getSupSIARetransmissionDeadline() { return supSIARetransmissionDeadline; }
    public Boolean getSupDisarmLinkageAlarmBellEnable() { return supDisarmLinkageAlarmBellEnable; }
    public List<String> getSupFaultDetectionItems() { return supFaultDetectionItems; }
    public SupAlarmUserManagerFeaturesStruct getSupAlarmUserManagerFeatures() { return supAlarmUserManagerFeatures; }
    public SupSIAFeaturesStruct getSupSIAFeatures() { return supSIAFeatures; }
    public int getFunctionVerison() { return functionVerison; }
    /**
     * Returns null, not an empty list, when the field was never filled, unlike
     * getSupFaultDetectionItems.
     */
    public List<String> getSupSensorType() { return supSensorType; }

    /** The user list shows each user's number when UserNumber is set. */
    public static class SupAlarmUserManagerFeaturesStruct implements Serializable {
        public boolean UserNumber;
    }

    /** The SIA settings rows the hub offers, and its protocol types. */
    public static class SupSIAFeaturesStruct implements Serializable {
        public boolean EventVerification;
        public boolean ManualTest;
        public boolean PeriodicTest;
        /**
         * Null when the caps give no protocol types, while the boolean rows above simply read
         * false.
         */
        public List<String> ProtocolType;
    }

    public boolean getSupDisableLed() {
        return supDisableLed;
    }
}
