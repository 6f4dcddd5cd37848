/*
 * Declares three callbacks with no return values, so the header only reacts to the layout and
 * never reports anything back to it.
 */
package com.talberel.huadesign.refresh

/** The header a pull-to-refresh layout shows: how far it is pulled, and the refresh running. */
interface RefreshHeader {
    /** How far the header is pulled, 0 to 1. */
    fun setProgress(percent: Float)

    fun start()

    fun stop()
}
