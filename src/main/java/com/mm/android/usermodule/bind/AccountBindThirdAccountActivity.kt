/*
 * Shows a screen where the signed-in user links or unlinks Google, Facebook and Line sign-ins.
 * Three TextViews, kept in thirdAccountView in the same order as thirdTypes, carry a "bind" or
 * "unbind" tag that sets both their look and what a click does: a bound button asks to confirm
 * unbinding, and an unbound one starts that provider's sign-in. onActivityResult hands the
 * provider's result to the presenter's checkAccountBound, and the presenter answers through the
 * show callbacks, which restyle buttons and update the cached thirdAccountInfo. initLayout must
 * run before anything indexes thirdAccountView.
 */
package com.mm.android.usermodule.bind

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import app.manager.Providers
import com.mm.android.usermodule.R
import com.mm.android.usermodule.login.FacebookLoginManager
import com.mm.android.usermodule.login.GoogleLoginManager
import com.mm.android.usermodule.login.LineLoginManager

import org.jetbrains.anko.toast

class AccountBindThirdAccountActivity<T : ThirdAccountQueryContract> : BaseMvpActivity<T>(), ThirdAccountBindView,CommonTitle.OnTitleClickListener {

    /**
     * Indexes pair with thirdTypes (0 google, 1 facebook, 2 line); findTypeView and
     * updateBindStates rely on this pairing.
     */
    lateinit var thirdAccountView: Array<TextView>
    /**
     * Last query result; stays null until showThirdAccountInfo runs, and while it is null the
     * unbind confirmation does nothing.
     */
    private var thirdAccountInfo: QueryThirdAccountInfoResponse? = null

    /**
     * The tag set here is what the click handlers in initView compare against bindTag, so the
     * styling and the click behaviour switch together.
     */
    private fun styleBoundButton(tv: TextView?) {
        tv?.tag = bindTag
        tv?.setTextColor(resources.getColor(R.color.color_common_level2_text))
        tv?.background = getDrawable(R.drawable.user_module_cancel_bind_button)
        tv?.setText(R.string.third_account_cancel_bind)
    }

    private fun styleUnboundButton(tv: TextView?) {
        tv?.tag = unbindTag
        tv?.setTextColor(resources.getColor(R.color.color_common_btn_message_text3_n))
        tv?.background = getDrawable(R.drawable.user_module_go_bind_button)
        tv?.setText(R.string.third_account_login_bind_title)
    }

    private fun updateBindStates(response: QueryThirdAccountInfoResponse) {
        // A null list leaves every button in the style it already has.
        response.thirdBindInfo ?: return
        // This only marks buttons as bound and never resets the others, so a button stays
        // bound-styled until showUnbindSuccess restyles it.
        for (i in 0 until response.thirdBindInfo.size) {
            for (j in 0 until thirdTypes.size) {
                // Each element is checked against all three types; for example, an element whose
                // thirdType is "line" matches j = 2 and styles the third button.
                val element = response.thirdBindInfo[i]!!
                if (element.thirdType == thirdTypes[j]) {
                    styleBoundButton(thirdAccountView[j])
                }
            }
        }
    }

