/*
 * Carries go_ExitApp calls; doOnResult sends the reply back to Flutter.
 */
package com.example.bridge_plugin

import com.example.bridge_plugin.event.PluginEvent

class ExitAppEvent(param: Map<*,*>, doOnResult: (Map<String,Any>) -> Unit) : PluginEvent("go_ExitApp",param, doOnResult) {
}
