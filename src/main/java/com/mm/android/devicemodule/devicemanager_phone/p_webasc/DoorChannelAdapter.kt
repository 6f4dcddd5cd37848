/*
 * Binds access controller doors to list rows. A tap on a row's open button becomes an OPEN_DOOR
 * VKEvent on the default EventBus, carrying the door's channelId.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import org.greenrobot.eventbus.EventBus

/** The doors of an access controller; a door's open button posts a VKEvent with its index. */
class DoorChannelAdapter(private val context: Context, private var doors: List<AscDoorChannel>) : BaseAdapter() {
    /**
     * Only swaps the list; rows change when the list view next calls getView, such as after
     * notifyDataSetChanged.
     */
    fun setData(doors: List<AscDoorChannel>) {
        this.doors = doors
    }

    override fun getCount(): Int = doors.size

    override fun getItem(position: Int): AscDoorChannel = doors[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_asc_door_channel, parent, false)
        val door = doors[position]
        view.findViewById<TextView>(R.id.asc_door_name).text = door.name
        // The listener is set on every bind, so a recycled row posts the door it now shows, not
        // the one it held before.
        view.findViewById<View>(R.id.asc_door_open).setOnClickListener {
            EventBus.getDefault().post(VKEvent(VKEvent.OPEN_DOOR, door.channelId))
        }
        return view
    }
}
