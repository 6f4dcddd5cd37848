package com.mm.android.phone.kotlin.model

/**
 * Holds an integer type and a path, both fixed at construction and read-only afterwards.
 */
class PathEntry constructor(
        private val type: Int,
        private val path: String) {

    fun getPath()=path

    fun getType()=type
}
