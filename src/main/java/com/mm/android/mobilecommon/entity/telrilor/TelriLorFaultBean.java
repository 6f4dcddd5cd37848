/*
 * Holds six fault switches as final fields fixed by the constructor, each read back through its
 * own getter; nothing can change them later, so a new setting needs a new object.
 */
package com.mm.android.mobilecommon.entity.telrilor;

/** Which faults an alarm hub detects and reports. */
public class TelriLorFaultBean {
    private final boolean powerFaultEnable;
    private final boolean chassisIntrusionEnable;
    private final boolean p2pOfflineEnable;
    private final boolean wifiFaultEnable;
    private final boolean mobileNetFaultEnable;
    private final boolean rfJamming;

    /**
     * All six parameters are booleans, so a swapped argument compiles unnoticed; pass them in the
     * declared order: power, chassis intrusion, P2P offline, Wi-Fi, mobile network, RF jamming.
     */
    public TelriLorFaultBean(boolean powerFaultEnable, boolean chassisIntrusionEnable, boolean p2pOfflineEnable,
                             boolean wifiFaultEnable, boolean mobileNetFaultEnable, boolean rfJamming) {
        this.powerFaultEnable = powerFaultEnable;
        this.chassisIntrusionEnable = chassisIntrusionEnable;
        this.p2pOfflineEnable = p2pOfflineEnable;
        this.wifiFaultEnable = wifiFaultEnable;
        this.mobileNetFaultEnable = mobileNetFaultEnable;
        this.rfJamming = rfJamming;
    }

    public boolean getPowerFaultEnable() { return powerFaultEnable; }
    public boolean getChassisIntrusionEnable() { return chassisIntrusionEnable; }
    public boolean getP2pOfflineEnable() { return p2pOfflineEnable; }
    public boolean getWifiFaultEnable() { return wifiFaultEnable; }
    public boolean getMobileNetFaultEnable() { return mobileNetFaultEnable; }
    public boolean getRFJamming() { return rfJamming; }
}
