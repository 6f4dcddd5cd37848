/*
 * Callback a bottom dialog calls on a tap, with the item's index and text.
 */
package com.mm.android.mobilecommon.ext

/** A tap on a bottom dialog's item: its index and its text. */
interface BottomDialogItemClickListener {
    fun itemClick(position: Int, item: String)
}
