/*
 * Shows a list of bluetooth cards in a RecyclerView and offers per-card actions. The item at
 * position 0 is drawn as the card in use, and every other item gets the plain style. Tapping the
 * register-code text posts an EventBus event that carries the card. Tapping the more icon opens a
 * popup menu: set top and delete go to the presenter, and rename opens a dialog fragment. While
 * the popup is shown the activity window is dimmed, and it is undimmed from the popup's dismiss
 * listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.UIUtils

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

/**
 * cardInfos can be swapped out by updateData, and the popup handlers look items up by the position
 * captured at bind time in whatever list is current.
 */
class BlueCardAdapter(private val activity: Activity, private var cardInfos: LinkedList<BlueCardInfo>, private val presenter: BlueCardHomePresenterApi) : RecyclerView.Adapter<BlueCardViewHolder>() {

    /**
     * Returns the view's top-left corner as [x, y] in window coordinates.
     */
    private fun getViewLocation(targetView: View): IntArray {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        return location
    }

    // True when the space below the anchor is too small for the popup content
    private fun shouldShowAbove(container: View, content: View): Boolean {
        val location = getViewLocation(container)
        val containerHeight: Int = container.height
        val screenHeight = DisplayUtil.getScreenHeight(activity)

        // Measuring with 0, 0 (UNSPECIFIED in both directions) gives the not-yet-shown content its
        // natural size, and showPopupMenu later reads the measuredHeight set here.
        content.measure(0, 0)
        val contentHeight: Int = content.measuredHeight
        // Example: screen height 2000, anchor top 1800, anchor height 60, remaining 140; content
        // 300 high gives true, so the popup goes above.
        val heightRemain = screenHeight - location[1] - containerHeight
        return heightRemain < contentHeight
    }

