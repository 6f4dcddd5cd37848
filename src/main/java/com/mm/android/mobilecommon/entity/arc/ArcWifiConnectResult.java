/*
 * Holds the outcome of a Wi‑Fi connect attempt in public fields: a state, an error code and signal
 * strength as text and as a level.
 */
package com.mm.android.mobilecommon.entity.arc;

public class ArcWifiConnectResult {
    public int state;
    public String errorCode;
    public String signalStrength;
    public int signalStrengthLevel;
}
