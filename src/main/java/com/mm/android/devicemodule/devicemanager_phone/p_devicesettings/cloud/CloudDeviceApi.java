/*
 * Declares what an MTU check needs from the device side: a probe of a domain that yields an int,
 * and a login to a Device. It also declares calls keyed by a long handle that read the device's
 * network configuration and send an MTU entity back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;

/** The phone's and the device's network MTU: a probe of the path to a domain, and the device's own over its SDK login. */
public interface CloudDeviceApi {
    int testDomainMtu(String domainName);

    LoginHandle getLoginHandle2(Device device);

    boolean sendTransmitInfo(long handle, DeviceMtuEntity entity);

    /** The device's network configuration (JSON), or null. */
    String queryDeviceNetInfo(long handle);
}
