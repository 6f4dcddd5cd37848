/*
 * Plain holder of accessory name, channel, model and availability; not Serializable, unlike
 * AvailableAccessoryInfoItem, which has the same fields.
 */
package com.mm.android.mobilecommon.entity.arc

class AccessoryInfo (
    var accessoryName : String? = "",
    var accessoryChannel : Int? = 0,
    var model : String? = "",
    var available : Int? = 0,
){}
