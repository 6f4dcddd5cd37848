/*
 * Serializable room holding its accessory alarm records, which nest AccessoryAlarmItem and
 * AlarmInfosItem entries.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class DetectorInfosItem(
    var roomName : String? = "",
    var accessoryAlarm: ArrayList<AccessoryAlarmItem>? = ArrayList()
) : Serializable {

}
