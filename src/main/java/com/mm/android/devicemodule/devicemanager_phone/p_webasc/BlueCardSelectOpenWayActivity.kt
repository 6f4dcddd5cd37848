/*
 * Screen for choosing how a blue card opens the door: auto (index 0) or swag (index 1). On start
 * it restores the choice stored in SPUtils under "openDoorSelectWay", defaulting to 0. Tapping a
 * row marks it, saves it under that key and returns it as an intent extra with the same key. Every
 * exit sets result code 1001, but the extra is present only when a row was tapped.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mm.android.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.widget.CommonTitle

class BlueCardSelectOpenWayActivity : BaseActivity() {

    companion object {
        /**
         * Label string ids indexed by the stored open-way value (0 auto, 1 swag);
         * BlueCardSettingActivity also reads this array to show the current choice.
         */
        val openWayIds = intArrayOf(R.string.device_module_blue_card_open_way_auto, R.string.device_module_blue_card_open_way_swag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_module_device_blue_card_select_open_door_way)
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        findViewById<CommonTitle>(R.id.blue_card_select_open_way_title).run {
            setIconLeft(R.drawable.title_back_btn_s)
            setTitleCenter(R.string.device_module_blue_card_open_way)
            setOnTitleClickListener { type ->
                when(type) {
                    // left title button
                    0 -> {
                        setResult(1001)
                        finish()
                    }
                }
            }
        }
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.auto_open_ll).setOnClickListener {
            setOpenWay(0)
            var intent: Intent = Intent()
            intent.putExtra("openDoorSelectWay", 0)
            setResult(1001, intent)
            finish()
        }
        findViewById<LinearLayout>(R.id.swag_open_ll).setOnClickListener {
            setOpenWay(1)
            var intent: Intent = Intent()
            intent.putExtra("openDoorSelectWay", 1)
            setResult(1001, intent)
            finish()
        }
    }

    private fun initData() {
        val openType = SPUtils.get("openDoorSelectWay", -1) as Int
        // Calling setOpenWay here also writes the value back, so a first visit with nothing stored
        // saves 0.
        setOpenWay(if (openType == -1) 0 else openType)
    }

    /**
     * Toggles the two check marks for index 0 or 1. Any other index leaves them as they are, yet
     * saveOpenWay still runs and stores whatever is shown.
     */
    fun setOpenWay(index: Int) {
        when (index) {
            0 -> {
                findViewById<ImageView>(R.id.auto_open_select).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.swag_open_select).visibility = View.GONE
            }
            1 -> {
                findViewById<ImageView>(R.id.auto_open_select).visibility = View.GONE
                findViewById<ImageView>(R.id.swag_open_select).visibility = View.VISIBLE
            }
        }
        saveOpenWay()
    }

    private fun saveOpenWay() {
        // The stored value comes from the auto check mark's visibility: visible gives 0, anything
        // else gives 1.
        SPUtils.put("openDoorSelectWay", if (findViewById<ImageView>(R.id.auto_open_select).visibility == View.VISIBLE) 0 else 1)
    }

    override fun onBackPressed() {
        setResult(1001)
        finish()
    }
}
