/*
 * Shows the start-default-view settings screen, with a back button and a save button in its title
 * bar. Both title buttons only call onBackPressed, so nothing is stored. onClick also routes five
 * option image ids to onOptionSelected, whose body is empty, as is initData.
 */
package com.mm.android.phone.kotlin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.BaseActivity

class StartDefaultViewSetActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_defaultview_set)
        // initView runs before initData.
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        initTitleBar()
    }

    private fun initTitleBar() {
        val titleLeft = this.findViewById<ImageView>(R.id.title_left_image)
        titleLeft.setBackgroundResource(R.drawable.title_btn_back)
        // Only the back image and the save text are registered with this listener here.
        titleLeft.setOnClickListener(this)
        this.findViewById<TextView>(R.id.title_center).setText(R.string.start_default_view)
        val saveButton = findViewById(R.id.title_right_text) as TextView
        saveButton.setText(R.string.common_save)
        saveButton.visibility = View.VISIBLE
        saveButton.setOnClickListener(this)

    }

    /**
     * v is nullable; a null view or an unlisted id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_image -> {
                onBackPressed()
            }
            // Save leaves the screen the same way as back.
            R.id.title_right_text -> {
                onBackPressed()
            }
            R.id.defaultview_set_home_iv -> {
                onOptionSelected()
            }
            R.id.defaultview_set_preview_iv -> {
                onOptionSelected()
            }
            R.id.defaultview_set_alarm_iv -> {
                onOptionSelected()
            }
            R.id.defaultview_set_door_iv -> {
                onOptionSelected()
            }
            R.id.defaultview_set_door_access_iv -> {
                onOptionSelected()
            }
        }
    }

    private fun onOptionSelected() {

    }
}
