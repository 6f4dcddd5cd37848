/*
 * Serializable accessory record whose alarmInfos list holds AlarmInfosItem entries, which are also
 * Serializable, so the whole tree serializes.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class AccessoryAlarmItem (
    var accessoryName : String? = "",
    var accessoryChannel : Int? = 0,
    var model : String? = "",
    var alarmInfos: ArrayList<AlarmInfosItem>? = ArrayList(),
): Serializable{}
