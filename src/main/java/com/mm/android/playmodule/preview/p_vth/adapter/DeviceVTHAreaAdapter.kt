/*
 * Binds a list of VTOInfo rows into item views and turns four tap targets per row into callbacks.
 * The adapter inflates the layout id it was built with for view type 0. Each bind sets the name
 * and talk icon and attaches click handlers. Each handler looks up the row data by its bound
 * position and passes it to one OnItemActionListener, which can be set or replaced at any time.
 */
package com.mm.android.playmodule.preview.p_vth.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.IdResources
import app.res.PlaybackIcons
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.entity.device.VTOInfo

/**
 * Data lives in the base adapter's datas list; getData(position) is used to read it back on click.
 */
class DeviceVTHAreaAdapter(layoutId: Int) : BaseSingleTypeAdapter<VTOInfo, DeviceVTHAreaAdapter.DeviceVTHAreaViewHolder>(layoutId) {

    /**
     * There is a single optional listener; while it is null, every tap is silently ignored.
     */
    private var listener: OnItemActionListener? = null

    fun setListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    /**
     * Each call rebinds all views of a recycled holder, so text, icon and click handlers never
     * carry over from an earlier row. If holder is null, nothing is bound.
     */
    override fun bindDataToViewHolder(holder: DeviceVTHAreaViewHolder?, deviceInfo: VTOInfo?, position: Int) {
        // When deviceInfo or its inner deviceInfo is null, the name text is set to null and the
        // view shows it empty.
        holder?.nameView?.text = deviceInfo?.deviceInfo?.name
        // Each lambda captures the position from this bind. The listener is read only when the
        // view is tapped, so one set after binding still gets the event.
        holder?.previewView?.setOnClickListener { dispatchPreview(this, position, it) }
        // The icon is read from datas[position] rather than from the deviceInfo parameter. If
        // isHangUp is true, the hang-up icon is shown; otherwise the connect icon is shown.
        holder?.talkView?.setImageResource(if (datas[position].isHangUp) PlaybackIcons.vto_extension_talk_hangup_n else PlaybackIcons.vto_extension_talk_connect_n)
        holder?.talkView?.setOnClickListener { dispatchTalk(this, position, it) }
        holder?.unlockView?.setOnClickListener { dispatchUnlock(this, position, it) }
        holder?.moreView?.setOnClickListener { dispatchMore(this, position, it) }
    }

    /**
     * Only view type 0 is inflated here; any other type is left to the base class.
     */
    override fun createViewTypeHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            when (viewType) {
                0 -> {
                    // Passing parent with attachToRoot false lets the inflater apply the parent's
                    // layout params without adding the view. The adapter framework attaches it
                    // later.
                    LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false).run {
                        buildViewHolder(this)
                    }
                }
                else -> super.createViewTypeHolder(parent, viewType)
            }

    /**
     * All five child views are looked up once, when the holder is built, not again on each bind.
     */
    override fun buildViewHolder(itemView: View) = DeviceVTHAreaViewHolder(itemView)

    /**
     * The four dispatch methods share one pattern: they pass the bound position and
     * getData(position) to the matching listener method. The view argument is not used.
     */
    private fun dispatchPreview(adapter: DeviceVTHAreaAdapter, position: Int, view: View) {
        adapter.listener?.onPreviewClick(position, adapter.getData(position))
    }

    private fun dispatchTalk(adapter: DeviceVTHAreaAdapter, position: Int, view: View) {
        adapter.listener?.onTalkClick(position, adapter.getData(position))
    }

    private fun dispatchUnlock(adapter: DeviceVTHAreaAdapter, position: Int, view: View) {
        adapter.listener?.onUnlockClick(position, adapter.getData(position))
    }

    private fun dispatchMore(adapter: DeviceVTHAreaAdapter, position: Int, view: View) {
        adapter.listener?.onMoreClick(position, adapter.getData(position))
    }

    /**
     * findViewById gives non-null types here, so the item layout must contain all five ids, or
     * building the holder fails.
     */
    class DeviceVTHAreaViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(IdResources.tv_area_id)
        val previewView: ImageView = itemView.findViewById(IdResources.vto_live_preview_iv)
        val talkView: ImageView = itemView.findViewById(IdResources.vto_talk_connect_iv)
        val unlockView: ImageView = itemView.findViewById(IdResources.vto_unlock_iv)
        val moreView: ImageView = itemView.findViewById(IdResources.item_vto_device_more)
    }

    /**
     * There is one method per tap target. info is nullable because it comes from getData.
     */
    interface OnItemActionListener {
        fun onPreviewClick(position: Int, info: VTOInfo?)
        fun onTalkClick(position: Int, info: VTOInfo?)
        fun onUnlockClick(position: Int, info: VTOInfo?)
        fun onMoreClick(position: Int, info: VTOInfo?)
    }
}
