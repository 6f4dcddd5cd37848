/*
 * Binds CommonSpinnerItem rows into item_seneor_setting_list views, showing the title and showing
 * the choice icon only for checked items. The holder finds both views once when it is created. Row
 * clicks go to a single listener that the host registers through setItemClickListener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

class SensorSettingAdapter : BaseSingleTypeAdapter<CommonSpinnerItem, SensorSettingAdapter.SensorSettingViewHolder>(R.layout.item_seneor_setting_list) {
    class SensorSettingViewHolder(itemView: View?): BaseViewHolder(itemView) {
        private var itemTitleView: TextView? = null

        fun getSelectIcon(): ImageView? {
            return selectIcon
        }

        private var selectIcon: ImageView? = null

        init {
            itemTitleView = itemView?.findViewById(R.id.item_name_tv)
            selectIcon = itemView?.findViewById(R.id.item_select_iv)
        }

        fun getItemTitleTV(): TextView? {
            return itemTitleView
        }
    }

    /**
     * Holds at most one callback, so a later registration replaces the earlier one. Taps made
     * before any registration do nothing.
     */
    private var itemClickListener: ((CommonSpinnerItem, Int) -> Unit)? = null

    override fun bindDataToViewHolder(holder: SensorSettingViewHolder?, item: CommonSpinnerItem?, i: Int) {
        // A null holder or item leaves the row showing whatever was bound to it before.
        if(holder == null) return
        if(item == null) return

        holder.getItemTitleTV()?.text = item.title

        if(item.isChecked) {
            holder.getSelectIcon()?.visibility = View.VISIBLE
            holder.getSelectIcon()?.setBackgroundResource(R.drawable.common_list_choice_n)
        } else {
            // GONE rather than INVISIBLE, so unchecked rows keep no space for the icon.
            holder.getSelectIcon()?.visibility = View.GONE
        }


        // The click handler is set again on every bind, so it always reports the item and index
        // from the latest bind.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item, i)
        }

    }

    override fun buildViewHolder(view: View?): SensorSettingViewHolder {
        return SensorSettingViewHolder(view);
    }

    fun setItemClickListener(itemClick: (CommonSpinnerItem, Int) -> Unit) {
        itemClickListener = itemClick
    }
}
