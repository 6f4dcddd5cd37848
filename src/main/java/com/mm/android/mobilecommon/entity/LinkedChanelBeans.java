/*
 * Public fields are named the way the recorder names them.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/** A recorder's channel and the camera linked to it (as the recorder names them). */
public class LinkedChanelBeans implements Serializable {
    public int UniqueChannel;
    /**
     * Created together with the bean, so DeviceInfo.Enable can be read straight away and reads
     * false until set.
     */
    public LinkedDevice DeviceInfo = new LinkedDevice();

    /** The camera: whether it is linked, powered over the recorder's cable (PoE), its name and address. */
    public static class LinkedDevice implements Serializable {
        public boolean Enable;
        public boolean PoE;
        public String Name;
        public String Address;
    }
}
