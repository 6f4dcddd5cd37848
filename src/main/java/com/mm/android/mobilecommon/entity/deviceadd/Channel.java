/*
 * Holds one channel's id, name, ability string and online flag as public mutable fields.
 * channelOnline reads false until it is set.
 */
package com.mm.android.mobilecommon.entity.deviceadd;

import java.io.Serializable;

/** One channel of a device being added, as the cloud reports it. */
public class Channel implements Serializable {
    public int channelId;
    public String channelName;
    public String ability;
    public boolean channelOnline;
}
