/*
 * Receives calls on the Flutter method channel "bridge_plugin" and posts each one whose name is in
 * eventNames to the default EventBus as a PluginEvent. The event's callback answers the Dart
 * caller, so the reply comes from whichever subscriber runs it. Calls with any other name get
 * notImplemented.
 */
package com.example.bridge_plugin

import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class BridgePlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    val channel = MethodChannel(
      flutterPluginBinding.flutterEngine.dartExecutor, "bridge_plugin")
    channel.setMethodCallHandler(BridgePlugin())
  }

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
    if (eventNames.contains(call.method)) {
      // A call with no arguments is posted with an empty map; arguments that are not a map fail
      // the cast below with a ClassCastException.
      val arguments = call.arguments ?: mapOf<String, Any>()
      EventBus.getDefault().post(getPluginEvent(call.method, arguments as Map<*, *>, result))
    }
    else {
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {

  }
}
