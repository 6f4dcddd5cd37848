/*
 * Blue card settings screen that shows the current open-door way and opens
 * BlueCardSelectOpenWayActivity through ARouter when that row is tapped. initData reads
 * "openDoorSelectWay" from SPUtils and maps it through openWayIds. When nothing is stored, it
 * falls back to the auto label. onResume calls initData again, so the label picks up a choice made
 * on the selection screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.widget.CommonTitle

class BlueCardSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_module_device_bluetooth_card_open_way)
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        findViewById<CommonTitle>(R.id.blue_card_setting_title).run {
            setIconLeft(R.drawable.title_back_btn_s)
            setTitleCenter(R.string.device_module_blue_card_setting)
            setOnTitleClickListener { type ->
                when(type) {
                    // left title button
                    0 -> {
                        finish()
                    }
                }
            }
        }
    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.open_way).setOnClickListener {
            ARouter
                .getInstance()
                .build("/DeviceModule/activity/BlueCardSelectOpenWayActivity")
                .navigation()
        }
    }

    private fun initData() {
        val openType = SPUtils.get("openDoorSelectWay", -1) as Int
        // Example: a stored 1 shows openWayIds[1], the swag label; a stored -1, meaning nothing is
        // saved, shows the auto label directly.
        findViewById<TextView>(R.id.open_way_name).text = getString(if (openType == -1) R.string.device_module_blue_card_open_way_auto else BlueCardSelectOpenWayActivity.openWayIds[openType])
    }

    override fun onResume() {
        super.onResume()
        initData()
    }
}
