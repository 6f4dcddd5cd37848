package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

/**
 * One step of a hub scene: what triggers it and the action it takes.
 */
class OperationItem(
    var action: Int? = 0,
    var trigger: Int? = 0
) : Serializable {
}
