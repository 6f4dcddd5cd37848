package com.example.bridge_plugin

import com.example.bridge_plugin.event.PluginEvent

/**
 * Carries go_TelriLor calls; doOnResult sends the reply back to Flutter.
 */
class TelriLorEvent(param: Map<*,*>, doOnResult: (Map<String,Any>) -> Unit) : PluginEvent("go_TelriLor",param, doOnResult) {
}
