/*
 * Serializable room with its available accessories; the list elements are also Serializable, so
 * the whole object serializes.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class DestinationInfosItem(
    var roomName: String? = "",
    var availableAccessoryInfo: ArrayList<AvailableAccessoryInfoItem>? = ArrayList()
) : Serializable {

}
