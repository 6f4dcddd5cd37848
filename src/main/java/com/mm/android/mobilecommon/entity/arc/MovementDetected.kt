/*
 * Serializable movement-detection switch and linkage list, both non-null, defaulting to off and to
 * the single element -1.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class MovementDetected : Serializable{

    var enable : Boolean = false  // 异动检测开关
    var sirenLinkage : List<Int> = listOf(-1) // 联动推送列表
}
