/*
 * Binds each AlarmItem to a CommonItemView row. Smart alarm types get a switch showing their
 * enabled state; other types get a right arrow and no switch. Switch taps and row taps go to
 * callbacks that the host screen sets, together with the bound item and its position. Every row
 * except the last shows a divider.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import android.view.View
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.entity.AlarmItem
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.widget.CommonItemView

class AlarmPushAdapter : BaseSingleTypeAdapter<AlarmItem, AlarmPushAdapter.AlarmPushViewHolder>(R.layout.item_alarm_push_list) {

    /**
     * Both callbacks start as null, and taps do nothing until the host sets them.
     */
    private var itemSwitchListener: ((AlarmItem, Int) -> Unit)? = null
    private var itemClickListener: ((AlarmItem, Int) -> Unit)? = null

    override fun buildViewHolder(view: View): AlarmPushViewHolder {
        return AlarmPushViewHolder(view)
    }

    /**
     * A null item leaves the recycled view exactly as its previous binding left it.
     */
    override fun bindDataToViewHolder(holder: AlarmPushViewHolder?, t: AlarmItem?, position: Int) {
        if (t == null) return
        holder?.let {
            it.commonItemView?.showTitle(t.title)
            if(AlarmTypeHelper.getInstance().isSmartAlarmType(t.typeCode)){
                it.commonItemView?.showRightArrow(false)
                it.commonItemView?.showSwitch(true, t.isEnable)
            }else{
                it.commonItemView?.showRightArrow(true)
                it.commonItemView?.showSwitch(false)
            }
            // Leaves out the divider under the final row; with 3 items, only position 2 hides it.
            if (position == dataSize - 1) {
                it.commonItemView?.showDivider(false)
            } else {
                it.commonItemView?.showDivider(true)
            }
            // Listeners are set again on every bind, so a recycled view reports the item and
            // position it currently shows.
            it.commonItemView?.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener{
                override fun onSwitchClick(isOpen: Boolean) {
                    // The new switch state is ignored here; the host reads the item's own enabled
                    // flag and decides what to change.
                    itemSwitchListener?.invoke(t, position)
                }
            })
            it.commonItemView?.setOnClickListener {
                itemClickListener?.invoke(t, position)
            }
        }
    }

    fun setItemClickListener(itemClick: (item: AlarmItem, position: Int) -> Unit) {
        this.itemClickListener = itemClick
    }

    fun setItemSwitchListener(itemSwitchClick: (item: AlarmItem, position: Int) -> Unit) {
        this.itemSwitchListener = itemSwitchClick
    }

    class AlarmPushViewHolder(itemView: View): BaseViewHolder(itemView) {
        val commonItemView = itemView.findViewById<CommonItemView>(R.id.alarm_push_item_view)
    }
}
