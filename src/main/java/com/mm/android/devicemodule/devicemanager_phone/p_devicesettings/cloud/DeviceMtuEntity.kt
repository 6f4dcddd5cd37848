/*
 * Holds the raw configuration text in json and a parsed view of it in params.
 * DeviceNetRequest.buildMtuConfig edits the raw text using the interface name and MTU taken from
 * params.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

/**
 * A device's network configuration as read (json) and the MTU of its default interface:
 * params.table.defaultInterface and params.table.mtuInfo.mtu.
 */
class DeviceMtuEntity {
    var json: String? = null
    var params: Params? = null

    class Params {
        var table: Table? = null

        class Table {
            var defaultInterface: String? = null
            var mtuInfo: MtuInfo? = null

            class MtuInfo {
                var mtu: Int = 0
            }
        }
    }
}