    private fun postRegisterEvent(itemData: BlueCardInfo, view: View) {
        val extra = Bundle()
        extra.putParcelable("blueCardInfo", itemData)
        // The card travels in the bundle under the key "blueCardInfo", together with the
        // register-code event constant.
        val event = DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_CLICK_REGISTER_CODE, extra)
        EventBus.getDefault().post(event)
    }

    override fun getItemCount(): Int {
        return this.cardInfos.size
    }

    /**
     * Replaces the whole list reference and rebinds every item, with no per-item diff.
     */
    fun updateData(data: LinkedList<BlueCardInfo>) {
        cardInfos = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BlueCardViewHolder, position: Int) {
        // Only the first item gets the dark background, the in-use label and the in-use icon. The
        // else branch resets each of those, so a recycled holder does not keep the top styling.
        val isTop = position == 0
        val item = cardInfos.get(position)

        if (isTop) {
            holder.itemBg.background = activity.resources.getDrawable(R.drawable.bluetooth_card_bg_dark)
            holder.nameText.setTextColor(activity.resources.getColor(R.color.color_common_button_text))
            holder.isUseText.visibility = View.VISIBLE
            holder.registerCodeText.setTextColor(activity.resources.getColor(R.color.color_common_button_text))
            holder.idText.setTextColor(activity.resources.getColor(R.color.color_common_button_text))
            holder.iconImage.setImageResource(R.drawable.common_blue_card_in_use)
        } else {
            holder.itemBg.background = activity.resources.getDrawable(R.drawable.bluetooth_card_bg_bright)
            holder.nameText.setTextColor(activity.resources.getColor(R.color.color_common_btn_message_text3_n))
            holder.isUseText.visibility = View.INVISIBLE
            holder.registerCodeText.setTextColor(activity.resources.getColor(R.color.color_common_btn_message_text3_n))
            holder.idText.setTextColor(activity.resources.getColor(R.color.color_common_progress_bar_default_bg_n))
            holder.iconImage.setImageResource(R.drawable.common_blue_card_not_use)
        }

        // Underlines the register-code link text.
        holder.registerCodeText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.registerCodeText.text = activity.resources.getString(R.string.device_module_blue_card_register_code)
        holder.nameText.text = item.cardName
        // A null cardNo leaves the id text null, and therefore empty.
        holder.idText.text = item.cardNo?.let {
            maskCardNo(it)
        }

        // Listeners are set again on each bind, so they capture this bind's item and position
        // rather than those of an earlier use of the holder.
        holder.registerCodeText.setOnClickListener { v -> postRegisterEvent(item, v) }
        holder.moreIcon.setOnClickListener { v -> onMoreClick(holder, position, v) }
    }


    private fun onMoreClick(holder: BlueCardViewHolder, position: Int, view: View?) {
        showPopupMenu(holder.moreIcon, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlueCardViewHolder {
        val v = activity.layoutInflater.inflate(R.layout.device_module_device_blue_card_info_item, parent, false);
        return BlueCardViewHolder(v)
    }


    private fun onSetTopClick(popupWindow: PopupWindow, position: Int, view: View?) {
        popupWindow.dismiss()
        // The popup is dismissed first, which restores the window alpha, and then the presenter
        // gets the card at the position captured when the menu opened.
        presenter.setDefaultCard(cardInfos.get(position))
    }

    private fun onDeleteClick(popupWindow: PopupWindow, position: Int, view: View?) {
        popupWindow.dismiss()
        presenter.deleteBlueCard(cardInfos.get(position))
    }

    private fun onRenameClick(popupWindow: PopupWindow, position: Int, view: View?) {
        popupWindow.dismiss()
        val dialogFragment = BlueCardModifyNameDialogFragment<BlueCardNamePresenter>()
        val bundle = Bundle()
        // The rename dialog reads the card under the key "BlueCardInfo". The cast below requires
        // the activity to be a FragmentActivity.
        bundle.putParcelable("BlueCardInfo", cardInfos.get(position))
        dialogFragment.arguments = bundle
        dialogFragment.show((activity as FragmentActivity).supportFragmentManager, "ModifyNickDialogFragment")
    }

    private fun onPopupDismiss() {
        setWindowAlpha(1.0f)
    }


    // Keeps the first and last two characters and masks the rest with '*'
    private fun maskCardNo(cardNo: String): String {
        val stringBuilder = StringBuffer()
        if (cardNo.length >= 4) {
            stringBuilder.append(cardNo.subSequence(0, 2))
            for (i in 2 until cardNo.length - 2) {
                stringBuilder.append("*")
            }
            stringBuilder.append(cardNo.subSequence(cardNo.length - 2, cardNo.length))
        }
        return stringBuilder.toString()
    }

    private fun showPopupMenu(view: View, position: Int) {
        val popupWindow = PopupWindow()
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupView = LayoutInflater.from(activity).inflate(R.layout.device_module_device_blue_card_pop, null)
        popupWindow.contentView = popupView
        // A fully transparent background, so only the popup layout's own drawing is visible.
        val colorDrawable = ColorDrawable(0)
        popupWindow.setBackgroundDrawable(colorDrawable)
        popupWindow.isOutsideTouchable = true
        // Every way of dismissing the popup passes through here, so the dimming set below is
        // always undone.
        popupWindow.setOnDismissListener { onPopupDismiss() }

        popupView.findViewById<View>(R.id.blue_card_rename_ll).setOnClickListener { v -> onRenameClick(popupWindow, position, v) }

        val cardTopLl = popupView.findViewById<LinearLayout>(R.id.device_manager_device_top)
        val cardTopText = popupView.findViewById<TextView>(R.id.device_manager_tv_device_top)
        val topLineView = popupView.findViewById<View>(R.id.bluetooth_card_top_line);

        cardTopLl.setOnClickListener { v -> onSetTopClick(popupWindow, position, v) }
        cardTopText.setText(activity.getString(R.string.device_top))

        // The first card is already on top, so its menu hides the set-top row, its text and the
        // divider line.
        if (position == 0) {
            cardTopLl.setVisibility(View.GONE)
            cardTopText.setVisibility(View.GONE)
            topLineView.setVisibility(View.GONE)
        }

        popupView.findViewById<View>(R.id.blue_card_delete_ll).setOnClickListener { v -> onDeleteClick(popupWindow, position, v) }
        val location = getViewLocation(view)
        val x = location[0]
        val y = location[1]

        // Dims the activity before the popup appears. onPopupDismiss sets alpha back to 1.0.
        setWindowAlpha(0.7f)

        // Placing the popup above uses popupView.measuredHeight, which is valid only because
        // shouldShowAbove measured the content in the same call. The arrow views are swapped so
        // the arrow points toward the anchor.
        if (shouldShowAbove(view, popupView)) {
            popupView.findViewById<View>(R.id.pop_bg_arrow).setVisibility(View.GONE)
            popupView.findViewById<View>(R.id.pop_bg_arrow_down).setVisibility(View.VISIBLE)
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.START, x, y - popupView.measuredHeight)
        } else {
            // Below the anchor, the popup is pulled up by 7dp so its arrow overlaps the more icon.
            popupWindow.showAsDropDown(view, 0, -UIUtils.dip2px(activity, 7f))
            popupView.findViewById<View>(R.id.pop_bg_arrow).setVisibility(View.VISIBLE)
            popupView.findViewById<View>(R.id.pop_bg_arrow_down).setVisibility(View.GONE)
        }
    }

    /**
     * Called with 0.7 when the menu opens and with 1.0 when it closes. Only exactly 1.0 clears the
     * dim flag on Huawei devices.
     */
    fun setWindowAlpha(alpha: Float) {
        activity?.let {
            val lp = it.window.attributes
            lp.alpha = alpha
            val manufacturer = Build.MANUFACTURER
            // Huawei devices need the dim flag toggled for the alpha to take effect
            if ("huawei" == manufacturer || "HUAWEI" == manufacturer) {
                if (alpha == 1.0f) {
                    it.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    it.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }

            // The modified attributes are assigned back to the window, because that assignment is
            // what makes the new alpha and flags take effect.
            it.window.attributes = lp
        }
    }                        

}
