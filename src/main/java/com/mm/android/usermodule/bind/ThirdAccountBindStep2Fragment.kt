/*
 * Runs the second step of linking a third-party login to an account. The user sees where a
 * verification code was sent, can request the code again and types it in. The presenter does the
 * work and reports back through the result callbacks here. initData reads the passed arguments
 * into info and needPassword, then asks the presenter to load the account. The listeners set up in
 * initView and the callbacks all read that shared state. On a bind error, the flow either moves to
 * step 3 or binds again with no password. On success, it clears the third-login flag, sends
 * refresh events and closes the activity.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.manager.Providers
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.usermodule.widget.ValidEditTextView
import com.mm.android.usermodule.widget.VerificationCodeInputView

class ThirdAccountBindStep2Fragment<T : ThirdAccountBindInfoPresenter>:BaseMvpFragment<T>(), ThirdAccountBindResultView, ValidEditTextView.ValidCodeOnClickListener {
    /**
     * Stays null until initData runs. showBindError reads it with !!, so it throws if it is called
     * before initData.
     */
    private var needPassword: Boolean? = null
    /**
     * Set only in initData. The resend and submit listeners, showBindError and showStep3 all read
     * it, so touching it before initData throws UninitializedPropertyAccessException.
     */
    lateinit var info: UniAccountUniversalInfo

    private val step = 2

    /**
     * Shows a progress dialog, makes the code field visible and starts its countdown. The
     * countdown's onStart listener in initView then disables the resend link.
     */
    override fun onSendingCode() {
        showProgressDialog(app.res2.LayoutRes.common_progressdialog_layout)
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.startCountDown()
    }

    /**
     * Resets the "isThirdLogin" preference to false before anything else. It then tells the device
     * list and push config to refresh, shows the success toast and finishes the activity if one is
     * attached.
     */
    override fun onBindSuccessResult(userInfo: UniUserInfo) {
        SPUtils.put("isThirdLogin", false);
        DeviceManagerCommonEvent("device_refresh_home_list").notifyEvent()
        MessageCenterEvent("message_set_push_client_config").notifyEvent()
        toast(app.res2.StringRes.user_account_info_bind_account_success)
        activity?.finish()
    }

    override fun onBindFailedResult() {
        toast(app.res2.StringRes.bind_device_failed)
    }

    /**
     * If a password is needed, the flow moves to step 3 and stops the countdown. Otherwise it
     * binds right away with a null password.
     */
    override fun showBindError(token: String) {
        if(needPassword!!){
            showStep3()
            requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.cancelCountDown()
        }else{
            val manager = Providers.getUserProvider()
            val userInfo = manager.getUserInfo()
            // Reads the stored third-party type, which falls back to "google" when nothing is
            // saved.
            var type = SPUtils.get("thirdType","google").toString();
            var account = info.account
            val accountType = info.accountType.type.toString()
            // Comes from the current user's thirdId. The !! below throws if there is no user or
            // the id is null.
            val uid = userInfo?.thirdId

            mPresenter.bindAccountWithPassword(account, accountType,
                    type, uid!!, info.areaCode, null)
        }
    }

    /**
     * Puts the resend link back to the main color and the "get code" label, and hides the code
     * field. It then maps errorCode to a message through UniBusinessErrorTip.
     */
    override fun showBindErrorCode(errorCode: Int) {
        requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)!!.setTextColor(activity!!.resources.getColor(app.res2.ColorRes.color_common_default_main_bg))
        requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)!!.setText(resources.getString(app.res2.StringRes.common_button_get_valid_code))
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setVisibility(View.INVISIBLE)
        toast(UniBusinessErrorTip.getErrorTipInt(errorCode))
    }

    /**
     * Only shows the code-error toast string.
     */
    override fun showBindProgress() {
        toast(app.res2.StringRes.add_device_code_error)
    }

    /**
     * Shows the destination text again, relabels the link as "refetch", and shows the code field
     * and restarts its countdown.
     */
    override fun onBindCancelled() {
        requireView().findViewById<TextView>(app.res2.IdRes2.third_verification_code_tv)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)!!.setText(resources.getString(app.res2.StringRes.user_verify_valid_code_refetch_valid_code))
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.startCountDown()
    }

    override fun initPresenter() {
        // Creates the presenter with this fragment as its view. The cast to T is unchecked.
        mPresenter = ThirdAccountBindStep2Presenter<ThirdAccountBindResultView, Any>(this) as T
    }

    override fun initData() {
        // 处理传递过来的账号信息
        val arguments = arguments
        // Throws if the fragment has no arguments, or if the key holds something other than
        // UniAccountUniversalInfo.
        info = arguments!!.getSerializable("USER_VERIFICATION_PARAMETER") as UniAccountUniversalInfo
        if (info == null) {
            return
        }
        var account = info.account
        // 手机号或邮箱以掩码形式显示
        if (info.accountType == UniAccountUniversalInfo.AccountType.Phone) {
            account = resources
                    .getString(
                            app.res2.StringRes.user_verify_valid_code_valid_code_sent_to_email_address,
                            StringHelper.getSecretPhone(account)
                    )
        } else if (info.accountType == UniAccountUniversalInfo.AccountType.Email) {
            account = resources
                    .getString(app.res2.StringRes.user_verify_valid_code_valid_code_sent_to_email_address)
            account = String.format(account, StringHelper.getSecretEmail(info.account))
        }
        // The text from above, either masked or raw, goes into the "code sent to" message.
        requireView().findViewById<TextView>(app.res2.IdRes2.third_verification_code_tv)!!
                .setText(String.format(getString(app.res2.StringRes.third_account_login_verification_code_send_to), account))
        // getBoolean returns false when the key is missing. That sends showBindError down the
        // no-password bind path.
        needPassword = arguments.getBoolean("thirdAccountVerificationNeedPsw")
        // Stays hidden until onSendingCode or onBindCancelled makes it visible.
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setVisibility(View.INVISIBLE)

        // The resend link makes this same request again.
        mPresenter.loadAccountInfo(info)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * If the back stack has more than one entry, the top one is popped. Otherwise the activity
     * finishes. For example, with a count of 1 the activity closes.
     */
    private fun navigateBack() {
        if (fragmentManager!!.backStackEntryCount> 1) {
            fragmentManager!!.popBackStack();
        } else{
            activity!!.finish()
        }
    }
    override fun initView(view: View) {

        requireView().findViewById<TextView>(app.res2.IdRes2.title_name)!!.setText(resources
                .getString(app.res2.StringRes.third_account_login_please_input_valid_code))
        requireView().findViewById<ImageView>(app.res2.IdRes2.title_back)!!.setOnClickListener(View.OnClickListener {
            navigateBack()
        })
        // While the countdown runs, the resend link is disabled and drawn in the secondary text
        // color. When it finishes, the link is enabled again in the main color.
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setValidCodeEventListener(object : ValidEditTextView.ValidCodeEventListener {
            override fun onStart() {
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setEnabled(false)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setClickable(false)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setTextColor(activity!!.resources.getColor(app.res2.ColorRes.color_common_level2_text))
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setEnabled(true)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setClickable(true)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)?.setTextColor(activity!!.resources.getColor(app.res2.ColorRes.color_common_default_main_bg))
            }
        })
        // Registers this fragment as the code field's click listener.
        requireView().findViewById<ValidEditTextView>(app.res2.IdRes2.third_et_valid_code)!!.setValidCodeOnclickListener(this)

        requireView().findViewById<TextView>(app.res2.IdRes2.third_valid_code_again)!!.setOnClickListener(View.OnClickListener {
            mPresenter.loadAccountInfo(info)
        })
        // An empty code is ignored. Otherwise the code is stored in info.valideCode and sent to
        // the presenter's saveAccountInfo.
        requireView().findViewById<TextView>(app.res2.IdRes2.third_submit_button)!!.setOnClickListener(View.OnClickListener {
            val codeInput = requireView().findViewById<VerificationCodeInputView>(app.res2.IdRes2.vciv_code_input)!!
            if (!TextUtils.isEmpty(codeInput.code)) {
                info.valideCode = codeInput.code
                mPresenter.saveAccountInfo(info)
            }
        })

        // A complete code enables submit at full opacity. Any later edit disables it again at 0.5
        // alpha, so a partly edited code cannot be submitted.
        requireView().findViewById<VerificationCodeInputView>(app.res2.IdRes2.vciv_code_input)!!.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInputCompleted(code: String) {
                LogHelper.d("UserModule", "code = $code", null)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_submit_button)?.let { it.isEnabled = true }
                requireView().findViewById<TextView>(app.res2.IdRes2.third_submit_button)?.setAlpha(1f)
            }

            override fun onInput() {
                LogHelper.d("UserModule", "code change...", null)
                requireView().findViewById<TextView>(app.res2.IdRes2.third_submit_button)?.let { it.isEnabled = false }
                requireView().findViewById<TextView>(app.res2.IdRes2.third_submit_button)?.setAlpha(0.5f)
            }
        })
    }

    /**
     * Gives step 3 the source type (default 0), the same info object and the country code (default
     * ""). This fragment is hidden, not removed, and the transaction goes on the back stack, so
     * going back shows it again. commitAllowingStateLoss does not throw after the state is saved,
     * but the change can be lost if the state is restored.
     */
    private fun showStep3() {
        val bind = ThirdAccountBindStep3Fragment<ThirdAccountBindStep3Contract>()
        val arguments = arguments
        val sourceType = arguments!!.getInt("USER_VERIFICATION_TYPE", 0)
        val countryCode = arguments.getString("USER_VERIFICATION_PARAMETER_COUNTRYS", "")
        val parameter = Bundle()
        parameter.putInt("USER_VERIFICATION_TYPE", sourceType)
        parameter.putSerializable("USER_VERIFICATION_PARAMETER", info)
        parameter.putString("USER_VERIFICATION_PARAMETER_COUNTRYS", countryCode)
        bind.arguments = parameter
        fragmentManager?.beginTransaction()?.setCustomAnimations(app.res2.Animations.user_module_slide_in_right,
                app.res2.Animations.user_module_slide_out_left,
                app.res2.Animations.user_module_slide_left_back_in,
                app.res2.Animations.user_module_slide_right_back_out)
                ?.hide(this)
                ?.add(app.res2.IdRes2.comment, bind)
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(app.res2.LayoutRes.dmss_user_module_third_account_bind_step_2_fragment, container, false)
    }
}
