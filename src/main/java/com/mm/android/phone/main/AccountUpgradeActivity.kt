/*
 * Lets a signed-in account upgrade to a platform account after re-entering its password. Tapping
 * the button opens a password dialog. Confirming it picks a country, switches the app providers to
 * the platform version, key and secret, and hands a Handler to AccountUpgradeModel. On what == 1
 * the Handler registers the push token, stores the first-login flag, posts login events and closes
 * with RESULT_OK. Otherwise it restores the previous version, key and secret and either reopens
 * the dialog with an error (code 3) or shows a failure toast.
 */
package com.mm.android.phone.main

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.common.base.config.platform.PlatformConfig
import app.common.base.core.utils.APPUtils
import app.manager.Providers
import com.cloud.buss.task.SendPushIdTask
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.devicemain.model.AccountUpgradeModel
import com.mm.android.messagemodule.common.PushHelper
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonEnterPasswordDialog
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_account_upgrade.*
import org.greenrobot.eventbus.EventBus

/**
 * 账户升级为平台用户界面
 */
class AccountUpgradeActivity : BaseActivity() {
    /**
     * Set in initData at the end of onCreate, before any button click can reach upgradePlatform,
     * which dereferences it.
     */
    private lateinit var mModel: AccountUpgradeModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and bindEvent, since both reach the title bar and
        // button through the layout's synthetic view properties.
        setContentView(R.layout.activity_account_upgrade)
        initView()
        bindEvent()
        initData()
    }

    private fun initData() {
        mModel = AccountUpgradeModel()
    }

    private fun initView() {
        initTitle()
    }

    private fun initTitle() {
        title_account_upgrade.initView(R.drawable.mobile_common_title_back, 0, R.string.upgrade_system)
        title_account_upgrade.setVisibleBottom(0)
        // A click reported as 0 closes the screen; any other value is ignored.
        title_account_upgrade.setOnTitleClickListener { v ->
            if (v === 0) {
                finish()
            }
        }
    }

    private fun bindEvent() {
        rtv_create_area.setOnClickListener { showPasswordDialog() }
    }

    private fun showPasswordDialog() {
        var dialog =
                CommonEnterPasswordDialog.Builder(this@AccountUpgradeActivity)
                        .setMessage(R.string.user_pwd_login_please_input_password)
                        .setPositiveButton(
                                R.string.mobile_common_confirm,
                                object : CommonEnterPasswordDialog.OnClickListener {
                                    // Runs when the user confirms a typed password; the button
                                    // switches to its in-progress text and pressed look before the
                                    // request starts.
                                    override fun onEditClick(password: String) {
                                        // Logs a masked placeholder rather than the typed
                                        // password.
                                        LogUtil.d(
                                                "UniUpgradePlatformActivity",
                                                "password:******"
                                        )
                                        if (rtv_create_area != null) {
                                            rtv_create_area.setText(getText(R.string.upgradeing))
                                        }
                                        if (rtv_create_area != null) {
                                            rtv_create_area.setPressed(true)
                                        }
                                        // Country sent with the upgrade: it starts from the local
                                        // provider's stored value and is replaced by the account's
                                        // own country whenever that is non-empty, e.g. an account
                                        // country of "DE" wins over the stored value.
                                        var resGroupId: String =
                                                Providers.getDMSSLocalDataProvider().isFirstSelectCountry
                                        if (!TextUtils.isEmpty(Providers.getAccountCustomProvider().getCountry(this@AccountUpgradeActivity))) {
                                            resGroupId = Providers.getAccountCustomProvider().getCountry(this@AccountUpgradeActivity)
                                        }
                                        upgradePlatform(
                                                Providers.getAccountCustomProvider()
                                                        .getAccountEmail(),
                                                password,
                                                resGroupId
                                        )
                                    }

                                    override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {}
                                }
                        ).setNegativeButton(R.string.mobile_common_cancel)
                        .setIsEditMode(true)
        dialog!!.show()

    }

    private fun upgradePlatform(user: String, password: String, country: String) {
        // Two credentials are derived from the typed password: a signature from hmacSHA256Encrypt
        // over user and password, and an encoded password from getAccountPasswd. Only these two,
        // not the raw password, are passed to the model.
        val signature = StringUtils.hmacSHA256Encrypt(user, password)
        val password1 = StringUtils.getAccountPasswd(password)
        LogUtil.d("updatePlatformToDcloud", "user:" + user + "--password:******--signature:******")
        // Before the request, the providers are switched to version 101, fresh client info and the
        // PlatformConfig key and secret. The failure branch undoes this with version 100 and the
        // provider's own key and secret, so the two blocks must be kept in step.
        Providers.getAppProvider().setAppVersion(101)
        val pushToken = Providers.getAppProvider().getDeviceId(applicationContext)
        val version = APPUtils.getVersionName(applicationContext)
        Providers.getSaasProvider().setClientInfo(pushToken, "phone", "", "", "", version, 1)
        Providers.getAppProvider().saveSetting(PlatformConfig.APP_KEY, PlatformConfig.APP_SECRET)
        showProgressDialogFragment(this@AccountUpgradeActivity, this@AccountUpgradeActivity.getResources().getString(R.string.upgrade_progress_tip))
        // Result channel for the model. what == 1 means success with a UniUserInfo in obj; any
        // other value means failure with a BusinessException in obj. The progress dialog is hidden
        // first in both cases.
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                hideProgressDialogFragment()
                if (msg.what == 1) {
                    // On success the push token is sent through SendPushIdTask before the login
                    // state is saved and the screen closes with RESULT_OK.
                    var pushtoken = PushHelper.getInstance().getPushToken(this@AccountUpgradeActivity)
                    val request = SendPushIdTask(OEMMoudle.instance().getSenderID(), pushtoken, Providers.getAppProvider().getChannelId(), TimeUtils.getTimeOffset(), null)
                    request.execute("")
                    val data = msg.obj as UniUserInfo
                    saveLoginAndNotify(data)
                    showToast(R.string.upgrade_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Failure restores the button's start text and unpressed look so the user can
                    // try again.
                    if (rtv_create_area != null) {
                        rtv_create_area.setPressed(false)
                    }
                    if (rtv_create_area != null) {
                        rtv_create_area.setText(getText(R.string.upgrade_start))
                    }
                    val exception: BusinessException = msg.obj as BusinessException
                    // Reverts the provider settings changed at the start of upgradePlatform.
                    Providers.getAppProvider().setAppVersion(100)
                    Providers.getSaasProvider().setClientInfo(Providers.getAppProvider().getDeviceId(getApplicationContext()), "phone", "", "", "", APPUtils.getVersionName(getApplicationContext()), 1)
                    Providers.getAppProvider().saveSetting(Providers.getAppProvider().getAppKey(), Providers.getAppProvider().getAppSecret())
                    // Error code 3 is handled as a wrong password: the dialog reopens with an
                    // error message instead of the generic failure toast.
                    if (exception.errorCode == 3) {
                        showPasswordRetry(user, country, this@AccountUpgradeActivity.getResources().getString(R.string.login_psw_error))
                    } else {
                        showToast(R.string.upgrade_fail)
                    }
                }
            }
        }
        mModel.upgradeToPlatform(user, signature, password1, country, handler)
    }

    /**
     * Like showPasswordDialog, but it keeps the country from the first attempt and shows the given
     * error text. Each retry runs upgradePlatform again, so another code 3 reopens this dialog.
     */
    private fun showPasswordRetry(user: String, country: String, loginPswError: String?) {
        var dialog =
                CommonEnterPasswordDialog.Builder(this@AccountUpgradeActivity)
                        .setMessage(R.string.user_pwd_login_please_input_password)
                        .setPositiveButton(
                                R.string.mobile_common_confirm,
                                object : CommonEnterPasswordDialog.OnClickListener {
                                    override fun onEditClick(password: String) {
                                        if (rtv_create_area != null) {
                                            rtv_create_area.setText(getText(R.string.upgradeing))
                                        }
                                        if (rtv_create_area != null) {
                                            rtv_create_area.setPressed(true)
                                        }
                                        upgradePlatform(
                                                Providers.getAccountCustomProvider()
                                                        .getAccountEmail(),
                                                password,
                                                country
                                        )
                                    }

                                    override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {}
                                }
                        ).setNegativeButton(R.string.mobile_common_cancel)
                        .setIsEditMode(true)
                        .setErrorMessage(loginPswError)
        dialog!!.show()
    }

    /**
     * Marks the first successful login in this app's preferences. If "first_login" is not yet
     * true, it is set and isFirstLogin becomes true, so the first call yields true and later calls
     * yield false.
     */
    private fun saveLoginAndNotify(info: UniUserInfo) {
        var isFirstLogin = false
        if (!PreferencesHelper.getInstance(this@AccountUpgradeActivity).getBoolean(
                        "first_login"
                )
        ) {
            PreferencesHelper.getInstance(this@AccountUpgradeActivity).set("first_login", true)
            isFirstLogin = true
        }
        val bundle = Bundle()
        bundle.putBoolean("isFirstLogin", isFirstLogin)
        // The account's entry URL goes into the bundle as serviceAddressInfo for receivers of
        // GoLoginSuccessEvent.
        bundle.putString("serviceAddressInfo", info.entryUrl)
        // LoginSuccessEvent is posted first, then GoLoginSuccessEvent with the bundle. Both are
        // posted before the Handler finishes the activity.
        EventBus.getDefault().post(LoginSuccessEvent(null))
        EventBus.getDefault().post(GoLoginSuccessEvent(bundle))
    }
}
