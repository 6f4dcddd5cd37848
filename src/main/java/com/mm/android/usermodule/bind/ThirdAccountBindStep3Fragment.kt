/*
 * Password screen for the last bind step. It reads the account info from its arguments, filters
 * the typed password and checks it locally, then passes the account, type, third-party type and id
 * to the presenter. The presenter answers through onBindSuccess or onBindFailed. On success the
 * screen clears the third-login flag, raises refresh events and closes the activity. initData must
 * run before any submit, because info is lateinit.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.ext.isWeakPwd
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText

import app.manager.Providers
import app.res2.IdRes2
import app.res2.LayoutRes
import app.res2.StringRes

import java.util.regex.Pattern

/**
 * T is reached through an unchecked cast in initPresenter, so it must be a type that
 * ThirdAccountBindStep3Presenter satisfies.
 */
class ThirdAccountBindStep3Fragment<T : ThirdAccountBindStep3Contract> : BaseMvpFragment<T>(), ThirdAccountBindStep3View {

    private val stepType = 2

    /**
     * This is set in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var info: UniAccountUniversalInfo

    override fun initData() {
        // This throws if arguments is null, or if the extra is missing or is not a
        // UniAccountUniversalInfo.
        info = arguments!!.getSerializable("USER_VERIFICATION_PARAMETER") as UniAccountUniversalInfo
    }

    override fun initPresenter() {
        @Suppress("UNCHECKED_CAST")
        mPresenter = ThirdAccountBindStep3Presenter<ThirdAccountBindStep3View, Any>(this) as T
    }

    override fun initView(view: View) {
        view.findViewById<TextView>(IdRes2.title_name).text = resources.getString(StringRes.third_account_login_please_input_psw_title)

        view.findViewById<TextView>(IdRes2.psw_submit_button).setOnClickListener {
            onSubmitClicked(it)
        }
        view.findViewById<ImageView>(IdRes2.title_back).setOnClickListener { view ->
            onBackClicked(view)
        }
        view.findViewById<ClearPasswordEditText>(IdRes2.account_confirm_password).apply {
            // The pattern is a negated class. It lists letters, digits and ASCII punctuation,
            // leaving out space, both quote marks, ampersand, colon and semicolon, which are the
            // same characters validatePassword rejects. LengthFilter caps input at 32 characters.
            filters = arrayOf(
                    WordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\,\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*"),
                    InputFilter.LengthFilter(32))
            setNeedEye(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(LayoutRes.dmss_user_module_third_account_bind_step_3_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSubmitClicked(view: View) {
        // requireView throws if the click arrives after the view is destroyed.
        val password = requireView().findViewById<ClearPasswordEditText>(IdRes2.account_confirm_password).text.toString()
        if (validatePassword(password)) {
            val userInfo = Providers.getUserProvider().getUserInfo()
            // The third-party type comes from the stored "thirdType" value and falls back to
            // "google" when it is unset.
            val thirdType = SPUtils.get("thirdType", "google").toString()
            // The third-party id is taken from the current user held by the user provider, not
            // from info.
            val thirdId  = userInfo.thirdId

            // This call returns at once. The result arrives later through onBindSuccess or
            // onBindFailed.
            mPresenter.bindAccountWithPassword(info.account, info.accountType.type.toString(), thirdType, thirdId, info.areaCode,password)

        }
    }

    /**
     * 验证密码是否合法的方法
     *
     * @param password 密码
     * @return true 合法 false 不合法
     */
    private fun validatePassword(password: String): Boolean {
        // 是否弱密码
        if (isWeakPwd(password)) {
            toast(StringRes.user_register_or_forget_pwd_pwd_setted_too_simple)
            return false
        }

        // Each character is counted once, in the first class that matches: digit, then lower case,
        // then upper case.
        val passwordLength = password.length
        var numberCount = 0
        var upperCaseCount = 0
        var lowerCaseCount = 0
        for (i in 0 until passwordLength) {
            if (Character.isDigit(password[i])) {// 是否数字
                ++numberCount
            } else if (Character.isLowerCase(password[i])) {// 是否小写字母
                ++lowerCaseCount
            } else if (Character.isUpperCase(password[i])) {// 是否大写字母
                ++upperCaseCount
            }
        }
        // Anything outside those three classes counts as other. For example, "Ab1!" gives one
        // digit, one lower, one upper and otherCount 1.
        val otherCount = passwordLength - numberCount - lowerCaseCount - upperCaseCount
        // The forbidden-character check runs before the length check, so a short password with a
        // space gets the rule message, not the length message.
        if (password.contains(" ") ||
                password.contains("'") ||
                password.contains("\"") ||
                password.contains(";") ||
                password.contains(":") ||
                password.contains("&") || hasForbiddenChars(password)) {
            toast(StringRes.device_password_rule, 0)
            return false
        }
        // The minimum is 8 characters. The maximum of 32 is enforced by the input filter.
        if (password.length < 8) {
            toast(StringRes.common_password_inconformity_rules, 0)
            return false
        }

        // A password made only of one class is rejected. "abcdefgh" is all lower case and fails,
        // while "abcdefg1" passes these checks.
        if (passwordLength == numberCount ||// 全数字
                passwordLength == upperCaseCount || // 全大写
                passwordLength == lowerCaseCount || // 全小写
                passwordLength == otherCount) {// 全特殊字符
            toast(StringRes.user_register_or_forget_pwd_pwd_setted_too_simple, 0)
            return false
        }
        return true
    }

    private fun onBackClicked(view: View) {
        // This pops this step when the back stack holds more than one entry, and otherwise closes
        // the activity. fragmentManager and activity must be non-null.
        if (fragmentManager!!.backStackEntryCount > 1) {
            fragmentManager!!.popBackStack()
        } else {
            activity!!.finish()
        }
    }

    // 是否包含中文字符或中文标点
    private fun hasForbiddenChars(text: String): Boolean {
        val regex = "[\u4e00-\u9fa5。；，：“”（）、？《》]"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    override fun onBindSuccess(userInfo: UniUserInfo) {
        // The third-login flag is cleared before listeners are notified, so they see the updated
        // state.
        SPUtils.put("isThirdLogin", false)
        DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent()
        MessageCenterEvent("message_set_push_client_config").apply {
            notifyEvent()
        }
        toast(StringRes.user_account_info_bind_account_success)
        // The activity is closed after the toast, which ends the whole bind flow.
        activity!!.finish()
    }

    override fun onBindFailed() {
        // The screen stays open, so the user can edit the password and submit again.
        toast(StringRes.bind_device_failed)
    }

}
