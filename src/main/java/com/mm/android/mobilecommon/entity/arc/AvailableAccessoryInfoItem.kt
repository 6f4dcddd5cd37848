/*
 * Serializable accessory entry with the same four fields as AccessoryInfo, used as the list
 * element of DestinationInfosItem.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class AvailableAccessoryInfoItem(
    var accessoryName : String? = "",
    var accessoryChannel : Int? = 0,
    var model : String? = "",
    var available : Int? = 0,
): Serializable{
}
