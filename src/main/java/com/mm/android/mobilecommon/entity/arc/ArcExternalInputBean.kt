/*
 * Data class holding a subset of ExternalSensorBean's fields, so equals, hashCode and copy cover
 * all seven properties; not Serializable, and its defaults are zeros or empty strings rather than
 * ExternalSensorBean's values.
 */
package com.mm.android.mobilecommon.entity.arc

data class ArcExternalInputBean (
    var alarmType : String? = "",
    var externalSensorEnable : Boolean? = false,
    var externalSensorInputType : String? = "", //  输入端口的类型。 Sensor：传感器，Door：门磁
    var externalSensorType : String? = "", //  外部传感器扩展端口的实际电平信号类型。当“ExternalSensorInputType”为“Sensor”时有效。 NO：常开型， NC：常闭型
    var externalSensorPeriod : Int? = 0, //  告警持续时间，单位：分钟
    var externalSensorTimes : Int? = 0, //  告警发生频率：单位次/周期
    var externalSensorSensitivity : Int? = 0 //  检测灵敏度：0-300毫秒，1-700毫秒，2-1.5秒，3-2.5秒
){}