    private fun showUnbindDialog(thirdAccountType: String) {
        // The app name fills the format placeholder in the message text.
        val format = String.format(getString(R.string.third_account_unbind_content), UIUtils.getAppName(this))
        // Only the positive button acts: it passes the cached info and the chosen type to the
        // presenter's onThirdAccountInfoLoaded.
        CommonAlertDialogWithTitle.Builder(this)
            .setTile(R.string.third_account_unbind_title)
            .setMessage(format)
            .setPositiveButton(R.string.common_confirm) { _, _ ->
                thirdAccountInfo?.let { info ->
                    mPresenter.onThirdAccountInfoLoaded(info, thirdAccountType)
                }
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    override fun showThirdAccountInfo(data: QueryThirdAccountInfoResponse) {
        this.thirdAccountInfo = data
        updateBindStates(data)
    }

    override fun showBindFailed(time: Int) {
        // Code 23018 gets its own dialog with a fixed message, and every other code becomes a
        // toast whose text comes from UniBusinessErrorTip.
        if(time==23018){
            CommonAlertDialogWithTitle.Builder(this)
                .setTile(R.string.bind_device_failed)
                .setMessage(R.string.third_account_unbind_by_other_tip)
                .setNegativeButton(R.string.device_module_i_know,null)
                .show()
        }else {
            toast(UniBusinessErrorTip.getErrorTipInt(time))
        }
    }

    override fun showBindSuccess(thirdType: String, thirdId: String) {
        toast(R.string.user_account_info_bind_account_success)
        // For an unknown type findTypeView returns null, and the safe calls in styleBoundButton
        // then skip the styling.
        styleBoundButton(findTypeView(thirdType))
        this.thirdAccountInfo?.let {
            // Looks for a cached element of this type and appends a new one only when none exists
            // and thirdId is not empty, so binding the same type again adds no duplicate. If the
            // cached info or its list is null, nothing is recorded.
            var update: QueryThirdAccountInfoResponse.ThirdBindInfoElement? = null
            it.thirdBindInfo?.forEach { element ->
                if (element?.thirdType == thirdType) {
                    update = element
                }
            }
            if (update == null && !TextUtils.isEmpty(thirdId)) {
                val addObj = QueryThirdAccountInfoResponse.ThirdBindInfoElement()
                addObj.thirdId = thirdId
                addObj.thirdType = thirdType
                it.thirdBindInfo?.add(addObj)
            }
        }
    }

    override fun showUnbindSuccess(thirdType: String) {
        toast(R.string.user_account_info_unbind_account_success)
        // Only the button changes here; the element stays in the cached thirdAccountInfo list.
        styleUnboundButton(findTypeView(thirdType))
    }

    override fun showUnbindFailed(thirdType: String) {
        toast(R.string.user_account_info_unbind_account_failed)
    }

    override fun showTip(thirdType: String) {
        toast(R.string.bind_device_failed)
    }

    override fun showNoAccount() {
        // no need to process
    }

    override fun initData() {
        val userInfo = Providers.getUserProvider().getUserInfo()
        // Email takes priority, and the phone number is used only when the email is empty.
        val accountType = if (TextUtils.isEmpty(userInfo.email)) phoneType else emailType
        val account = if (accountType == emailType) userInfo.email else userInfo.phone
        // The fixed codeType "01" goes to the presenter along with the account and the user id as
        // text, and the Facebook login call follows right after.
        mPresenter.sendVerifyCode(codeType, accountType, account, userInfo.userId.toString())
        FacebookLoginManager.instance.login()
    }

    override fun showErrorCode(i: Int) {
        toast(UniBusinessErrorTip.getErrorTipInt(i))
    }

    override fun initView() {
        initTitle()
        // Each handler reads the tag at click time, so it follows the latest styling rather than
        // the state when the listener was set.
        findViewById<TextView>(R.id.google_tv).setOnClickListener {
            if (findViewById<TextView>(R.id.google_tv).tag == bindTag) {
                showUnbindDialog(googleType)
            } else {
                GoogleLoginManager.instance.startSignIn(this)
            }
        }
        findViewById<TextView>(R.id.facebook_tv).setOnClickListener {
            if (findViewById<TextView>(R.id.facebook_tv).tag == bindTag) {
                showUnbindDialog(facebookType)
            } else {
                FacebookLoginManager.instance.loginWithActivity(this)
            }
        }
        findViewById<TextView>(R.id.line_tv).setOnClickListener {
            if (findViewById<TextView>(R.id.line_tv).tag == bindTag) {
                showUnbindDialog(lineType)
            } else {
                LineLoginManager.instance.startLogin(this)
            }
        }
    }

    override fun initLayout() {
        setContentView(R.layout.user_module_activity_setting_bind_third_account)
        // The order must stay google, facebook, line to match thirdTypes.
        thirdAccountView = arrayOf(
            findViewById(R.id.google_tv),
            findViewById(R.id.facebook_tv),
            findViewById(R.id.line_tv)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        mPresenter = AccountBindThirdAccountPresenter<ThirdAccountBindView, Any>(this) as T
    }

    private fun findTypeView(thirdType: String): TextView? {
        // Linear search by type; for example, "facebook" matches i = 1 and returns
        // thirdAccountView[1].
        for(i in 0 until thirdTypes.size){
            if(thirdTypes[i]==thirdType){
                return thirdAccountView[i]
            }
        }
        return null
    }


    lateinit var mTitle: CommonTitle
    private val codeType = "01"
    private val phoneType = "phone"
    private val emailType = "email"
    private val googleType = "google"
    private val facebookType = "facebook"
    private val lineType = "line"
    private val thirdTypes = arrayOf(googleType, facebookType, lineType)
    private val bindTag = "bind"
    private val unbindTag = "unbind"

    private fun initTitle() {
        mTitle = findViewById<View>(R.id.title) as CommonTitle
        mTitle.initView(R.drawable.user_module_title_back, 0, R.string.my_module_third_account_login)
        mTitle.setOnTitleClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the result has no intent, the method returns early, so no failure toast is shown
        // for it.
        if (data == null) {
            return
        }
        // The country is read once and passed to checkAccountBound for whichever provider matches.
        val country = Providers.getApiAccountCustomProvider().getCountry(this);
        // google
        if (requestCode == 4000) {
            // Request codes 4000 and 4002 select the Google and Line handlers, and Facebook uses
            // its manager's own requestCode. Each success callback forwards authCode, thirdType,
            // country and thirdId to the presenter, and each failure shows the same sign-in
            // failure toast.
            GoogleLoginManager.instance.handleSignInResult(data!!,{authCode, thirdType, thirdId ->
                mPresenter.checkAccountBound(authCode, thirdType, country, thirdId)
            },{errorCode->
                toast(R.string.my_module_oauth_login_fail)
            })
        } else if (requestCode == 4002) { // line
            LineLoginManager.instance.handleLoginResult(data!!,{authCode, thirdType, thirdId ->
                mPresenter.checkAccountBound(authCode, thirdType, country, thirdId)
            },{errorCode->
                toast(R.string.my_module_oauth_login_fail)
            })
        } else if (requestCode == FacebookLoginManager.requestCode) { // facebook
            FacebookLoginManager.instance.handleActivityResult(requestCode, resultCode, data,{authCode, thirdType, thirdId ->
                mPresenter.checkAccountBound(authCode, thirdType, country, thirdId)
            },{errorCode->
                toast(R.string.my_module_oauth_login_fail)
            })
        }
    }

    override fun onCommonTitleClick(id: Int) {
        // Only id 0 finishes the activity; other title ids are ignored.
        if (id == 0) {
            finish()
        }
    }
}
