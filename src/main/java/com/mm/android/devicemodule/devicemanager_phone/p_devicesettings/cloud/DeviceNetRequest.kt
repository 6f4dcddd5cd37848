/*
 * Builds UTF-8 JSON request bodies: a configManager.getConfig query for the Network configuration,
 * and a configManager.setConfig that writes the table read earlier back to the device.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import org.json.JSONObject

/** The device's web requests (JSON) for its "Network" configuration. */
object DeviceNetRequest {
    fun buildNetInfoQuery(): ByteArray =
        JSONObject().put("method", "configManager.getConfig").put("params", JSONObject().put("name", "Network"))
            .toString().toByteArray()

    /** The configuration read, with the default interface's MTU replaced by the entity's. */
    fun buildMtuConfig(entity: DeviceMtuEntity): ByteArray {
        // Each !! throws NullPointerException when json, params, table, defaultInterface or
        // mtuInfo is missing. getJSONObject throws JSONException for an absent key, including an
        // interface name not found in the table.
        val table = JSONObject(entity.json!!).getJSONObject("params").getJSONObject("table")
        val table1 = entity.params!!.table!!
        // The whole table read earlier is sent back and only the default interface's MTU key
        // changes. For example, an mtu of 1400 lands there while everything else stays as read.
        table.getJSONObject(table1.defaultInterface!!).put("MTU", table1.mtuInfo!!.mtu)
        return JSONObject().put("method", "configManager.setConfig")
            .put("params", JSONObject().put("name", "Network").put("table", table)).toString().toByteArray()
    }
}
