/*
 * A settings screen fragment that shows the user's login state, head image, local media summary
 * and shortcuts into settings, sharing, deposit and help screens. The lifecycle drives it:
 * onCreate colours the status bar, onActivityCreated runs initData and then setupClickListeners,
 * and onResume rebuilds the login-dependent layout through refreshLoginState. The head image is
 * read from disk on a worker thread or fetched from a URL, cropped to a circle, and set on the UI
 * thread. The presenter answers through the AlarmView callbacks showAlarmData and showGateways.
 * The fields imouLc and needShowUpgrade are set from arguments and bus events, and decide where
 * the share, deposit and About entries lead.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.p_home.GenerateDevicecardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.messagemodule.phone.PersonMessageActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.ext.checkStoragePermission
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.BitmapHelper
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.MyIconTitleViewGroup
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import com.mm.android.phone.account.QRCodeActivity
import com.mm.android.phone.account.UserAccountInfoActivity
import com.mm.android.phone.kotlin.adapter.MyVideoAndImageFileAdapter
import com.mm.android.phone.kotlin.alarm.AlarmPresenter
import com.mm.android.phone.kotlin.alarm.AlarmView
import com.mm.android.phone.kotlin.model.PathEntry
import com.mm.android.phone.kotlin.presenter.UniSettingFragmentPresenter
import com.mm.android.phone.main.CCTVMainActivity
import com.mm.android.phone.me.checkTool.CheckToolActivity
import com.mm.android.phone.more.PasswordSettingActivity
import com.nostra13.universalimageloader.core.download.ImageDownloader

import app.module.base.common.image.HeadImageLoader
import app.module.base.common.qrcode.QrResultProcessor
import app.deposit.country.AppUtils2
import app.module.base.config.login.LoginConstants
import app.manager.Providers

import java.io.File
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick

/**
 * As HeadImageLoader.OnBitmapLoadCallback it receives remote head images in onBitmapLoaded. As
 * AlarmView it receives media and gateway data from the presenter that initPresenter creates.
 */
class UniSettingFragment : BaseMvpFragment<AlarmPresenter>(), HeadImageLoader.OnBitmapLoadCallback, AlarmView {

    /**
     * Only set by the CHECKUPGRADERESULT_ACTION2 bus event, default false. It is read by the
     * device share and multi deposit handlers to pick between the cloud guide, the update tip
     * dialog and the local screens.
     */
    var imouLc = false
        private set
    /**
     * Seeded from the "needShowUpgrade" argument and refreshed by CHECKUPGRADERESULT_ACTION
     * events. It is cleared on logout, gates the About red dot, and is forwarded to the About
     * screen as an extra.
     */
    var needShowUpgrade = false
        private set
    /**
     * Assigned in initData, which onActivityCreated runs before setupClickListeners and before any
     * scroll callback can reach it.
     */
    lateinit var mTitleVg: MyIconTitleViewGroup
    /**
     * Created on the first showAlarmData call and reused after that; later calls only refresh it.
     */
    private var fileAdapter: MyVideoAndImageFileAdapter? = null


    /**
     * Request code for the account info screen opened from the head icon and name. In
     * onActivityResult it is reached as this.requestCode because the parameter of the same name
     * shadows it.
     */
    private val requestCode = 20000

    /**
     * Handles the result delivered under request code 124. A progress dialog stays up until
     * QrResultProcessor reports back through onResetResult, which dismisses it.
     */
    private fun handleScanResult(data: Intent?) {
        if (data != null) {
            showProgressDialog(R.layout.common_progressdialog_layout)
            QrResultProcessor.process({ success, msg -> onResetResult(success, msg) }, data.getStringExtra("result"), "DMSS")
        }
    }

