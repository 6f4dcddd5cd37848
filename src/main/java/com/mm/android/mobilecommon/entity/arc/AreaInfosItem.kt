/*
 * Serializable room entry with name, index and availability flag, all nullable with zero or empty
 * defaults.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class AreaInfosItem(
    var roomName: String? = "",
    var index: Int? = 0,
    var available: Int? = 0
) : Serializable {
}
