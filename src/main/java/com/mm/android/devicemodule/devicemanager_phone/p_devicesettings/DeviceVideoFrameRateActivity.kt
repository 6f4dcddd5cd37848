/*
 * Lets the user pick one of two frame-rate options for a device, marking the pick with a check
 * image and saving it through a presenter. The incoming intent supplies the device and the current
 * type, which is shown at once. Tapping an item only changes the local selection. The title's
 * right text sends that selection to the presenter. The presenter's callback then either returns
 * the saved type to the caller and closes the screen, or shows a toast and leaves the screen open.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.mm.android.devicemodule.devicemanager_base.contract.VideoStandardPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.VideoStandardViewContract
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.VideoStandardPresenter
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpActivity

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class DeviceVideoFrameRateActivity<T : VideoStandardPresenterContract> :
  BaseMvpActivity<T>(), VideoStandardViewContract, View.OnClickListener {

  lateinit var frameRate25fpsItem: RelativeLayout
  lateinit var frameRate30fpsItem: RelativeLayout
  lateinit var frameRate25fpsSelect: ImageView
  lateinit var frameRate30fpsSelect: ImageView
  /**
   * selectedFrameRateType is the pending pick: 1 or 2 after a tap, otherwise the intent's value,
   * which defaults to 0. savedFrameRateType changes only after the presenter reports success, and
   * it is the value returnResult hands back.
   */
  private var selectedFrameRateType: Int = 0
  private var savedFrameRateType: Int = 0
  lateinit var device: Device

  override fun initData() {
    device = intent.getSerializableExtra("device") as Device
    selectedFrameRateType = intent.getIntExtra("frameRateType", 0)
    // The select images are lateinit, so initView must have bound them before this runs, or this
    // call throws.
    updateFrameRateSelection(selectedFrameRateType)
  }

  override fun initLayout() {
    setContentView(LayoutRes.device_module_device_function_video_frame_rate)
  }

  override fun initPresenter() {
    mPresenter = VideoStandardPresenter(this, this) as T
  }

  override fun initView() {
    initTitle()
    frameRate25fpsItem = findViewById(IdRes2.frame_rate_25fps_item)
    frameRate25fpsItem.setOnClickListener(this)
    frameRate30fpsItem = findViewById(IdRes2.frame_rate_30fps_item)
    frameRate30fpsItem.setOnClickListener(this)
    frameRate25fpsSelect = findViewById(IdRes2.frame_rate_25fps_select)
    frameRate30fpsSelect = findViewById(IdRes2.frame_rate_30fps_select)
  }

  /**
   * The presenter calls this after setVideoStandard. On failure the pick stays marked so the user
   * can press OK again; the toast duration 0 is Android's short length.
   */
  override fun onSetVideoStandardResult(success: Boolean, message: String?) {
    if (success) {
      savedFrameRateType = selectedFrameRateType
      returnResult()
    } else {
      Toast.makeText(this, resources.getString(StringRes.motion_area_save_failed), 0).show()
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      IdRes2.title_right_text -> {
        // The !! throws if initPresenter has not run. Only the pending pick is sent. For example,
        // after tapping the 30 fps item this sends 2, and if nothing was tapped and the intent had
        // no type, it sends 0.
        val presenter = mPresenter!! as VideoStandardPresenterContract
        presenter.setVideoStandard(device, selectedFrameRateType)
      }
      // Leaving this way sets no result, so the caller gets no saved type.
      IdRes2.title_left_image -> finish()
      IdRes2.frame_rate_25fps_item -> {
        selectedFrameRateType = 1
        updateFrameRateSelection(selectedFrameRateType)
      }
      IdRes2.frame_rate_30fps_item -> {
        selectedFrameRateType = 2
        updateFrameRateSelection(selectedFrameRateType)
      }
    }
  }

  fun initTitle() {
    val titleCenter: TextView = findViewById(IdRes2.title_center)
    titleCenter.setText(StringRes.device_module_video_frame_rate)
    val titleLeftImage: ImageView = findViewById(IdRes2.title_left_image)
    titleLeftImage.setBackgroundResource(DrawableRes.title_back_btn_s)
    titleLeftImage.setOnClickListener(this)
    val titleRightText: TextView = findViewById(IdRes2.title_right_text)
    titleRightText.setText(StringRes.mobile_common_bec_common_ok)
    titleRightText.visibility = View.VISIBLE
    titleRightText.setOnClickListener(this)
  }

  // 1: 25 fps, 2: 30 fps, anything else: nothing selected
  private fun updateFrameRateSelection(frameRateType: Int) {
    when (frameRateType) {
      1 -> {
        frameRate25fpsSelect.visibility = View.VISIBLE
        frameRate30fpsSelect.visibility = View.INVISIBLE
      }
      2 -> {
        frameRate25fpsSelect.visibility = View.INVISIBLE
        frameRate30fpsSelect.visibility = View.VISIBLE
      }
      else -> {
        frameRate25fpsSelect.visibility = View.INVISIBLE
        frameRate30fpsSelect.visibility = View.INVISIBLE
      }
    }
  }

  private fun returnResult() {
    val resultIntent = Intent()
    resultIntent.putExtra("frameRateTypeSave", savedFrameRateType)
    // The caller reads the saved type under "frameRateTypeSave" with result code 402.
    setResult(402, resultIntent)
    finish()
  }
}
