/*
 * Binds each UPnPConfig to a row showing its name and inner port, a working or not-connected
 * label, and an enable checkbox. Row taps go to one optional listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig

/** A device's UPnP port mappings: service, inner port, whether each is on and working; a tap reports the row. */
class UPnPConfigAdapter : BaseSingleTypeAdapter<UPnPConfig, BaseViewHolder>(R.layout.item_upnp_config) {
    /**
     * Null until setItemClickListener is called; taps before that do nothing.
     */
    private var itemClickListener: ((View?, UPnPConfig?, Int) -> Unit)? = null

    fun setItemClickListener(listener: (View?, UPnPConfig?, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun buildViewHolder(view: View) = BaseViewHolder(view)

    override fun bindDataToViewHolder(holder: BaseViewHolder, item: UPnPConfig, position: Int) {
        // Name and port are joined by one space, so name "Web" with inner port 8080 shows "Web
        // 8080".
        holder.itemView.findViewById<TextView>(R.id.upnp_name).text = item.name + " " + item.innerPort
        holder.itemView.findViewById<TextView>(R.id.upnp_working).setText(if (item.working) R.string.remote_net_setting_upnp_working else R.string.device_page_not_connected)
        // The checkbox only reflects enable; no change listener is attached, so toggling it leaves
        // the item unchanged.
        holder.itemView.findViewById<CheckBox>(R.id.upnp_enable).isChecked = item.enable
        // The position passed is the one captured when this row was bound.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(it, item, position) }
    }
}
