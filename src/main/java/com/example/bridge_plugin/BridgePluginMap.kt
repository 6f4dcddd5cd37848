/*
 * Maps method names to PluginEvent objects; eventNames decides which calls BridgePlugin forwards,
 * and every callback passes its map to result.success.
 */
package com.example.bridge_plugin

import com.example.bridge_plugin.event.PluginEvent
import io.flutter.plugin.common.MethodChannel

val eventNames = listOf(
  "go_ExitApp",
  "go_TelriLor",  //报警盒
  "test_sync"
)

fun getPluginEvent(eventName: String, param: Map<*, *>, result: MethodChannel.Result): PluginEvent {

  return when (eventName) {

    "test_sync" -> TestSyncEvent(param) { r -> result.success(r) }

    "go_ExitApp" -> ExitAppEvent(param) { r -> result.success(r) }

    "go_TelriLor" -> TelriLorEvent(param) { r -> result.success(r) }

    else -> PluginEvent(eventName, param) { r -> result.success(r) }

  }
}
