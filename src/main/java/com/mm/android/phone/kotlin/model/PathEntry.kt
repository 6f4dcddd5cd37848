package com.mm.android.phone.kotlin.model

/**
 * Holds an integer type and a path, both fixed at construction and read-only afterwards.
 * The path is null for the marker entries that only carry a type.
 */
class PathEntry constructor(
        private val type: Int,
        val path: String?) {

    fun getType()=type
}
