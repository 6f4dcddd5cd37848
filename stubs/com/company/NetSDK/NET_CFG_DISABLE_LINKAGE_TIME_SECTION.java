/* Stand-in for the device SDK's type of this name: the linkage contracts name it in their signatures. */
package com.company.NetSDK;

/** A device's time sections in which its alarm linkage is off. */
public class NET_CFG_DISABLE_LINKAGE_TIME_SECTION {
}
