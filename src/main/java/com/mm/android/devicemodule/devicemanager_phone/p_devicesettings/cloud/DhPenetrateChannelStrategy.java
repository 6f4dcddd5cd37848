package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

/** A recorder of one's own reached through the cloud's penetration: its channels as an XVR's. */
public class DhPenetrateChannelStrategy extends XvrChannelStrategy {
}
