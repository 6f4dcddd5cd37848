/*
 * Lists schedule time entries: each row shows the entry's time text in its title view and reports
 * a long press, by position, to the listener registered with setOnItemLongClickListener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.view.View
import android.widget.TextView

import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

import com.mm.android.devicemodule.R

class ScheduleTimeAdapter : BaseSingleTypeAdapter<DetectWeekTimeBean?, ScheduleTimeAdapter.ScheduleTimeViewHolder?>(R.layout.item_shcedule_time_list) {

    /**
     * This field is read when the press happens, so a listener set after rows are bound still
     * takes effect; null means presses do nothing.
     */
    private var onItemLongClickListener: ((position: Int) -> Unit)? = null

    override fun bindDataToViewHolder(holder: ScheduleTimeViewHolder?, data: DetectWeekTimeBean?, p: Int) {
        holder?.getTitleView()?.setText(data?.time)

        holder?.itemView?.setOnLongClickListener {
            // p is the position captured when the row was bound.
            onItemLongClickListener?.invoke(p)
            // The press is consumed even when no listener is set.
            return@setOnLongClickListener true
        }
    }

    override fun buildViewHolder(view: View): ScheduleTimeViewHolder {
        return ScheduleTimeViewHolder(view)
    }

    open class ScheduleTimeViewHolder(view: View) : BaseViewHolder(view) {

        private var mTitleView: TextView = view.findViewById(R.id.tv_title)

        fun getTitleView(): TextView {
            return mTitleView
        }
    }

    fun setOnItemLongClickListener(longClick: ((position: Int) -> Unit)?) {
        onItemLongClickListener = longClick
    }
}
