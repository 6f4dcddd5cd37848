package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

/** An alarm hub's mobile network: its SIM cards. */
public class ArcSIMNetWorkBean implements Serializable {
    /** One SIM card slot of the hub. */
    public static class ArcSIMBean implements Serializable {
    }
}
