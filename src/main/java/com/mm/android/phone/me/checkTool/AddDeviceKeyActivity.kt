/*
 * Collects a username and password for the device whose encryption info arrives in the launch
 * bundle, and passes both to the presenter to add a device key. Two flags, isUserEmpty and
 * isPswEmpty, are kept current by text listeners on the two fields. Together they gate both the
 * title's save button and the keyboard Go/Done action, and both of those paths end in submit().
 * The presenter answers through the view callbacks. Failures show a toast; success posts
 * DeviceKeyManagerEvent and closes the screen. Every view lookup goes through findCachedView.
 */
package com.mm.android.phone.me.checkTool

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.eventbus.event.DeviceKeyManagerEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.ClearPasswordEditText.ITextChangeListener
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.me.checkTool.presenter.AddDeviceKeyPresenter
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyPresenterApi
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyViewApi
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

class AddDeviceKeyActivity<T : AddDeviceKeyPresenterApi> : BaseMvpActivity<T>(), AddDeviceKeyViewApi {
    /**
     * Maps a view id to its view. It is filled lazily by findCachedView and never cleared, so
     * repeated lookups return the same instance.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var titleBar: CommonTitle? = null

    /**
     * Stays null unless the bundle carries "DeviceRelateEncryptInfo"; while null, submit() sends
     * nothing.
     */
    private var deviceEncryptInfo: DeviceRelateEncryptInfo? = null
    /**
     * Both flags start true, so save stays disabled until each field has had text typed into it.
     */
    private var isUserEmpty = true
    private var isPswEmpty = true

    override fun initView() {
        titleBar = findViewById(R.id.title)
        // The cast requires a ClearPasswordEditText under this id; a missing view makes the cast
        // throw.
        showSoftInputFromWindow(findCachedView(ViewIds.cpet_edit_username) as ClearPasswordEditText)
        (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setNeedEye(true)
        // 129: text class with password variation
        (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).inputType = 129
        // Runs after titleBar is assigned. setButtonSubmitState skips its work while titleBar is
        // null, so any earlier call has no effect.
        initTitle()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_add_device_key)
    }

    override fun initData() {
        if (bundle != null && bundle.containsKey("DeviceRelateEncryptInfo")) {
            deviceEncryptInfo = bundle.getSerializable("DeviceRelateEncryptInfo") as DeviceRelateEncryptInfo
            // The serial number is shown only when it is non-null and non-empty; otherwise tv_sn
            // keeps its layout text.
            if (StringUtils.notNullNorEmpty(deviceEncryptInfo!!.sn))
                (findCachedView(ViewIds.tv_sn) as TextView).text = deviceEncryptInfo!!.sn
        }
    }

    /**
     * When the password field gains focus, it gets the eye toggle in its shut state and the cursor
     * moves to the trimmed text length. For "ab  ", the length is 2, so the cursor lands before
     * the trailing spaces. On blur, the eye is removed and input type 129 masks the text again.
     */
    override fun bindEvent() {
        (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setOnFocusChangeEXListener { v, hasFocus ->
            if (hasFocus) {
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setNeedEye(true)
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setPassWordShut(true)
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setRightDrawableShut()
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setSelection((findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).text!!.trim { it <= ' ' }.length)
            } else {
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setNeedEye(false)
                (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).inputType = 129
            }
        }
        (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setOnEditorActionListener { v, actionId, event ->
            if (!isUserEmpty && !isPswEmpty && (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE)) {
                // Reached only for Go or Done while both fields hold text.
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Submission happens only while the IME is active. Otherwise control falls to
                // false and the default editor action runs.
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(v.applicationWindowToken, 0) //强制隐藏键盘
                    submit()
                    // Returning true consumes the action, so the IME does not handle it again.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        (findCachedView(ViewIds.cpet_edit_username) as ClearPasswordEditText).setTextChangeListener(object : ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                // isNullOrEmpty treats whitespace as content, so a single space counts as filled.
                isUserEmpty = s.isNullOrEmpty()
                setButtonSubmitState()
            }

            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            }
        })
        (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).setTextChangeListener(object : ITextChangeListener {
            override fun afterChanged(v: EditText, s: Editable) {
                isPswEmpty = s.isNullOrEmpty()
                setButtonSubmitState()
            }

            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            }
        })
    }

    override fun initPresenter() {
        // Unchecked cast of the concrete presenter to the type parameter T.
        mPresenter = AddDeviceKeyPresenter(this, this) as T
    }

    private fun initTitle() {
        titleBar!!.setVisibleBottom(View.VISIBLE)
        titleBar!!.initView(R.drawable.mobile_common_title_back, R.string.common_save, R.string.text_add_device_key)
        titleBar!!.setVisibleBottom(View.VISIBLE)
        titleBar!!.setTextColorRight(R.drawable.selector_mobile_common_title_right)
        // Both flags are still true here, so the save button starts disabled and unselected.
        setButtonSubmitState()
        // 0: left (back) button, 2: right (save) button
        titleBar!!.setOnTitleClickListener { v ->
            when (v) {
                // Index 2 is disabled via setButtonSubmitState until both fields are filled.
                2 -> {
                    submit()
                }
                0 -> finish()
                else -> {
                }
            }
        }
    }

    private fun setButtonSubmitState() {
        if (titleBar != null) {
            // Enabled and selected states both track the same condition, so they never differ.
            titleBar!!.setTitleEnabled(!isUserEmpty && !isPswEmpty, 2)
            titleBar!!.setTitleSelected(!isUserEmpty && !isPswEmpty, 2)
        }
    }

    private fun submit() {
        deviceEncryptInfo?.apply {
            // Username and password are sent untrimmed, exactly as typed.
            var username = (findCachedView(ViewIds.cpet_edit_username) as ClearPasswordEditText).text.toString()
            var password = (findCachedView(ViewIds.cpet_edit_password) as ClearPasswordEditText).text.toString()
            mPresenter.addDeviceKey(this, username, password)
        }
    }

    override fun showWrongCredentials() {
        showToast(R.string.user_pwd_login_incorrect_username_or_password)
    }

    override fun showAccountLocked() {
        showToast(R.string.text_5_minute_error)
    }

    /**
     * The event lets subscribers refresh their key lists before this screen finishes.
     */
    override fun goToRelateDeviceList() {
        showToast(R.string.smartconfig_config_success)
        EventBus.getDefault().post(DeviceKeyManagerEvent())
        finish()
    }

    override fun showRepeatRelateError() {
        showToast(R.string.text_repeat_relate_device)
    }

    override fun showCommonFailure() {
        showToast(R.string.device_soft_ap_step7_confirm_error_tips1)
    }

    /**
     * A cache miss falls back to findViewById. A null result is not stored, so it is looked up
     * again on the next call.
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
