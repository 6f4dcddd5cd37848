/*
 * Carries only the bindStatus string, which is null until setBindStatus is called. Compare it with
 * the name() of a DeviceAddInfo.BindStatus constant.
 */
package com.mm.android.mobilecommon.entity.deviceadd;

import java.io.Serializable;

/** The cloud's answer to a device bind: the device's bind status before the call (DeviceAddInfo.BindStatus name). */
public class DeviceBindResult implements Serializable {
    private String bindStatus;

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }
}