    /**
     * Without an access token the user goes to login. With one, account info opens without a
     * result code, unlike the head icon and name handlers.
     */
    private fun openAccountInfo() {
        if (TextUtils.isEmpty(Providers.getUserProvider().getAccessToken())) {
            gotoLogin()
        } else {
            goToActivity(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"))
        }
    }

    /**
     * Bound to the main looper, so the delayed login posted from onActivityResult runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Before routing, it stores app version 101 when Dcloud is enabled and 100 otherwise. This
     * value is later compared by updateMaintainVisibility, updateAboutRedDot and the share and
     * deposit handlers. It also registers client info and the login entry before navigation.
     */
    private fun gotoLogin() {
        DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_login.toString())
        if (Providers.getDMSSLocalDataProvider().isDcloudEnabled()) {
            Providers.getAppProvider().setAppVersion(101)
        } else {
            Providers.getAppProvider().setAppVersion(100)
        }
        val deviceID = Providers.getAppProvider().getDeviceId(context)
        Providers.getSaasProvider().setClientInfo(deviceID, "phone", "", "", "", AppUtils2.getVersionName(activity), 1)
        Providers.getAppProvider().setLoginEntry(LoginConstants.ENTRY_TYPE, LoginConstants.ENTRY_SOURCE)
        val routeRequest = ARouter.getInstance().build("/UserModule/activity/UserLoginActivity")
        routeRequest.withTransition(R.anim.activity_right, R.anim.activity_left)
        routeRequest.withInt("from", 0)
        // greenChannel makes ARouter skip its interceptors for this route, so the login screen
        // opens directly.
        routeRequest.greenChannel()
        routeRequest.navigation(activity)
    }

    /**
     * Both branches leave the alarm operation row hidden. They differ only in the divider, the
     * favourite row background and the top margin: 0 dp when alarm operation is supported, and 20
     * dp otherwise.
     */
    private fun updateFavoriteLayout() {
        requireView().findViewById<LinearLayout>(ViewIds.alarm_operation_ll).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.alarm_operation_line).visibility = View.GONE
        val layout = requireView().findViewById<LinearLayout>(ViewIds.favorite_ll)
        layout.background = context?.getDrawable(R.drawable.cameralist_list_bg_top_radius_selector)
        // The cast assumes favorite_ll sits inside a LinearLayout; the new margins take effect
        // only once the params are set back.
        val lp = layout.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(UIUtils.dip2px(context, 14F), UIUtils.dip2px(context, 20F), UIUtils.dip2px(context, 14F), 0)
        layout.layoutParams = lp

