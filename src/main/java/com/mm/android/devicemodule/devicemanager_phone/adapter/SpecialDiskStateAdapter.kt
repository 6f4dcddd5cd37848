package com.mm.android.devicemodule.devicemanager_phone.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage
import java.util.Locale

/** A device's storages: name, state, use of the total (GB) and a format button each. */
class SpecialDiskStateAdapter(context: Context, layout: Int) : BaseSingleTypeAdapter<SolarIPCStorage, BaseViewHolder>(layout) {
    private var formatListener: ((SolarIPCStorage) -> Unit)? = null

    fun setOnFormatClickListener(listener: (SolarIPCStorage) -> Unit) {
        formatListener = listener
    }

    override fun buildViewHolder(view: View) = BaseViewHolder(view)

    override fun bindDataToViewHolder(holder: BaseViewHolder, item: SolarIPCStorage, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.disk_name).text = item.name
        holder.itemView.findViewById<TextView>(R.id.disk_state).text = item.status
        holder.itemView.findViewById<TextView>(R.id.disk_capacity).text =
            String.format(Locale.US, "%.1f / %.1f GB", item.usedBytes / 1e9, item.totalBytes / 1e9)
        holder.itemView.findViewById<View>(R.id.disk_format).setOnClickListener { formatListener?.invoke(item) }
    }
}
