/*
 * Shows two entries that open area-detection screens in another module through ARouter routes, for
 * the device handed over in the launching bundle. onCreate sets the layout, then the title and
 * click listeners, and then reads the device. Each entry looks up the device's channels through
 * ChannelManager and passes the first channel's id to the route. Only the person-area route also
 * carries the Device itself.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class MotionAreaActivity : BaseActivity(), View.OnClickListener {
  /**
   * Stays null unless the bundle holds AppConstant.DEVICE; the navigate methods then throw at
   * device!! when an entry is tapped.
   */
  private var device: Device? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutRes.activity_motion_area)
    initView()
    bindEvent()
    initData()
  }

  private fun bindEvent() {
    findViewById<RelativeLayout>(IdRes2.device_function_motion_area).setOnClickListener(this)
    findViewById<RelativeLayout>(IdRes2.device_function_person_motion_area).setOnClickListener(this)
  }

  private fun initData() {
    val bundle = bundle
    if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
      device = bundle.getSerializable(AppConstant.DEVICE) as Device?
    }
  }

  private fun initView() {
    initTitle()
  }

  private fun initTitle() {
    findViewById<CommonTitle>(IdRes2.title_motion_area).initView(
      DrawableRes.mobile_common_title_back,
      0,
      StringRes.device_function_motion_area
    )
    // Only a callback id of 0 closes the screen; any other id is ignored.
    findViewById<CommonTitle>(IdRes2.title_motion_area).setOnTitleClickListener { viewId ->
      if (viewId == 0) finish()
    }
  }

  private fun navigateToMotionArea() {
    val channelManager = ChannelManager.instance()
    // Lookup is by the device's id; a null or empty list skips navigation, the same guard the
    // person-area path uses.
    val channels = channelManager.getChannelsByDid(device!!.id)
    if (channels != null && channels.isNotEmpty()) {
      // Passes a null "motionDetect" together with the new-area flag, so the target screen gets no
      // existing detect settings from here.
      val routeRequest = ARouter.getInstance().build("/DMSSPlayModule/activity/ DetectAreaPlayActivity")
      routeRequest.withInt("channel_id", channels[0].id)
      routeRequest.withBoolean("is_from_new_area_detect", true)
      routeRequest.withSerializable("motionDetect", null)
      routeRequest.navigation(this)
    }
  }

  private fun navigateToPersonMotionArea() {
    val channelManager = ChannelManager.instance()
    val channels = channelManager.getChannelsByDid(device!!.id)
    if (channels == null || channels.isEmpty()) return
    val routeRequest = ARouter.getInstance().build("/DMSSPlayModule/activity/ PersonMotionAreaActivity")
    // Always uses the first channel; if the device has no channels, the tap does nothing.
    routeRequest.withInt("channel_id", channels[0].id)
    // Unlike the plain motion-area route, this one also sends the whole Device under
    // AppConstant.DEVICE.
    routeRequest.withSerializable(AppConstant.DEVICE, device)
    routeRequest.withBoolean("is_from_new_area_detect", true)
    routeRequest.withSerializable("motionDetect", null)
    routeRequest.navigation(this)
  }

  override fun onClick(view: View?) {
    // A null view returns early, and ids other than the two entries fall through the when with no
    // effect.
    val id = view?.id ?: return
    when (id) {
      IdRes2.device_function_motion_area -> navigateToMotionArea()
      IdRes2.device_function_person_motion_area -> navigateToPersonMotionArea()
    }
  }
}
