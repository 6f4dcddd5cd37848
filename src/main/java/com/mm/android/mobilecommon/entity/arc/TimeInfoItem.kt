package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

/**
 * When a hub scene runs: its time ("HH:mm") and the week days it repeats on (0 Sunday ... 6 Saturday).
 */
class TimeInfoItem(
    var time: String? = "",
    var repeatDay: ArrayList<Int>? = ArrayList()
) : Serializable {
}
