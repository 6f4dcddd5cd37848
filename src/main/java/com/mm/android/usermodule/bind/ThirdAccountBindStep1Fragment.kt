/*
 * First step of linking a third-party login to an account. The user picks email or phone and
 * enters an account, and Next asks the presenter to query it. The presenter answers through
 * onCodeSent, onQueryResult or onQueryEmpty. Both onCodeSent and onQueryResult lead to goToStep2,
 * which builds the account record and pushes the step-2 fragment over this one, which stays
 * hidden. selectedType, set by switchAccountType, decides the query type string and the account
 * type handed to step 2. Every view lookup goes through requireView(), so these methods only work
 * while the view exists.
 */
package com.mm.android.usermodule.bind

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.ext.getPhoneAreaCode
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import app.manager.Providers
import com.mm.android.usermodule.R

class ThirdAccountBindStep1Fragment<T : ThirdAccountPresenter> :
    BaseMvpFragment<T>(), ThirdAccountBindStep2View {
    override fun initPresenter() {
        mPresenter = ThirdAccountBindStep1Presenter<ThirdAccountBindStep2View, Any>(this) as T
    }

    /**
     * Internal codes for the two account kinds. They are only compared against selectedType and
     * are never sent in a request.
     */
    private val typePhone: Int = 1
    private val typeEmail: Int = 2

    private var selectedType: Int = typeEmail
    /**
     * Query type sent with every request from this screen, alongside emailTypeValue or
     * phoneTypeValue.
     */
    private val bindQueryType: String = "02"
    private val emailTypeValue: String = "email"
    private val phoneTypeValue: String = "phone"
    /**
     * goToStep2 compares its argument with this value to set thirdAccountVerificationNeedPsw.
     * onCodeSent passes it, so step 2 asks for a password whenever existsAccount is not 1.
     */
    private val needPswType: Int = 1

    /**
     * Never reassigned, so the call from onQueryResult into goToStep2 always passes 0 and yields
     * thirdAccountVerificationNeedPsw = false.
     */
    private var currentAccountType: Int = 0

    private val textChangeListener = object : ClearPasswordEditText.ITextChangeListener {
        override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {}
        override fun afterChanged(v: EditText, s: Editable) {
            if (v.id == R.id.account_username) {
                // Next is enabled only while the trimmed username is non-empty. For example, "  "
                // trims to length 0 and keeps the button disabled.
                setButtonEnabledState(requireView().findViewById<TextView>(R.id.next_button),
                    requireView().findViewById<ClearPasswordEditText>(R.id.account_username).text.toString().trim().length > 0)
            }
        }
    }

    /**
     * Keeps the toggle icons, labels, area-code tip and input hint in step with selectedType. Any
     * value other than typePhone or typeEmail changes nothing.
     */
    private fun switchAccountType(type: Int) {
        if (type == typeEmail) {
            requireView().findViewById<TextView>(R.id.country_tip).setVisibility(View.GONE)
            requireView().findViewById<ImageView>(R.id.third_change_type_phone_iv).setSelected(false)
            requireView().findViewById<TextView>(R.id.third_change_type_phone_tv).setSelected(false)
            requireView().findViewById<ImageView>(R.id.third_change_type_email_iv).setSelected(true)
            requireView().findViewById<TextView>(R.id.third_change_type_email_tv).setSelected(true)
            requireView().findViewById<ClearPasswordEditText>(R.id.account_username).setHint(R.string.user_register_or_forget_pwd_please_input_email)
            selectedType = typeEmail
        } else if (type == typePhone) {
            requireView().findViewById<TextView>(R.id.country_tip).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.third_change_type_phone_iv).setSelected(true)
            requireView().findViewById<TextView>(R.id.third_change_type_phone_tv).setSelected(true)
            requireView().findViewById<ImageView>(R.id.third_change_type_email_iv).setSelected(false)
            requireView().findViewById<TextView>(R.id.third_change_type_email_tv).setSelected(false)
            requireView().findViewById<ClearPasswordEditText>(R.id.account_username).setHint(R.string.user_register_or_forget_pwd_please_input_phone)
            selectedType = typePhone
        }
    }

    override fun onCodeSent() {
        goToStep2(needPswType)
    }

    override fun onQueryResult(response: QueryThirdAccountInfoResponse) {
        val it = Providers.getUserProvider().getUserInfo()
        // Third-party type stored in preferences, falling back to "google" when none is saved.
        val tempThirdType: String = SPUtils.get("thirdType", "google").toString()
        // If the found account already has a binding of this type, a dialog reports the failure
        // and step 2 is not opened.
        if (isThirdAccountContains(response.thirdBindInfo, it.thirdId, tempThirdType)) {
            var build = CommonAlertDialogWithTitle.Builder(getContext()).setTile(R.string.bind_device_failed)
                .setMessage(String.format(getString(R.string.third_account_login_has_bind_third_account), UIUtils.getAppName(getActivity())))
                .setNegativeButton(R.string.device_module_i_know, null)
            build.show()
            return
        }
        goToStep2(currentAccountType)
    }

    // Only the third-party type is compared; thirdId is not used.
    private fun isThirdAccountContains(list: List<QueryThirdAccountInfoResponse.ThirdBindInfoElement?>, thirdId: String, thirdType: String): Boolean {
        // Null entries never match because the safe call yields null. An empty list returns false.
        for (bindInfoElement in list) {
            if (bindInfoElement?.thirdType == thirdType) {
                return true
            }
        }
        return false
    }

    override fun onQueryEmpty() {
        // Reached when the presenter's query threw a BusinessException or returned null.
        toast(R.string.mobile_common_bec_account_save_icon_fail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setButtonEnabledState(view: View, isEnabled: Boolean) {
        view.setEnabled(isEnabled)
        // The disabled state is shown at half opacity.
        view.setAlpha(if (isEnabled) 1f else 0.5f)
    }

    /**
     * Sends "email" or "phone" according to selectedType, together with the trimmed username and
     * no user id.
     */
    private fun onNextClick(fragment: ThirdAccountBindStep1Fragment<*>, view: View?) {
        fragment.mPresenter.requestVerifyCode(
            fragment.bindQueryType, if (fragment.selectedType == fragment.typeEmail)
                fragment.emailTypeValue else
                fragment.phoneTypeValue, fragment.requireView().findViewById<ClearPasswordEditText>(R.id.account_username).text.toString().trim(), null)
    }

    private fun onBackClick(fragment: ThirdAccountBindStep1Fragment<*>, view: View?) {
        fragment.goBack()
    }

    private fun goBack() {
        // With more than one back-stack entry, popping reveals the previous fragment; otherwise
        // the host activity is closed. The !! calls throw if the fragment is detached.
        if (fragmentManager!!.backStackEntryCount > 1) {
            fragmentManager!!.popBackStack()
        } else {
            activity!!.finish()
        }
    }

    private fun onPhoneTypeClick(fragment: ThirdAccountBindStep1Fragment<*>, view: View?) {
        fragment.switchAccountType(fragment.typePhone)
    }

    private fun onEmailTypeClick(fragment: ThirdAccountBindStep1Fragment<*>, view: View?) {
        fragment.switchAccountType(fragment.typeEmail)
    }

    /**
     * A type equal to needPswType (1) makes step 2 require a password; onQueryResult passes 0
     * instead.
     */
    fun goToStep2(type: Int) {
        val account = UniAccountUniversalInfo()
        account.account = requireView().findViewById<ClearPasswordEditText>(R.id.account_username).getText().toString().trim()
        account.accountType = if (selectedType == typeEmail) UniAccountUniversalInfo.AccountType.Email else UniAccountUniversalInfo.AccountType.Phone
        account.usage = UniAccountUniversalInfo.Usage.BindAccount
        val tempCountry = Providers.getApiAccountCustomProvider().getCountry(mContext)
        // The area code is filled only when the country supports phone and the text passes
        // StringHelper.isPhone. In that case the type is forced to Phone even if the email tab was
        // selected; in every other case areaCode is empty.
        if (CountryHelper.supportPhone(tempCountry)) {
            if (StringHelper.isPhone(account.account)) {
                account.areaCode = CountryHelper.getCountryNum(tempCountry)
                account.accountType = UniAccountUniversalInfo.AccountType.Phone
            } else {
                account.areaCode = ""
            }
        } else {
            account.areaCode = ""
        }

        val thirdAccountBindStep2Fragment = ThirdAccountBindStep2Fragment<ThirdAccountBindInfoPresenter>()
        // The verification type and country list are forwarded from this fragment's own arguments.
        // arguments!! throws if none were set, and missing keys default to 0 and "".
        val tempType = arguments!!.getInt("USER_VERIFICATION_TYPE", 0)
        val tempCountrys = arguments!!.getString("USER_VERIFICATION_PARAMETER_COUNTRYS", "")
        val bundle = Bundle()
        bundle.putInt("USER_VERIFICATION_TYPE", tempType)
        bundle.putSerializable("USER_VERIFICATION_PARAMETER", account)
        bundle.putString("USER_VERIFICATION_PARAMETER_COUNTRYS", tempCountrys)
        bundle.putBoolean("thirdAccountVerificationNeedPsw", type == needPswType)
        thirdAccountBindStep2Fragment.arguments = bundle

        val fm = fragmentManager
        // Without a fragment manager, step 2 is never opened.
        if (fm == null) return
        // Step 2 is added on top while this fragment is only hidden. The back-stack entry lets
        // back navigation restore it with the reverse animations.
        val transaction = fm.beginTransaction()?.setCustomAnimations(
            R.anim.user_module_slide_in_right,
            R.anim.user_module_slide_out_left,
            R.anim.user_module_slide_left_back_in,
            R.anim.user_module_slide_right_back_out
        )?.hide(this)?.add(R.id.comment, thirdAccountBindStep2Fragment)?.addToBackStack(null)
        // Lets the commit go through even after state has been saved, but the transaction can then
        // be lost if the activity is recreated.
        transaction?.commitAllowingStateLoss()
    }

    override fun initView(view: View?) {
        requireView().findViewById<TextView>(R.id.title_name).setText(resources.getString(R.string.third_account_login_bind_phone_email))
        val country = Providers.getAppProvider().getCountryCode()
        requireView().findViewById<TextView>(R.id.country_tip).setText(getContext()?.let { it.getPhoneAreaCode() })
        // Only country code "TH" shows the email/phone toggle and starts on phone. Elsewhere the
        // toggle is INVISIBLE, so it keeps its layout space, and email is forced.
        if ("TH" != country) {
            requireView().findViewById<LinearLayout>(R.id.third_change_type_area).setVisibility(View.INVISIBLE)
            switchAccountType(typeEmail)
        } else {
            switchAccountType(typePhone)
        }
        requireView().findViewById<LinearLayout>(R.id.third_change_type_phone).setOnClickListener { v -> onPhoneTypeClick(this, v) }
        requireView().findViewById<LinearLayout>(R.id.third_change_type_email).setOnClickListener { v -> onEmailTypeClick(this, v) }
        requireView().findViewById<TextView>(R.id.next_button).setOnClickListener { v -> onNextClick(this, v) }
        requireView().findViewById<ImageView>(R.id.title_back).setOnClickListener { v -> onBackClick(this, v) }
        // Next starts disabled until the text listener attached below sees input.
        setButtonEnabledState(requireView().findViewById<TextView>(R.id.next_button), false)
        requireView().findViewById<ClearPasswordEditText>(R.id.account_username).setTextChangeListener(textChangeListener)
    }

    override fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dmss_user_module_third_account_bind_step_1_fragment, container, false)
    }
}
