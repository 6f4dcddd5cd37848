/*
 * Lists the devices returned by DeviceManager.getAllDevice(1) and opens CheckToolPushActivity for
 * a tapped device that is subscribed. onCreate sets the layout, then initView sets up the title
 * and back button, then initData fills the list. An empty result hides the list and shows the
 * empty layout instead.
 */
package com.mm.android.phone.me.checkTool

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.mm.android.base.adapter.DeviceSelectAdapter
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.DoorDevice
import org.jetbrains.anko.onClick
import java.util.LinkedHashMap

class CheckToolDeviceSelectActivity : BaseActivity(), AdapterView.OnItemClickListener {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds the list given to the adapter, so click positions index into it directly.
     */
    private var devices: MutableList<Device>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.mm.android.MVSPROPlus.R.layout.activity_check_device_select)
        initView()
        initData()
    }

    private fun initData() {
        devices = DeviceManager.instance().getAllDevice(1)
        // A null result is not treated as empty. It falls through to the else branch, and the
        // adapter receives null.
        if (devices != null && devices!!.size == 0) {
            (findCachedView(ViewIds.device_list) as ListView).visibility = View.GONE
            (findCachedView(ViewIds.empty_layout) as LinearLayout).visibility = View.VISIBLE
            // Returning here leaves the list without an adapter or click listener.
            return
        } else {
            (findCachedView(ViewIds.device_list) as ListView).visibility = View.VISIBLE
            (findCachedView(ViewIds.empty_layout) as LinearLayout).visibility = View.GONE
        }
        var adapter = DeviceSelectAdapter(this, com.mm.android.MVSPROPlus.R.layout.activity_check_device_select_item)
        adapter.setData(devices)
        (findCachedView(ViewIds.device_list) as ListView).adapter = adapter
        (findCachedView(ViewIds.device_list) as ListView).onItemClickListener = this
    }

    private fun initView() {
        (findCachedView(ViewIds.title_center) as TextView).setText(com.mm.android.MVSPROPlus.R.string.dev_device_card_title)
        (findCachedView(ViewIds.title_left_image) as ImageView).apply {
            onClick {
                finish()
            }
            setBackgroundResource(com.mm.android.MVSPROPlus.R.drawable.title_btn_back)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Each item is cast to DoorDevice; its subscribe field decides whether the push screen may
        // open.
        val device: DoorDevice = devices?.get(position) as DoorDevice
        if (device.subscribe == 1){
            var intent = Intent()
            intent.setClass(this, CheckToolPushActivity::class.java)
            // The device is passed under the extra key "device".
            intent.putExtra("device", devices?.get(position))
            goToActivity(intent)
        }else{
            showToast(com.mm.android.MVSPROPlus.R.string.check_no_subscribe, 0)
        }
    }

    /**
     * Same lazy cache as the other screens: misses go to findViewById, and null results are not
     * stored.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }
}
