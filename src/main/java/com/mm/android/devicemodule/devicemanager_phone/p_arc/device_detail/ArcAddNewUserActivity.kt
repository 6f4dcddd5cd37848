/*
 * Form for creating a device user with a username, a numeric password, a numeric holding code and
 * arming authorities. Each text field's afterChanged callback sets one of four flags, and the
 * result from ArmingAuthorityActivity sets the fourth. updateSaveButton enables Save only when all
 * four flags are true. Save checks the lengths, keeps only the selected authorities and area
 * rooms, and passes everything to the presenter's saveDeviceAuthority. The presenter then calls
 * showPanel on success, which broadcasts a refresh event and closes the form, or hidePanel on
 * failure, which shows a toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.widget.EditText
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceAuthorityPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceControlView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcAddUserPresenterImpl
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import kotlinx.android.synthetic.main.activity_arc_add_new_user.*

class ArcAddNewUserActivity<T : DeviceAuthorityPresenter> : BaseMvpActivity<T>(), DeviceControlView {

    private var titleBar: CommonTitle? = null
    // These four flags mirror the form's state and are combined by updateSaveButton. They all
    // start false, which matches the disabled Save button set in initView.
    private var isUsernameFilled: Boolean = false
    private var isPwdFilled: Boolean = false
    private var isHoldingCodeFilled: Boolean = false
    private var isAuthoritySelected: Boolean = false
    // Both lists stay null until ArmingAuthorityActivity returns RESULT_OK. They keep every entry
    // together with its selection flag, and filtering happens only when the user saves.
    private var authorityStatusList: ArrayList<AuthorityStatusBean>? = null
    private var areaRoomList: ArrayList<AreaRoomBean>? = null

    override fun bindEvent() {
        cpet_device_edit_user_pwd.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(view: EditText, charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterChanged(view: EditText, text: Editable) {
                // Emptiness is tested on the raw text, so a lone space counts as filled. The save
                // handler, however, works on trimmed text.
                isPwdFilled = text.isNotEmpty()
                updateSaveButton(isUsernameFilled, isPwdFilled, isHoldingCodeFilled, isAuthoritySelected)
            }

            override fun onTextChanged(view: EditText, text: CharSequence, longBefore: Int, before: Int, count: Int) {
            }
        })
        device_edit_username.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(view: EditText, charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterChanged(view: EditText, text: Editable) {
                isUsernameFilled = text.isNotEmpty()
                updateSaveButton(isUsernameFilled, isPwdFilled, isHoldingCodeFilled, isAuthoritySelected)
            }

            override fun onTextChanged(view: EditText, text: CharSequence, longBefore: Int, before: Int, count: Int) {
            }
        })
        cpet_device_edit_user_holding_code.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(view: EditText, charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterChanged(view: EditText, text: Editable) {
                isHoldingCodeFilled = text.isNotEmpty()
                updateSaveButton(isUsernameFilled, isPwdFilled, isHoldingCodeFilled, isAuthoritySelected)
            }

            override fun onTextChanged(view: EditText, text: CharSequence, longBefore: Int, before: Int, count: Int) {
            }
        })
        btn_save.setOnClickListener {
            val pwd = cpet_device_edit_user_pwd.text.toString().trim()
            // 密码和holding code如已填写，至少需要4位。
            if (StringUtils.notNullNorEmpty(pwd) && pwd.length < 4) {
                showToast(R.string.text_arc_add_new_user_input_pwd_rule)
                return@setOnClickListener
            }
            val holdingCode = cpet_device_edit_user_holding_code.text.toString().trim()
            if (StringUtils.notNullNorEmpty(holdingCode) && holdingCode.length < 4) {
                showToast(R.string.text_arc_add_new_user_input_holding_code_rule)
                return@setOnClickListener
            }
            val username = device_edit_username.text.toString().trim()
            // Save can be clicked only after ArmingAuthorityActivity has returned a result, which
            // is where both lists are assigned, so the !! below depends on that order. Nothing is
            // sent if the presenter has no device.
            if (mPresenter.getDevice() != null) {
                mPresenter.saveDeviceAuthority(mPresenter.getDevice(), username, pwd, holdingCode, filterSelectedAuthorities(authorityStatusList!!), filterSelectedAreaRooms(areaRoomList!!))
            }
        }
        // The current lists, null on first open, are passed with request code 10001.
        // onActivityResult must match this code to accept the returned lists.
        dtv_arc_user_arming_authority.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDevice())
            bundle.putSerializable("Arc_AuthorityStatusList", authorityStatusList)
            bundle.putSerializable("Arc_AreaRoomList", areaRoomList)
            goToActivityForResult(ArmingAuthorityActivity::class.java, bundle, 10001)
        }
    }

    // The flags are passed in as parameters, but every caller passes the fields, so the button
    // always reflects the latest state of all four.
    private fun updateSaveButton(isUsernameFilled: Boolean, isPwdFilled: Boolean, isHoldingCodeFilled: Boolean, isAuthoritySelected: Boolean) {
        val isEnable = isUsernameFilled && isPwdFilled && isHoldingCodeFilled && isAuthoritySelected
        btn_save.setEnabled(isEnable)
    }

    // Returns a new list with the selected entries in their original order. An empty or
    // all-unselected input gives an empty list, and the input list itself is not changed.
    private fun filterSelectedAreaRooms(areaRoomBeans: ArrayList<AreaRoomBean>): ArrayList<AreaRoomBean> {
        val selected = ArrayList<AreaRoomBean>()
        for (areaRoomBean in areaRoomBeans) {
            if (areaRoomBean.isSelected) {
                selected.add(areaRoomBean)
            }
        }
        return selected
    }

    // Same filtering as filterSelectedAreaRooms, but for authorities. onActivityResult also uses
    // it to decide the flag: for example, three entries with one selected give a list of size 1,
    // which sets isAuthoritySelected.
    private fun filterSelectedAuthorities(list: ArrayList<AuthorityStatusBean>): ArrayList<AuthorityStatusBean> {
        val selected = ArrayList<AuthorityStatusBean>()
        for (authorityStatusBean in list) {
            if (authorityStatusBean.isSelected()) {
                selected.add(authorityStatusBean)
            }
        }
        return selected
    }

    private fun initTitle() {
        titleBar!!.initView(R.drawable.mobile_common_title_back, 0, 0)
        titleBar!!.setTitleTextCenter(getString(R.string.text_arc_add_new_user))
        titleBar!!.setVisibleBottom(0)
        // Index 0 closes the form without saving anything.
        titleBar!!.setOnTitleClickListener { index ->
            if (index == 0) {
                this@ArcAddNewUserActivity.finish()
            }
        }
    }

    override fun initData() {
        // The presenter reads the launch bundle here. getDevice, which Save and the arming button
        // call later, depends on this.
        mPresenter.dispatchBundleData(bundle)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_arc_add_new_user)
    }

    override fun initPresenter() {
        mPresenter = ArcAddUserPresenterImpl(this, this) as T
    }

    override fun initView() {
        // Save starts disabled because all four flags start false and no text change has fired
        // yet.
        btn_save!!.isEnabled = false
        titleBar = findViewById(R.id.title)
        initTitle()
        // 仅输入密码和确认密码（也就是用户密码和holding code）显示数字键盘。
        cpet_device_edit_user_pwd!!.setInputType(InputType.TYPE_CLASS_NUMBER)
        cpet_device_edit_user_holding_code!!.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    private fun finishSafely() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun showPanel() {
        // Called by the presenter after a successful save. The refresh event is sent before the
        // screen closes.
        DeviceManagerCommonEvent("refresh_arc_user_manager_list_action").notifyEvent()
        finishSafely()
    }

    override fun hidePanel() {
        // On failure the form stays open with its input, so Save can be pressed again.
        showToast(R.string.emap_save_failed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 10001 replaces the lists. A cancelled arming screen
        // leaves the previous lists and flag as they were.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // The returned extras replace both lists whole, unselected entries included. Those
            // entries stay in the lists and are sent to the arming screen the next time it opens.
            authorityStatusList = data!!.getSerializableExtra("Arc_AuthorityStatusList") as ArrayList<AuthorityStatusBean>
            areaRoomList = data.getSerializableExtra("Arc_AreaRoomList") as ArrayList<AreaRoomBean>
            // Save is enabled only when the returned list has at least one selected authority. An
            // empty or all-unselected result resets isAuthoritySelected to false.
            isAuthoritySelected = false
            if (authorityStatusList != null && !authorityStatusList!!.isEmpty()) {
                val selected = filterSelectedAuthorities(authorityStatusList!!)
                if (selected.size > 0) {
                    isAuthoritySelected = true
                }
            }
            updateSaveButton(isUsernameFilled, isPwdFilled, isHoldingCodeFilled, isAuthoritySelected)
        }
    }

}
