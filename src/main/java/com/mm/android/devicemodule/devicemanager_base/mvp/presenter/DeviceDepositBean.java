/*
 * Holds one device's serial number; it is Serializable, so it can go into a Bundle.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import java.io.Serializable;

/** The device a deposit view asks about, by serial number. */
public class DeviceDepositBean implements Serializable {
    public String deviceSn;
}
