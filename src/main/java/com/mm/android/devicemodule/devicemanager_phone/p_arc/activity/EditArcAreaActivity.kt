/*
 * Lets the user rename an area of a device, create a new one, or delete an existing one. initData
 * fills the fields from the launching bundle and hides or disables the delete controls. The title
 * bar's right button runs saveArea, which checks the name and then calls submitArea. submitArea
 * either asks the presenter to create an area or renames the area through bindRoomToDevice. The
 * presenter's callbacks post an AreaRoomEvent tagged 0, 1 or -1 and close the screen, so the
 * previous screen learns the result from the event bus.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View

import com.mm.android.devicemodule.devicemanager_base.contract.AreaPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.AreaRoomView2
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.CreateAreaPresenterImpl
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter
import com.mm.android.mobilecommon.utils.StringUtils

import app.module.device.common.DrawableRes
import app.module.device.common.LayoutRes
import app.module.device.common.StringRes
import app.module.device.common.event.arc.area.AreaRoomEvent

import kotlinx.android.synthetic.main.activity_create_arc_area.*

import org.greenrobot.eventbus.EventBus

/**
 *  <p>Description:布撤防编辑房间页面</p >
 */
class EditArcAreaActivity<T : AreaPresenter> : BaseMvpActivity<T>(), AreaRoomView2 {


    /**
     * Taken from the bundle in initData. Delete and save stop early when it is null, and every
     * request reads its sn, userName and realPwd.
     */
    private var device: DeviceEntity? = null
    /**
     * Comes from the "create_new_area" extra. When true, the delete row is hidden, delete clicks
     * are ignored, and submitArea sends a create request instead of a rename.
     */
    private var createNewArea: Boolean = false
    /**
     * In edit mode, submitArea sets the new name on this object before sending it, so the event
     * posted later carries the updated name.
     */
    private var areaRoom: AreaRoomBean? = null
    /**
     * Needed for deletion: canDeleteArea dereferences it with !!, so the "allAreaDatas" extra must
     * be present before delete is tapped.
     */
    private var allAreas: ArrayList<AreaRoomBean>? = null


    override fun bindEvent() {
        // Nothing happens while creating or without a device. Otherwise the user gets either a
        // confirm dialog or a toast asking to disarm first.
        rtv_delete_area.setOnClickListener {
            if (device == null || isCreatingNew()) {
                return@setOnClickListener
            }
            if (canDeleteArea()) {
                CommonAlertDialog.Builder(this).apply {
                    setMessage(StringRes.common_msg_del_confirm)
                    // The delete request goes out only after the user confirms, using the device
                    // credentials and the edited area's id.
                    setPositiveButton(StringRes.common_confirm) { _, _ ->
                        mPresenter.deleteArea(ArcDeleteArcReq(device!!.sn, device!!.userName, device!!.realPwd, areaRoom!!.id))
                    }
                    setNegativeButton(StringRes.common_cancel) { dialog, _ -> dialog.cancel() }
                }.show()
            } else {
                showToastInfo(StringRes.defence_is_setting_please_dis)
            }
        }

        // Limits the name to characters accepted by GateWayNameInputFilter and to at most 63
        // characters.
        tv_area_name.filters = arrayOf(GateWayNameInputFilter(), InputFilter.LengthFilter(63))

    }

    // An area can only be deleted while no enabled area is in mode "p1" or "T"
    private fun canDeleteArea(): Boolean {
        // For example, one enabled area with mode "P1" or "t" blocks deletion, because the checks
        // ignore case. Disabled areas never block it, and an empty list allows it.
        for (arc in allAreas!!) {
            if (arc.isEnable && ("p1".equals(arc.mode, ignoreCase = true) || "T".equals(arc.mode, ignoreCase = true))) {
                return false
            }
        }
        return true
    }

    private fun isCreatingNew(): Boolean {
        return createNewArea
    }

