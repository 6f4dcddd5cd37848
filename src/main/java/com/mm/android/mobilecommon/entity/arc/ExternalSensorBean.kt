/*
 * Serializable set of external-sensor port settings with non-empty defaults, such as a 5-minute
 * period, 5 alarms per period and input type Sensor, plus linkage, index and tamper data.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class ExternalSensorBean : Serializable{

    var externalSensorEnable : Boolean? = false  // 外部传感器扩展端口使能开关
    var externalSensorInputType : String? = "Sensor"  // 输入端口的类型 Sensor：传感器，Door：门磁
    var externalSensorStatus : Int? = 0  // 外接传感器状态
    var externalSensorType : String? = "NO"  // 外部传感器扩展端口的实际电平信号类型  NO：常开型，NC：常闭型
    var externalSensorPeriod : Int? = 5  // 告警持续时间，单位：分钟
    var externalSensorTimes : Int? = 5  // 告警发生频率：单位次/周期
    var externalSensorSensitivity : Int? = 100  // 检测灵敏度
    var externalSensorFullDayAlarm : Boolean? = false  // 是否全天撤防
    /**
     * Non-null, unlike the other fields; defaults to the single element -1.
     */
    var externalSensorSirenLinkage : List<Int>  = listOf(-1)  // 告警输出联动通道（防区只支持联动一个排序通道，配件支持联动多个排序通道
    var indexInfoIndex : Int? = 0  // 外部传感器扩展端口对应ipc的index
    var indexInfoType : String? = "Device"  // Device：设备类型
    var alarmType : String? = "Intrusion"  // 告警类型  {Intrusion，入侵}
    var tamperInfo = TamperInfo()
}
