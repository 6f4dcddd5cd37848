/*
 * Offers a two-row open/close picker that starts from the "is_open" boolean extra and sends the
 * choice back the same way. onCreate builds the views before initData fills the adapter. A row tap
 * closes the screen with RESULT_OK, and "is_open" is true only for row 0. Leaving through the back
 * image returns no result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem
import com.mm.android.mobilecommon.base.BaseActivity

class SensorSettingActivity : BaseActivity(), View.OnClickListener {
    private val adapter by lazy { SensorSettingAdapter() }

    private fun initData() {
        // A missing extra counts as false, so the close row starts checked.
        val isOpen = intent.getBooleanExtra("is_open", false)
        val list = ArrayList<CommonSpinnerItem>()

        CommonSpinnerItem(getString(R.string.common_open), 0).apply {
            isChecked = isOpen
            list.add(this)
        }

        CommonSpinnerItem(getString(R.string.common_close), 1).apply {
            isChecked = !isOpen
            list.add(this)
        }

        adapter.refreshDatas(list)

        // The callback works on the list built here, so the position maps straight to it: 0 means
        // open and 1 means close. Clearing every flag first keeps exactly one row checked before
        // the refresh.
        adapter.setItemClickListener { _, position ->
            list.forEach { it.isChecked = false }
            list[position].isChecked = true
            adapter.refreshDatas(list)
            val intent = Intent().apply {
                putExtra("is_open", position == 0)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    private fun initView() {
        findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.remote_sensor_type)
        findViewById<ImageView>(R.id.title_left_image).apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener(this@SensorSettingActivity)
        }
        findViewById<ImageView>(R.id.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title_right_text).apply {
            text = this.resources.getString(R.string.common_save)
            visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.sensor_rv).apply {
            layoutManager = LinearLayoutManager(this@SensorSettingActivity)
            // The adapter is named through the activity because inside apply a bare adapter would
            // be the RecyclerView's own property.
            adapter = this@SensorSettingActivity.adapter
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensor_setting)

        initView()
        initData()
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch, so nothing happens.
        when (v?.id ?: -1) {
            R.id.title_left_image -> finish()
        }
    }
}
