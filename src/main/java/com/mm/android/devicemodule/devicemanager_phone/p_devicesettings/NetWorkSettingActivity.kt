/*
 * Offers a network-settings menu for a device passed in the intent, where each of four entries
 * opens its own settings screen. initData decides which entries appear. Wired and cellular are
 * always hidden, and Wi-Fi shows only when the device's cloud device reports the "WLAN" ability.
 * The MTU entry keeps the layout's visibility. Three entries forward the incoming "deviceSN"
 * string, while the MTU entry forwards the Device object. bindEvent runs before initData, but the
 * listeners read device only at click time, after initData has set it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcNetworkSettingCellularActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcWiredNetWorkSettingActivity
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.MTUSettingActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class NetWorkSettingActivity : BaseActivity() {
  lateinit var device: Device

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutRes.activity_network_setting)
    initView()
    bindEvent()
    initData()
  }

  private fun bindEvent() {
    findViewById<DHBasicTextView>(IdRes2.dbtv_wired_network_setting).setOnClickListener { view ->
      val intent = Intent()
      // The serial number is copied from this screen's own intent; if it is absent, null is
      // forwarded.
      intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
      intent.setClass(this, ArcWiredNetWorkSettingActivity::class.java)
      goToActivity(intent)
    }
    findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_wifi).setOnClickListener { view ->
      val intent = Intent()
      intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
      intent.setClass(this, DeviceWifiConfigListActivity::class.java)
      goToActivity(intent)
    }
    findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_cellular).setOnClickListener { view ->
      val intent = Intent()
      intent.putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
      intent.setClass(this, ArcNetworkSettingCellularActivity::class.java)
      goToActivity(intent)
    }
    findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_mtu).setOnClickListener { view ->
      val intent = Intent()
      // device is lateinit and is set in initData during onCreate, before any tap can reach this
      // listener.
      intent.putExtra("device", device)
      intent.setClass(this, MTUSettingActivity::class.java)
      goToActivity(intent)
    }
  }

  private fun initData() {
    val intent = intent
    // The cast throws if the "device" extra is missing, and the screen cannot run without it.
    device = intent.getSerializableExtra("device") as Device
    // Hiding these here means their listeners stay bound but cannot be tapped.
    findViewById<DHBasicTextView>(IdRes2.dbtv_wired_network_setting).visibility = View.GONE
    findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_cellular).visibility = View.GONE
    val cloudDevice = device.cloudDevice
    if (cloudDevice != null) {
      // For example, a cloud device with the "WLAN" ability shows the Wi-Fi entry; one without it,
      // or a device with no cloud device at all, hides it.
      findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_wifi).visibility =
        if (cloudDevice.hasAbility("WLAN")) View.VISIBLE else View.GONE
    } else {
      findViewById<DHBasicTextView>(IdRes2.dbtv_network_setting_wifi).visibility = View.GONE
    }
  }

  private fun initView() {
    findViewById<CommonTitle>(IdRes2.network_setting_title).initView(
      DrawableRes.mobile_common_title_back,
      0,
      StringRes.text_network_setting
    )
    // Only a callback id of 0 finishes the screen.
    findViewById<CommonTitle>(IdRes2.network_setting_title).setOnTitleClickListener { viewId ->
      if (viewId == 0) finish()
    }
  }
}
