/*
 * Holds references to one blue card list item's views, looked up once in the constructor so
 * binding code can set them directly.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.R

class BlueCardViewHolder : RecyclerView.ViewHolder {

    /**
     * Keeps the inflated item view, the same object passed in as itemView.
     */
    private val rootView: View
    val itemBg: ConstraintLayout
    val nameText: TextView
    val isUseText: TextView
    val moreIcon: ImageView
    val registerCodeText: TextView
    val iconImage: ImageView
    val idText: TextView

    constructor(itemView: View) : super(itemView) {
        rootView = itemView
        // Each lookup uses !!, so a layout missing any of these ids throws NullPointerException
        // when the holder is created.
        itemBg = itemView.findViewById<ConstraintLayout>(R.id.item_bg)!!
        nameText = itemView.findViewById<TextView>(R.id.blue_card_name_tv)!!
        isUseText = itemView.findViewById<TextView>(R.id.is_use_tv)!!
        moreIcon = itemView.findViewById<ImageView>(R.id.blue_card_more_iv)!!
        registerCodeText = itemView.findViewById<TextView>(R.id.blue_card_register_code_tv)!!
        iconImage = itemView.findViewById<ImageView>(R.id.blue_card_icon_iv)!!
        idText = itemView.findViewById<TextView>(R.id.blue_card_id_tv)!!
    }

}