    override fun initData() {
        // Each extra is optional. A missing key leaves the field at its default: null for the
        // objects and false for the flag.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }
        if (bundle != null && bundle.containsKey("create_new_area")) {
            createNewArea = bundle.getBoolean("create_new_area")
            if (isCreatingNew()) {
                rl_delete.visibility = View.GONE
            }
        }
        if (bundle != null && bundle.containsKey("arcArea")) {
            areaRoom = bundle.getSerializable("arcArea") as AreaRoomBean?

            if (areaRoom != null) {
                tv_area_name.setText(areaRoom!!.name)
                // An area whose id is 0 gets no delete row.
                if (areaRoom!!.id == 0) {
                    rl_delete.visibility = View.GONE
                }
                // An area with at least one zone cannot be deleted, because the delete button is
                // disabled.
                if (areaRoom!!.zone != null && areaRoom!!.zone.size > 0) {
                    rtv_delete_area.isEnabled = false
                }
            }

        }

        if (bundle != null && bundle.containsKey("allAreaDatas")) {
            allAreas = bundle.getSerializable("allAreaDatas") as ArrayList<AreaRoomBean>?
        }
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_create_arc_area)
    }

    override fun initPresenter() {
        mPresenter = CreateAreaPresenterImpl(this, this) as T
    }

    override fun initView() {
        initTitleBar()
    }

    private fun saveArea() {
        // The trimmed text is used both for the empty-name check and as the name that is sent.
        var toString = tv_area_name.text.toString().trim()
        if (TextUtils.isEmpty(toString.trim())) {
            showToastInfo(StringRes.device_soft_ap_step8_device_name_null, 0)
            tv_area_name.requestFocus()
            return
        }
        // Without a device no request can be built, so the screen closes and the typed name is
        // dropped.
        if (device == null || !StringUtils.notNullNorEmpty(toString)) {
            finish()
            return
        }
        submitArea(toString)
    }

    private fun setTitleState(state: Boolean) {
        // Index 2 is the right-hand save button, matching the click listener in initTitleBar.
        create_care_area_title.setTitleEnabled(state, 2)
        //设置按钮选中
        create_care_area_title.setTitleSelected(state, 2)
    }

    private fun submitArea(roomName: String) {
        if (isCreatingNew()) {
            mPresenter.submitCreateArea(ArcCreateAreaReq(device!!.sn, device!!.userName, device!!.realPwd, roomName))
        } else {
            // Only a changed name causes a request. Renaming "Hall" to "Yard" sends
            // bindRoomToDevice, while leaving "Hall" unchanged just closes the screen.
            if (roomName != areaRoom!!.name) {
                areaRoom!!.name = roomName
                mPresenter.bindRoomToDevice(ArcDeviceReq(device!!.sn, device!!.userName, device!!.realPwd), areaRoom)
            } else {
                finish()
            }
        }
    }

    override fun showRoomDetail(areaRoomBean: AreaRoomBean) {
        // Tag 0 marks a newly created area, and the bean comes from the presenter rather than from
        // areaRoom.
        EventBus.getDefault().post(AreaRoomEvent(areaRoomBean, 0))
        finish()
    }

    override fun setRoomVisible(success: Boolean?) {
        // A null flag throws here. Tag 1 is posted only on success, but the screen closes either
        // way.
        if (success!!) {
            EventBus.getDefault().post(AreaRoomEvent(areaRoom, 1))
        }
        finish()
    }

    override fun setRoomEnabled(success: Boolean?) {
        if (success!!) {
            // Tag -1 reports the edited area on success; like setRoomVisible, the screen closes
            // regardless.
            EventBus.getDefault().post(AreaRoomEvent(areaRoom, -1))
        }
        finish()
    }

    override fun showProgress() {
        showToast(StringRes.device_function_control_failed)
    }

    override fun showRoomEmpty() {

    }

    override fun showRoomError() {
        showToastInfo(StringRes.mobile_common_bec_device_offline)
    }

    override fun dismissRoomDialog() {

    }

    private fun initTitleBar() {
        // Arguments are the back icon, the "save" text for the right button, and the title text.
        create_care_area_title.initView(DrawableRes.mobile_common_title_back, StringRes.common_save, StringRes.device_arc_area_setting)
        create_care_area_title.setVisibleBottom(0)
        create_care_area_title.setTextColorRight(DrawableRes.selector_mobile_common_title_right)
        setTitleState(true)
        // 0: left button, 2: right button
        create_care_area_title.setOnTitleClickListener { v ->
            when (v) {
                0 -> finish()
                2 -> saveArea()
            }
        }
    }


}
