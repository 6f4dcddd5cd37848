/*
 * RecyclerView adapter for the bottom sheet rows that writes each string into the row's title
 * view.
 */
package com.mm.android.mobilecommon.ext

import android.view.View
import android.widget.TextView
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

class BottomDialogItemAdapter : BaseSingleTypeAdapter<String, BottomDialogItemAdapter.BottomDialogItemViewHolder>(com.mm.android.mobilecommon.R.layout.common_bottom_list_item) {
    override fun bindDataToViewHolder(holder: BottomDialogItemViewHolder?, t: String?, position: Int) {
        // Kotlin's toString on a null item gives the text "null", and a null holder or a missing
        // view leaves the row unchanged.
        holder?.itemTitleTV?.text = t.toString()
    }

    override fun buildViewHolder(itemView: View?): BottomDialogItemViewHolder {
        return BottomDialogItemViewHolder(itemView)
    }

    class BottomDialogItemViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        /**
         * The view is looked up once per holder, so each later bind reuses it.
         */
        var itemTitleTV = itemView?.findViewById<TextView>(R.id.tv_item_title)
    }
}
