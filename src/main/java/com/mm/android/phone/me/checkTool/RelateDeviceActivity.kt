/*
 * Collects a username and password to link a device whose DeviceRelateEncryptInfo arrives in the
 * launch bundle from the scanning screen. The device serial is shown if present. Two text
 * listeners keep flags that enable the Next button only while both fields are non-empty. Tapping
 * Next, or pressing Go or Done on the keyboard, sends the info and credentials to the presenter's
 * relateDevice. The presenter answers through the view methods: a toast for each error kind, or
 * the related-device list on success, which also closes this screen.
 */
package com.mm.android.phone.me.checkTool

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyPresenterApi
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyViewApi
import com.mm.android.phone.me.checkTool.presenter.AddDeviceKeyPresenter
import com.mm.android.phone.more.RelateDeviceListActivity
import org.jetbrains.anko.onClick

class RelateDeviceActivity<T : AddDeviceKeyPresenterApi> : BaseMvpActivity<T>(), AddDeviceKeyViewApi {

    private var titleBar: CommonTitle? = null
    private var encryptInfo: DeviceRelateEncryptInfo? = null
    /**
     * Whether each field currently has text. Kept up to date by the afterChanged listeners set in
     * bindEvent, and read together by setNextEnabled.
     */
    private var usernameFilled = false
    private var passwordFilled = false

    // Views looked up by id, kept so each id is searched only once
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun bindEvent() {
        // The password field gets both a focus handler that switches the eye toggle and an
        // editor-action handler that lets the keyboard submit.
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setOnFocusChangeEXListener(this::onPasswordFocusChanged)
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setOnEditorActionListener(this::onEditorAction)
        findCachedView<RoundTextView>(ViewIds.rtv_next).onClick {
            submitCredentials()
        }
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_username).setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {}

            // Both listeners recompute the button state from the two flags, because a change to
            // one field alone cannot decide it.
            override fun afterChanged(v: EditText, s: Editable) {
                usernameFilled = s.isNotEmpty()
                setNextEnabled(usernameFilled, passwordFilled)
            }
        })
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
            override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {}

            override fun afterChanged(v: EditText, s: Editable) {
                passwordFilled = s.isNotEmpty()
                setNextEnabled(usernameFilled, passwordFilled)
            }
        })
    }

    /**
     * The parameters shadow the fields of the same name. Next is enabled only when both are true,
     * so "a" with an empty password keeps it disabled.
     */
    private fun setNextEnabled(usernameFilled: Boolean, passwordFilled: Boolean) {
         findCachedView<RoundTextView>(ViewIds.rtv_next).isEnabled = usernameFilled && passwordFilled
    }

    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // On focus, the field shows the eye toggle, sets the password back to masked and
            // resets the right icon.
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setNeedEye(true)
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setPassWordShut(true)
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setRightDrawableShut()
            // Places the cursor at the length of the trimmed text. For "abc  " that is 3, so the
            // cursor sits after "c" rather than at the end of the text.
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setSelection(findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).text.toString().trim { it <= ' ' }.length)
        } else {
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setNeedEye(false)
            // On losing focus, the eye toggle is hidden and the input type is set back to a masked
            // password.
            findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Keyboard submit counts only when Next is already enabled and the action is Go or Done.
        if (findCachedView<RoundTextView>(ViewIds.rtv_next).isEnabled && (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE)) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden and the form is submitted only while the input method is
            // active. Returning true consumes the action; false leaves it to the default handling.
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                submitCredentials()
                return true
            }
        }
        return false
    }

    private fun submitCredentials() {
        // With no encrypt info from the bundle, submitting does nothing and gives no feedback. The
        // username and password are sent as typed, without trimming.
        if (null != encryptInfo) {
            val username = findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_username).text.toString()
            val password = findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).text.toString()
            mPresenter!!.relateDevice(encryptInfo!!, username, password)
        }
    }

    override fun initData() {
        // Reads the info that PwdResetToolActivity stored under "DeviceRelateEncryptInfo". A null
        // or empty serial leaves the serial text view as the layout defines it.
        if (null != bundle && bundle.containsKey("DeviceRelateEncryptInfo")) {
            encryptInfo = bundle.getSerializable("DeviceRelateEncryptInfo") as DeviceRelateEncryptInfo
            if (StringUtils.notNullNorEmpty(encryptInfo!!.getSn())) {
                findCachedView<TextView>(ViewIds.tv_sn).text = encryptInfo!!.getSn()
            }
        }
    }

    override fun initPresenter() {
        mPresenter = AddDeviceKeyPresenter(this, this) as T
    }

    override fun initLayout() {
        setContentView(R.layout.activity_relate_device)
    }

    override fun initView() {
        titleBar = findViewById(R.id.title)
        // The password field starts masked with no eye toggle; the focus handler adds the toggle
        // later.
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).setNeedEye(false)
        findCachedView<ClearPasswordEditText>(ViewIds.cpet_edit_password).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        initTitleBar()
    }

    private fun initTitleBar() {
        titleBar!!.setVisibleBottom(0)
        titleBar!!.initView(R.drawable.mobile_common_title_back, 0, 0)
        titleBar!!.setTitleTextCenter(getString(R.string.text_account_relate))
        titleBar!!.setOnTitleClickListener { id ->
            when (id) {
                0 -> finish()
                else -> {
                }
            }
        }
    }

    override fun showCommonFailure() {
        showToast(R.string.mobile_common_bec_common_failed_tip)
    }

    override fun showWrongCredentials() {
        showToast(R.string.user_pwd_login_incorrect_username_or_password)
    }

    override fun showAccountLocked() {
        showToast(R.string.text_5_minute_error)
    }

    override fun showRepeatRelateError() {
        showToast(R.string.text_repeat_relate_device)
    }

    override fun goToRelateDeviceList() {
        goToActivity(RelateDeviceListActivity::class.java)
        // Finishes after opening the list, so going back does not return to this credential form.
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> findCachedView(id: Int): V {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as V
    }
}
