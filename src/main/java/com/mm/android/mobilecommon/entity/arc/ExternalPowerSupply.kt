/*
 * Serializable holder of the power supply mode, which defaults to 1.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class ExternalPowerSupply : Serializable{
    var supplyMode : Int? = 1  // 用于设置外接电供电模式的显示格式 0：Battery，1：external_power，2：unknown
}
