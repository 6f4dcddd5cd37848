/*
 * Serializable alarm type with an availability flag that defaults to 1, not 0 as in the other
 * entries.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class AlarmInfosItem (
    var alarmType: String? = "",
    var available: Int? = 1
): Serializable{}