        // This branch overrides the defaults set just above, so the final look depends only on
        // isAlarmOperationSupported.
        if (Providers.getAppProvider().isAlarmOperationSupported()) {
            requireView().findViewById<LinearLayout>(ViewIds.alarm_operation_ll).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.alarm_operation_line).visibility = View.VISIBLE
            layout.background = context?.getDrawable(R.drawable.cameralist_list_bg_selector)
            val lp = layout.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(UIUtils.dip2px(context, 14F), 0, UIUtils.dip2px(context, 14F), 0)
            layout.layoutParams = lp
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.alarm_operation_ll).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.alarm_operation_line).visibility = View.GONE
            layout.background = context?.getDrawable(R.drawable.cameralist_list_bg_top_radius_selector)
            val lp = layout.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(UIUtils.dip2px(context, 14F), UIUtils.dip2px(context, 20F), UIUtils.dip2px(context, 14F), 0)
            layout.layoutParams = lp
        }
    }


    /**
     * The maintain service row ends up hidden on every path. Only the divider changes: it is
     * visible when alarm operation is supported and the stored app version is 101.
     */
    private fun updateMaintainVisibility() {
        var isHide = false
        if (Providers.getAppProvider().isAlarmOperationSupported()) {
            if (Providers.getAppProvider().getAppVersion() == 101) {
                isHide = true
            }
        }
        if (isHide) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_maintain_service).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.line).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_maintain_service).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.line).visibility = View.GONE
        }
    }

    /**
     * An errorId of exactly 1 counts as success; any other value shows the failure text with
     * errMsg in brackets, where a null message prints as "null".
     */
    private fun onResetResult(errorId: Int, errMsg: String?) {
        dismissProgressDialog()
        if (errorId == 1) {
            toast(R.string.more_reset_request_success, 20000)
        } else {
            toast(getString(R.string.more_reset_request_failed) + "(" + errMsg + ")", 0)
        }
    }

    /**
     * Loading only starts when an access token exists. The work runs on a new thread because
     * loadHeadPhoto reads and decodes a file.
     */
    private fun loadHeadImage() {
        if (!TextUtils.isEmpty(Providers.getUserProvider().getAccessToken())) {
            Thread(Runnable { loadHeadPhoto() }).start()
        }
    }

    /**
     * A device list is only available when the host activity is a CCTVMainActivity; any other host
     * yields an empty list.
     */
    private fun collectDevices(): List<Device> {
        val hostActivity = mActivity
        if (hostActivity is CCTVMainActivity<*>) {
            return hostActivity.deviceList
        }
        return ArrayList()
    }

    /**
     * Runs off the UI thread. requireActivity needs the fragment to still be attached when the
     * thread starts. The local file is tried first, then the remote URL. Both paths can run in the
     * same call, so the icon may be set twice, and the remote image arrives later through
     * onBitmapLoaded.
     */
    private fun loadHeadPhoto() {
        val activity = requireActivity()
        if (activity.checkStoragePermission()) {
            val path = SDCardUtil.getThumbPath()
            // The cached file is named after the lower-cased account id with a ".0" suffix. For
            // example, an id of "AbC" gives "abc.0" in the thumb directory.
            val name = Providers.getUserProvider().getAccountId().toString().lowercase(Locale.getDefault())
            val photoFile = File(path, "$name.0")
            if (photoFile.exists()) {
                LogHelper.d("blue", "mPhotoFile exist", null)
                val img = ImageDownloader.Scheme.FILE.wrap(photoFile.path)
                if (!TextUtils.isEmpty(img)) {
                    val bitmap = BitmapHelper.getImage(photoFile.path)
                    if (bitmap != null) {
                        val bitmap2 = toCircleBitmap(bitmap)
                        // Views may only be touched on the UI thread, so the cropped bitmap is
                        // handed over with runOnUiThread. If the fragment is detached by then,
                        // activity is null and nothing is applied.
                        this.activity?.runOnUiThread(Runnable { applyCircleIconOnUi(bitmap2) })
                    }
                }
            } else {
                // With no cached file, the stored head icon path is cleared.
                Providers.getUserProvider().setHeadIconPath("")
                LogHelper.d("blue", "mPhotoFile not exist", null)
            }
        }
        val imgURl = Providers.getUserProvider().getUserInfo().headIconUrl
        LogHelper.d("blue", "handleHeadImg = " + imgURl, null)
        if (CommonHelper.isLoadPhoto()) {
            // Only URLs starting with "http" (including "https") are fetched, and only when
            // CommonHelper.isLoadPhoto allows it.
            if (imgURl.startsWith("http")) {
                LogHelper.d("blue", "handleHeadImg reload", null)
                HeadImageLoader.loadHeadImage(this, imgURl)
            }
        }

    }

    /**
     * API 23 is required because View.setOnScrollChangeListener, used on the scroll view below,
     * only exists from Android M.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupClickListeners() {
        requireView().findViewById<Button>(ViewIds.logining_btn).onClick {
            gotoLogin()
        }
        requireView().findViewById<ImageView>(ViewIds.logined_icon).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            // Opened for a result so that onActivityResult can react to RESULT_OK under request
            // code 20000.
            goToActivityForResult(
                Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"),
                requestCode
            )
        }
        requireView().findViewById<TextView>(ViewIds.logined_name).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivityForResult(
                Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"),
                requestCode
            )
        }
        requireView().findViewById<ImageView>(ViewIds.user_card).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_qr_code.toString())
            goToActivity(Intent(context, QRCodeActivity::class.java))

        }
        requireView().findViewById<LinearLayout>(ViewIds.local_config).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_setting.toString())
            goToActivity(Intent(UniLocalSettingActivity@ context, UniLocalSettingActivity::class.java))
        }
        // The presenter loads the alarm gateways, which come back through showGateways.
        requireView().findViewById<LinearLayout>(ViewIds.alarm_operation_ll).onClick {
            mPresenter.loadAlarms()
        }
        requireView().findViewById<LinearLayout>(ViewIds.general_setting).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_general_setting.toString())
            goToActivity(Intent(UniGeneralSettingActivity@ context, UniGeneralSettingActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.sys_msg).onClick {
            goToActivity(Intent(context, PersonMessageActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.pwd_protect).onClick {
            // Request code 1 has no branch in onActivityResult, so its result is not acted on
            // here.
            goToActivityForResult(Intent(context, PasswordSettingActivity::class.java), 1)
        }
        requireView().findViewById<LinearLayout>(ViewIds.ll_maintain_service).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_maintain_service.toString())
            goToActivity(MaintainServiceActivity::class.java)
        }
        requireView().findViewById<LinearLayout>(ViewIds.help).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_help.toString())
            goToActivity(Intent(UniNewHelperActivity@ context, UniNewHelperActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.suggestion_feedback).onClick {
            goToActivity(Intent(UniFeedbackActivity@ context, UniFeedbackActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.mine_setting_privacy).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_privacy.toString())
            goToActivity(Intent(UniPrivacyActivity@ context, UniPrivacyActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.about).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_about.toString())
            val intent = Intent(UniAboutActivity@ context, UniAboutActivity::class.java)
            intent.putExtra("needShowUpgrade", needShowUpgrade)
            goToActivity(intent)
        }
        requireView().findViewById<LinearLayout>(ViewIds.more_func).onClick {
            goToActivity(Intent(UniMoreFuncActivity@ context, UniMoreFuncActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(ViewIds.check_tool).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_tool_housekeeper.toString())
            goToActivity(Intent(context, CheckToolActivity::class.java))
        }
        // When arguments exist, general_goto == 1 opens general settings at once. The push message
        // check is deferred by 300 ms, so it opens after any screen launched here.
        if (arguments != null) {
            val general_goto = requireArguments().getInt("general_goto", -1)
            if (general_goto == 1) {
                goToActivity(Intent(UniGeneralSettingActivity@ context, UniGeneralSettingActivity::class.java))
            }

            // The no-argument Handler binds to the calling thread's looper. That is the main
            // thread here, because this runs from onActivityCreated.
            Handler().postDelayed({
                openPushMessage()
            }, 300)
        }

        mTitleVg.mUserNameTv.onClick {
            openAccountInfo()
        }

        mTitleVg.mIconIv.onClick {
            openAccountInfo()
        }

        mTitleVg.mArrowIv.onClick {
            openAccountInfo()
        }

        requireView().findViewById<LinearLayout>(ViewIds.device_share_ll).onClick {

            if (!Providers.getUserProvider().isLogin()) {
                gotoLogin()
            } else {
                DHPerformanceEngine.uploadEventReport(
                    context,
                    DHPerformanceEngine.EventID.mine_device_share.toString()
                )
                // The cloud guide is shown only when all three hold: app version 100, imouLc false
                // and Dcloud enabled. Any other combination opens the device share screen.
                if (Providers.getAppProvider().getAppVersion() == 100 && !imouLc && Providers.getDMSSLocalDataProvider().isDcloudEnabled()) {
                    goToActivity(
                        Providers.getDMSSCompatibleProvider().getCloudGuideIntent()
                    )
                } else {
                    val intent = Intent(context, HomeDeviceShareActivity::class.java)
                    goToActivity(intent)
                }
            }

        }
        requireView().findViewById<LinearLayout>(ViewIds.device_multi_deposit_ll).onClick {
            if (!Providers.getUserProvider().isLogin()) {
                gotoLogin()
            } else {
                DHPerformanceEngine.uploadEventReport(
                    context, DHPerformanceEngine.EventID.mine_batch_managed.toString()
                )
                // With app version 100, a disabled Dcloud always gives the not-supported toast.
                // Otherwise imouLc chooses between a non-cancelable update tip dialog and the
                // cloud guide. Any other version opens the deposit screen with the current device
                // list.
                val appType = Providers.getAppProvider().getAppVersion()
                if (appType == 100) {
                    if (imouLc) {
                        if (!Providers.getDMSSLocalDataProvider().isDcloudEnabled()) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.verify_pwd_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val dialog = UpdateTipDialog(activity)
                            dialog.setCancelable(false)
                            dialog.show(
                                activity!!.supportFragmentManager,
                                "UpdateTipDialog"
                            )
                        }
                    } else {
                        if (!Providers.getDMSSLocalDataProvider().isDcloudEnabled()) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.verify_pwd_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            goToActivity(Providers.getDMSSCompatibleProvider().getCloudGuideIntent())
                        }
                    }
                } else {
                    val intent = Intent(context, MultiDepositActivity::class.java)
                    val devicesList = collectDevices()
                    // The cast needs collectDevices to return an ArrayList so that it can be put
                    // as an extra.
                    intent.putExtra("devices", devicesList as ArrayList<Device>)
                    goToActivity(intent)
                }
            }
        }

        requireView().findViewById<LinearLayout>(ViewIds.create_device_card_ll).onClick {
            DHPerformanceEngine.uploadEventReport(
                context, DHPerformanceEngine.EventID.mine_device_export.toString()
            )
            val intent = Intent(
                context, GenerateDevicecardActivity::class.java
            )
            // The devices are passed as a JSON string rather than as a list extra.
            val devicesJson = JsonUtil.toJson(collectDevices() as ArrayList<*>)
            intent.putExtra("devicesJson", devicesJson)
            goToActivity(intent)
        }

        requireView().findViewById<RoundTextView>(ViewIds.my_file_tv).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            // The file label and its arrow start the same intent. The main activity class comes
            // from the provider, with index_type 6 and a bundle whose from_home_page flag is
            // false.
            val intent = Intent(mContext, Providers.getDMSSCompatibleProvider().getMainActivityClass())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        requireView().findViewById<ImageView>(ViewIds.my_file_arrow).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, Providers.getDMSSCompatibleProvider().getMainActivityClass())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        // Every scroll forwards only scrollY to the title view group through onScrollChanged.
        requireView().findViewById<ScrollView>(ViewIds.my_scrollview).setOnScrollChangeListener(
            View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        requireView().findViewById<LinearLayout>(ViewIds.favorite_ll).onClick {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.home_menu_favorite.toString())
            val intent = Intent(mContext, Providers.getDMSSCompatibleProvider().getMainActivityClass())
            // Same pattern as the file entry, but with index_type 8.
            intent.putExtra("index_type", 8)
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        requireView().findViewById<ImageView>(ViewIds.arrorw_next_iv).onClick {
            DHPerformanceEngine.uploadEventReport(
                context, DHPerformanceEngine.EventID.mine_account_manager.toString()
            )
            goToActivity(
                Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0")
            )
        }
    }

    /**
     * Posted 100 ms after the account info screen returns RESULT_OK under this.requestCode.
     */
    private fun loginAfterDelay() {
        gotoLogin()
    }

    /**
     * The red dot needs all four conditions: a pending upgrade, Dcloud enabled, app version 100
     * and an access token. Failing any one of them hides it.
     */
    private fun updateAboutRedDot() {
        if (needShowUpgrade && Providers.getDMSSLocalDataProvider().isDcloudEnabled() && Providers.getAppProvider().getAppVersion() == 100 && !TextUtils.isEmpty(Providers.getUserProvider().getAccessToken())) {
            requireView().findViewById<ImageView>(ViewIds.about_red_img).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(ViewIds.about_red_img).visibility = View.GONE
        }
    }

    /**
     * Called from onResume and after logout. It recomputes every login-dependent view from the
     * providers, so it can run repeatedly. The later steps override earlier visibility choices:
     * the OEM cloud account check comes after the token check.
     */
    private fun refreshLoginState() {

        updateMaintainVisibility()

        // An empty or null token counts as logged out. The flag decides which header layout shows,
        // the name text and the anchor of my_part2_ll.
        val empty = TextUtils.isEmpty(Providers.getUserProvider().getAccessToken())
        requireView().findViewById<RelativeLayout>(ViewIds.logined_layout).visibility =
            if (empty) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(ViewIds.logining_layout).visibility =
            if (empty) View.VISIBLE else View.GONE

        val user = Providers.getUserProvider().getUserInfo()
        var userName = user.nickName
        // The display name falls back to the email when the nickname is empty.
        if (TextUtils.isEmpty(userName)) {
            userName = user.email
        }
        requireView().findViewById<TextView>(ViewIds.logined_name).text = if (empty) "" else userName
        // addRule with the BELOW verb replaces any previous anchor, so switching login states
        // moves my_part2_ll rather than stacking rules.
        if (empty) {
            (requireView().findViewById<LinearLayout>(ViewIds.my_part2_ll).layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW, R.id.logining_layout
            )
            val titleVg = requireView().findViewById<MyIconTitleViewGroup>(ViewIds.title_vg)
            titleVg.setLoginName(mContext.getString(R.string.my_module_not_login))
            titleVg.mIconIv.setImageResource(R.drawable.me_body_account)
        } else {
            (requireView().findViewById<LinearLayout>(ViewIds.my_part2_ll).layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW, R.id.logined_layout
            )
            val titleVg = requireView().findViewById<MyIconTitleViewGroup>(ViewIds.title_vg)
            titleVg.setLoginName(userName)

        }
        // OEM builds without cloud accounts hide both header layouts, whatever the token check set
        // above.
        if (!OEMMoudle.instance().isNeedCloudAccount) {
            requireView().findViewById<RelativeLayout>(ViewIds.logined_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.logining_layout).visibility = View.GONE
        }
        // the lite builds and the lite version show a plain title bar instead of the login area
        if ("DMSS" == "EasyViewerLite" || "DMSS" == "Lite" || Providers.getDMSSLocalDataProvider().isLiteVersion()) {
            requireView().findViewById<View>(ViewIds.title).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.title_left_image).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.title_center).setText(R.string.common_setting)
            requireView().findViewById<RelativeLayout>(ViewIds.login_area).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.local_config).backgroundResource =
                R.drawable.cameralist_list_bg_selector
        } else {
            requireView().findViewById<View>(ViewIds.title).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.login_area).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.local_config).backgroundResource =
                R.drawable.cameralist_list_bg_selector
        }
        // Custom builds replace the help entry's description text.
        if (OEMMoudle.instance().isCustomVersion) {
            requireView().findViewById<TextView>(ViewIds.help_des).text = getString(R.string.fun_help)
        }
        loadHeadImage()
        updateAboutRedDot()
        mPresenter.setAlarmMode(9)
        // The stored flag defaults to true, so the deposit entry stays visible until the
        // preference says otherwise. The same check runs in initView.
        val needShowMultiManager = SPUtils.get(
            "select_country_support_deposit",
            "is_support_deposit",
            true
        ) as Boolean
        requireView().findViewById<LinearLayout>(ViewIds.device_multi_deposit_ll).visibility = if (needShowMultiManager) View.VISIBLE else View.GONE
        updateFavoriteLayout()
    }

    /**
     * Only called after the arguments were checked for null. A missing "sys_push" key reads as
     * false.
     */
    private fun openPushMessage() {
        if (requireArguments().getBoolean("sys_push")) {
            goToActivity(
                Intent(context, PersonMessageActivity::class.java)
            )
        }
    }

    /**
     * Applies the remote image to both the header icon and the title view group icon. It runs on
     * the UI thread through onBitmapLoaded.
     */
    private fun applyCircleIcon(bitmap: Bitmap) {
        val iconIv = requireView().findViewById<ImageView>(ViewIds.logined_icon)
        iconIv?.setImageBitmap(bitmap)

        val mIconIv = requireView().findViewById<MyIconTitleViewGroup>(ViewIds.title_vg).mIconIv
        mIconIv.setImageBitmap(bitmap)
    }

    private fun onScrollChanged(
        v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        mTitleVg.setTitleScrollY(scrollY)
    }

    /**
     * Same view updates as applyCircleIcon; this one receives the bitmap decoded from the local
     * file in loadHeadPhoto.
     */
    private fun applyCircleIconOnUi(bitmap: Bitmap) {
        val iconIv = requireView().findViewById<ImageView>(ViewIds.logined_icon)
        iconIv?.setImageBitmap(bitmap)

        val mIconIv = requireView().findViewById<MyIconTitleViewGroup>(ViewIds.title_vg).mIconIv
        mIconIv.setImageBitmap(bitmap)
    }

    //边长400
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        // radius is used as the side length. The input is scaled to 400 by 400, and half of it,
        // 200, is the circle's centre and radius.
        val radius = 400
        val input = Bitmap.createScaledBitmap(bitmap, radius, radius, true)
        val output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // The opaque filled circle becomes the destination mask for the SRC_IN draw that follows.
        canvas.drawCircle(radius / 2.0f, radius / 2.0f, radius / 2.0f, paint)
        paint.reset()
        // SRC_IN keeps source pixels only where the destination is opaque. A corner pixel at (0,
        // 0) lies about 283 px from the centre (200, 200), outside the 200 px circle, so it stays
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, 0F, 0F, paint)
        return output
    }

    /**
     * Must run before setupClickListeners, because the click and scroll handlers use mTitleVg.
     * onActivityCreated keeps that order.
     */
    override fun initData() {
        if (arguments != null) {
            needShowUpgrade = requireArguments().getBoolean("needShowUpgrade")
        }
        mTitleVg = requireView().findViewById<MyIconTitleViewGroup>(ViewIds.title_vg)
        // The same mode 9 call is repeated in refreshLoginState and on the
        // DELETE_LOCAL_VIDEO_IMAGE_FILE event, which refreshes the media summary.
        mPresenter.setAlarmMode(9)
    }

    override fun initPresenter() {
        // mPresenter is declared as AlarmPresenter; this concrete presenter receives this fragment
        // as its AlarmView.
        mPresenter = UniSettingFragmentPresenter(this,mContext)
    }

    override fun initView(view: View?) {

        val needShowMultiManager = SPUtils.get(
            "select_country_support_deposit",
            "is_support_deposit",
            true
        ) as Boolean
        requireView().findViewById<LinearLayout>(ViewIds.device_multi_deposit_ll).visibility = if (needShowMultiManager) View.VISIBLE else View.GONE
    }


    /**
     * The gateway list is not shown here. It is serialized to JSON and posted on the EventBus as a
     * "gatewayAlarmOperationFromMy" FlutterExEvent for another subscriber.
     */
    override fun showGateways(gatewayList: ArrayList<HomeAlarmOperationGateway>) {
        val bundle = Bundle().apply {
            putString("gatewayList", JsonUtil.toJson(gatewayList))
        }

        val event =
            FlutterExEvent("gatewayAlarmOperationFromMy", bundle)
        EventBus.getDefault().post(event)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        setupClickListeners()
    }


    /**
     * Code 124 with data is handled whatever the result code. Code 20000 needs RESULT_OK and
     * starts login after a 100 ms delay on the main handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 124 && data != null) {
            handleScanResult(data)
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                handler.postDelayed({ loginAfterDelay() }, 100L)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(activity, resources.getColor(R.color.color_me_top_bg_n))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.uni_setting_layout_new, null)
    }

    /**
     * The status bar colour follows this screen's visibility: the page list colour while hidden,
     * and this screen's top colour when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            StatusBarUtils.setStatusBarColor(
                activity,
                resources.getColor(R.color.color_common_all_page_list_bg)
            )
        } else {
            StatusBarUtils.setStatusBarColor(
                activity, resources.getColor(R.color.color_me_top_bg_n)
            )
        }
    }

    /**
     * event is dereferenced with !!, so a null event throws. The smooth-scroll code is matched
     * case-insensitively before any type check, so it wins for any event class.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)

        if ("device_list_smooth_scroll_top".equals(event!!.code, ignoreCase = true)) {
            requireView().findViewById<ScrollView>(ViewIds.my_scrollview).smoothScrollTo(0, 0)
        } else if (event is DMSSCommonEvent) {
            if (DMSSCommonEvent.USER_HEAD_IMG_UPDATE == event.code) {
                loadHeadImage()
            } else if (DMSSCommonEvent.UPDATE_PLATFORM_ACTION == event.code) {
                updateAboutRedDot()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION == event.code) {
                // Without a bundle, needShowUpgrade keeps its old value, but the red dot is still
                // recomputed.
                if (event.bundle != null) {
                    needShowUpgrade = event.bundle.getBoolean("bool_param")
                }
                updateAboutRedDot()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equals(event.code, ignoreCase = true)) {
                imouLc = event.bundle.getBoolean("isImouLC", false)
            } else if (DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE == event.code) {
                mPresenter.setAlarmMode(9)
            }
        } else if (event is LogoutSuccessEvent) {
            // refreshLoginState runs while needShowUpgrade still holds its old value, so the flag
            // is cleared afterwards and the red dot hidden explicitly.
            refreshLoginState()
            needShowUpgrade = false
            requireView().findViewById<ImageView>(ViewIds.about_red_img).visibility = View.GONE
        } else if (event is DeviceManagerCommonEvent) {
            // Only the name text is refreshed, using the same nickname-then-email fallback as
            // refreshLoginState.
            val user = Providers.getUserProvider().getUserInfo()
            var userName = user.nickName
            if (TextUtils.isEmpty(userName)) {
                userName = user.email
            }

            requireView().findViewById<TextView>(ViewIds.logined_name).text = userName
        }
    }

    override fun onResume() {
        super.onResume()
        // The user card is hidden for third-party accounts and shown otherwise, after the full
        // login-state refresh.
        refreshLoginState()
        if (isThirdAccount()) {
            requireView().findViewById<ImageView>(ViewIds.user_card).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(ViewIds.user_card).visibility = View.VISIBLE
        }
    }

    /**
     * Called by HeadImageLoader with the remote image. The bitmap is forced non-null, cropped here
     * and applied on the UI thread.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val newBitmap = toCircleBitmap(bitmap!!)
        activity?.runOnUiThread(Runnable { applyCircleIcon(newBitmap) })

    }

    /**
     * Reused across showAlarmData calls. It is cleared and refilled rather than reassigned, so it
     * stays the same list object that was passed to the adapter when it was created.
     */
    private var fileItems = ArrayList<PathEntry>()

    /**
     * The label shows the image and video counts. The strip holds at most nine file entries plus
     * one trailing marker: PathEntry(4, null) when there are no files, and PathEntry(3, null)
     * otherwise. For example, 12 files give 9 entries plus the marker, 10 items in all.
     */
    override fun showAlarmData(imagePathList: ArrayList<String>, videoPathList: ArrayList<String>, filePathList: ArrayList<PathEntry>) {
        requireView().findViewById<TextView>(ViewIds.my_file_content).text =
            String.format(getString(R.string.my_module_picture_and_video), imagePathList.size, videoPathList.size)
        fileItems.clear()
        if (filePathList.isEmpty()) {
            fileItems.addAll(filePathList)
            fileItems.add(PathEntry(4, null))
        } else if (filePathList.size <= 9) {
            fileItems.addAll(filePathList)
            fileItems.add(PathEntry(3, null))
        } else {
            // 0..8 is inclusive, so exactly the first nine entries are copied.
            for (i in 0..8) {
                fileItems.add(filePathList[i])
            }
            fileItems.add(PathEntry(3, null))
        }

        // On the first call the adapter and a horizontal layout manager are attached. Later calls
        // pass the new image list and notify, relying on fileItems having been refilled in place.
        if (fileAdapter == null) {
            fileAdapter = MyVideoAndImageFileAdapter(fileItems, mContext, this, imagePathList)
            val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            linearLayoutManager.recycleChildrenOnDetach = true
            requireView().findViewById<RecyclerView>(ViewIds.my_file_content_rv).layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(ViewIds.my_file_content_rv).adapter = fileAdapter
        } else {
            fileAdapter!!.updateImagePathList(imagePathList)
            fileAdapter!!.notifyDataSetChanged()
        }
    }


}
