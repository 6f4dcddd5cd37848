/*
 * Lets the user name a new area for a device and submits it. initData takes the device from the
 * start bundle, and bindEvent limits the name field and keeps the save button enabled only while
 * the trimmed name is non-empty. Save checks the name and sends an ArcCreateAreaReq through
 * CreateAreaPresenterImpl. showRoomDetail then posts the created area on EventBus and closes the
 * screen. Most of the room view callbacks are empty.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText

import com.mm.android.devicemodule.devicemanager_base.contract.AreaPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.AreaRoomView2
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.CreateAreaPresenterImpl
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText

import app.device.module.core.R
import app.module.device.common.event.arc.area.AreaRoomEvent

import kotlinx.android.synthetic.main.activity_edit_arc_area.*

import org.greenrobot.eventbus.EventBus

class CreateArcAreaActivity<T : AreaPresenter> : BaseMvpActivity<T>(),
    AreaRoomView2 {
    public override fun bindEvent() {
        cpt_modify_area_name.let {
            showSoftInputFromWindow(it)
            // Assigning filters replaces any filters the field already had. The WordInputFilter
            // gets a pattern of Unicode symbol ranges, and LengthFilter caps the name at 30
            // characters.
            it.filters = arrayOf(
                WordInputFilter("[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}\\x{1F900}-\\x{1F9FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}]"),
                InputFilter.LengthFilter(30)
            )
            it.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
                override fun beforeChanged(
                    v: EditText,
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    v: EditText,
                    text: CharSequence,
                    start: Int,
                    lengthBefore: Int,
                    lengthAfter: Int
                ) {
                }

                override fun afterChanged(v: EditText, s: Editable) {
                    // The save button follows the trimmed text, so a name of only spaces such as "
                    // " keeps it disabled.
                    updateTitleState(s.trim().isNotEmpty())
                }
            })
        }
    }

    override fun setRoomVisible(isVisible: Boolean?) {
    }

    override fun setRoomEnabled(isEnable: Boolean?) {
    }

    override fun showProgress() {
    }

    override fun dismissRoomDialog() {
    }

    /**
     * This is the only non-empty error callback, and it reports the failure with the
     * device-offline message.
     */
    override fun showRoomError() {
        showToastInfo(R.string.mobile_common_bec_device_offline)
    }

    override fun showRoomEmpty() {
    }

    /**
     * The event is posted only for a non-null bean, but the screen closes in both cases.
     */
    override fun showRoomDetail(bean: AreaRoomBean?) {
        if (bean != null) {
            EventBus.getDefault().post(AreaRoomEvent(bean, 0))
        }
        finish()
    }

    /**
     * This stays null unless the bundle carries AppConstant.DEVICE, and in that case submitArea
     * sends nothing.
     */
    private var deviceEntity: DeviceEntity? = null
    public override fun initData() {
        if (getBundle() != null && getBundle().containsKey(AppConstant.DEVICE)) {
            deviceEntity = getBundle().getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_edit_arc_area)
    }

    override fun initPresenter() {
        this.mPresenter = CreateAreaPresenterImpl(this, this) as T
    }

    public override fun initView() {
        initTitleBar()
    }

    // Enables and highlights the save button of the title bar
    private fun updateTitleState(selected: Boolean) {
        // Index 2 is the save button, the same index the title click handler treats as save.
        edit_care_area_title.setTitleEnabled(
            selected,
            2
        )
        edit_care_area_title.setTitleSelected(
            selected,
            2
        )
    }

    private fun initTitleBar() {
        edit_care_area_title.initView(
            R.drawable.mobile_common_title_back,
            R.string.common_save,
            R.string.device_arc_area_name
        )
        edit_care_area_title.setVisibleBottom(View.VISIBLE)
        edit_care_area_title.setTextColorRight(R.drawable.selector_mobile_common_title_right)
        // The button starts disabled because the name field is empty when the screen opens.
        updateTitleState(false)
        edit_care_area_title.setOnTitleClickListener {
            when (it) {
                0 -> {
                    finish()
                }
                2 -> {
                    submitArea()
                }
            }
        }
    }

    private fun submitArea() {
        var areaName = cpt_modify_area_name.text.toString().trim()
        // A name rejected by StringHelper.stringFilter shows a toast and returns focus to the
        // field, so the user can correct it.
        if (!StringHelper.stringFilter(areaName)) {
            showToastInfo(R.string.common_name_invalid, 0)
            cpt_modify_area_name.requestFocus()
            return
        }
        // An empty name or a missing device ends here without any message. Otherwise the request
        // carries the device's serial, user name and real password together with the trimmed name.
        if (deviceEntity != null && StringUtils.notNullNorEmpty(areaName)) {
            mPresenter.submitCreateArea(
                ArcCreateAreaReq(
                    deviceEntity!!.getSn(), deviceEntity!!.getUserName(),
                    deviceEntity!!.getRealPwd(), areaName
                )
            )
        }
    }
}
