/*
 * Open event base class storing a parameter map and result callback.
 */
package com.example.bridge_plugin.event

/**
 * Omitting doOnResult makes the callback an empty lambda.
 */
open class PluginEvent(
    key: String,
    private val param: Map<*, *>,
    private val doOnResult: (Map<String, Any>) -> Unit = {}
)
