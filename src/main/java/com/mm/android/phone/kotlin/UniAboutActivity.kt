/*
 * Shows the About screen. It displays the app version, a logo chosen by build flavor, and rows
 * that open bundled HTML pages, provider pages or help documents. onCreate reads the
 * needShowUpgrade extra and then calls initViews, which wires every row. Tapping the logo five
 * times, when the provider does not report the online environment, reveals extra version and
 * environment details and shows the debug panel. The debug switch flips the event-collection debug
 * mode. The platform upgrade row appears only under four conditions together, and they are checked
 * again when the upgrade screen returns.
 */
package com.mm.android.phone.kotlin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mm.android.MVSPROPlus.BuildConfig
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.UIUtils
import app.deposit.country.AppUtils
import app.manager.Providers
import java.util.Locale

/**
 * 关于界面
 */
class UniAboutActivity : BaseActivity() {
    /**
     * Number of logo taps counted toward the five-tap reveal. It resets to 0 after a reveal, and
     * on any tap while the debug panel is already shown.
     */
    private var clickCount: Int = 0
    private var isUpgradeShow = false
    /**
     * Region code read in initViews. Only "CA" and "US" switch the agreement row text.
     */
    private var isFirstSelectCountryCodeStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about)
        // When the extra is missing, the value is false and the upgrade row is never shown from
        // onCreate.
        isUpgradeShow = intent.getBooleanExtra("needShowUpgrade", false)
        initViews()
    }

    // 初始化界面和控件事件
    private fun initViews() {
        (findViewById<View>(ViewIds.title_center) as TextView).text = getString(R.string.help_title_about)
        val backView = findViewById<ImageView>(ViewIds.title_left_image)
        backView.setOnClickListener {
            onBackClick(it)
        }
        backView.setBackgroundResource(R.drawable.title_btn_back)

        val declareView = findViewById<RelativeLayout>(ViewIds.declare)
        declareView.setOnClickListener {
            onDeclareClick(it)
        }

        val experienceView = findViewById<RelativeLayout>(ViewIds.user_experience)
        // The experience row is hidden, although a click handler is still attached to it.
        experienceView.visibility = View.GONE
        experienceView.setOnClickListener {
            onUserExperienceClick(it)
        }

        val protectGuide = findViewById<RelativeLayout>(ViewIds.user_protect_guide)
        protectGuide.setOnClickListener {
            onProtectGuideClick(it)
        }

        var versionTextView = findViewById<TextView>(ViewIds.version)
        // Base version text. revealDebugInfo may later replace it with text that includes a server
        // label.
        versionTextView.text = getVersion()

        var logView = findViewById<ImageView>(ViewIds.log_enter);
        // Chooses the logo drawable from the build flavor. Flavors not listed fall back to the
        // same drawable as the "Plus" and "DMSS" flavors.
        var iconBackground: Int = if (BuildConfig.FLAVOR == "Lite") {
            R.drawable.about_icon_base_lite
        } else if (BuildConfig.FLAVOR == "Plus") {
            R.drawable.about_icon_base_plus
        } else if (BuildConfig.FLAVOR == "Pad") {
            R.drawable.about_icon_hd
        } else if (BuildConfig.FLAVOR == "EasyViewerLite") {
            R.drawable.about_icon_oversea_lite
        } else if (BuildConfig.FLAVOR == "EasyViewerPlus") {
            R.drawable.about_icon_oversea_plus
        } else if (BuildConfig.FLAVOR == "DMSS") {
            R.drawable.about_icon_base_plus
        } else {
            R.drawable.about_icon_base_plus
        }
        logView.setBackgroundResource(iconBackground)
        // Logo taps feed the hidden debug reveal through openLogEnterClick.
        logView.setOnClickListener {
            openLogEnterClick(it)
        }
        var introductionView = findViewById<RelativeLayout>(ViewIds.new_fun_introduction)
        introductionView.visibility = View.GONE

        // Sets the debug panel's visibility and switch icon from the current debug mode before the
        // rest of the screen is filled in.
        initDebugPanel()
        val buildDataView = findViewById<TextView>(com.mm.android.direct.gdmssphone.ViewIds.build_date)
        buildDataView.text = getString(R.string.about_build_date) + " 2024.09.18"

        var thirdPartInfoCollect = findViewById<RelativeLayout>(ViewIds.registration_agreement)
        thirdPartInfoCollect.setOnClickListener {
            onUserPolicyClick(it)
        }

        //CCPA Privacy Notice(CCPA隐私通知)
        var ccpaPrivacyNotice = findViewById<RelativeLayout>(ViewIds.ccpa_privacy_notice);
        ccpaPrivacyNotice.setOnClickListener {
            onCcpaNoticeClick(it)
        }

        //open source information
        var openSourceInfo = findViewById<RelativeLayout>(ViewIds.rl_open_source_info)
        openSourceInfo.setOnClickListener {
            onOpenSourceClick(it)
        }

        //第一步获取区域码
        isFirstSelectCountryCodeStr = AppUtils.getIsFirstSelectCountry(this)
        // Only "CA" or "US" picks the terms text; any other code, including empty, picks the
        // service policy text. The row is hidden just below, so the text is only seen if its
        // visibility changes.
        if (TextUtils.equals(isFirstSelectCountryCodeStr, "CA") || TextUtils.equals(
                isFirstSelectCountryCodeStr,
                "US"
            )
        ) {
            var registrationTextView =
                findViewById<TextView>(com.mm.android.direct.gdmssphone.ViewIds.registration_agreement_text)
            registrationTextView.setText(R.string.terms_Conditions)
        } else {
            var registrationTextView =
                findViewById<TextView>(com.mm.android.direct.gdmssphone.ViewIds.registration_agreement_text)
            registrationTextView.setText(R.string.user_register_service_policy)
        }
        thirdPartInfoCollect.visibility = View.GONE
        findViewById<View>(com.mm.android.direct.gdmssphone.ViewIds.registration_agreement_line).visibility =
            View.GONE

        // The upgrade row and its divider appear only when the extra is true, an upgrade is
        // pending, the app version is 100 and the access token is non-empty. Otherwise they keep
        // their layout visibility.
        if (isUpgradeShow && (Providers.getDMSSLocalDataProvider().hasPlatformUpgrade()) && (Providers.getAppProvider().getAppVersion() == 100) && (!TextUtils.isEmpty(
                Providers.getUserProvider().getAccessToken()
            ))
        ) {
            findViewById<RelativeLayout>(ViewIds.rl_platform_upgrade_info).visibility = View.VISIBLE
            findViewById<View>(ViewIds.open_source_info_splite).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.rl_platform_upgrade_info).setOnClickListener {
                onUpgradeClick(it)
            }
        }

        findViewById<RelativeLayout>(ViewIds.rl_person_info_view).setOnClickListener {
            onPersonInfoClick(it)
        }
        findViewById<RelativeLayout>(ViewIds.rl_third_part_info_view).setOnClickListener { onThirdPartInfoClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUserPolicyClick(view: View) {
        Providers.getApiAccountCustomProvider().goUserPolicy(this)
    }

    private fun onCcpaNoticeClick(view: View) {
        Providers.getApiAccountCustomProvider().goCCPAPrivacyNotice(this)
    }

    private fun onOpenSourceClick(view: View) {
        openOpenSourceInfo(this)
    }

    private fun onUpgradeClick(view: View) {
        val upgradeIntent = Intent(this, UniUpgradePlatformActivity::class.java)
        // Request code 10001 is what onActivityResult matches to refresh the upgrade row.
        startActivityForResult(
            upgradeIntent, 10001
        )
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
    }

    private fun onPersonInfoClick(view: View) {
        // Opens a remote document through the main provider, with the given string as its title.
        Providers.getDMSSMainProvider().openHelpDocument(
            this,
            "https://webview.docs.example/test/DMSS%E4%B8%AA%E4%BA%BA%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95.pdf",
            getString(R.string.me_person_info_collect)
        )
    }

    private fun onThirdPartInfoClick(view: View) {
        Providers.getDMSSMainProvider().openHelpDocument(
            this,
            "https://webview.docs.example/test/DMSS%E7%AC%AC%E4%B8%89%E6%96%B9%E4%BF%A1%E6%81%AF%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.pdf",
            getString(R.string.me_third_part_info_collect)
        )
    }

    private fun onDeclareClick(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        val locale: Locale = Locale.getDefault()
        val language = locale.language

        val toght =
            if (language == "zh") "file:///android_asset/help/html-zh/" else "file:///android_asset/help/html-en/"
        intent.putExtra("URL", toght + "help_declare.html")
        intent.putExtra("title_center", R.string.help_declare)
        goToActivity(intent)
    }

    private fun onUserExperienceClick(view: View) {
        val userExperienceIntent = Intent(this, UniUserExperienceActivity::class.java)
        startActivity(userExperienceIntent)
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
    }

    private fun onProtectGuideClick(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)

        val locale = Locale.getDefault()
        val langunge = locale.language
        // Same "zh" rule as the statement page, but it picks a file name inside the declare asset
        // folder.
        val currentLangunge =
            if (langunge == "zh") "Data_Protection_Guideline_CN.html" else "Data_Protection_Guideline.html"
        val url = "file:///android_asset/declare/$currentLangunge";

        intent.putExtra("URL", url)
        intent.putExtra("title_center", R.string.user_protect_guide)
        goToActivity(intent)
    }

    private fun openLogEnterClick(view: View): Unit {
        // Taps count toward the reveal only when the provider does not report the online
        // environment. In that environment the logo does nothing.
        if (!Providers.getDMSSMainProvider().isDcloudOnline()) {
            revealDebugInfo()
        }
    }

    // 连续点击5次后显示调试信息
    private fun revealDebugInfo() {
        // If the panel is already visible, the counter resets and the tap is ignored.
        val panel = findViewById<LinearLayout>(com.mm.android.direct.gdmssphone.ViewIds.debug_container)
        if(panel.isShown) {
            clickCount = 0
            return
        }
        clickCount++
        if (clickCount>=5){
            clickCount = 0
            val debugInfo = getString(R.string.help_version_code)
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionName
            var newDebugInfo = ""
            // Server label: app version 100 gives one label, and every other version gives the
            // other.
            val serverCode = if (Providers.getAppProvider().getAppVersion() == 100) {
                "lechange"
            } else {
                "DCloud"
            }
            val versionTextView = findViewById<TextView>(com.mm.android.direct.gdmssphone.ViewIds.version)
            // The "openLog" flag in the "dss_config" preferences inserts "V" before the version
            // name, as getVersion does.
            if (getSharedPreferences("dss_config", Context.MODE_PRIVATE).getBoolean(
                    "openLog",
                    false
                )
            ) {
                newDebugInfo = debugInfo + "V" + versionCode + serverCode
                versionTextView.text = newDebugInfo;
            } else {
                newDebugInfo = debugInfo + versionCode + serverCode
                versionTextView.text = newDebugInfo;
            }

            val dcloudEnvironmentTextView =
                findViewById<TextView>(com.mm.android.direct.gdmssphone.ViewIds.dcloud_environment_value)
            dcloudEnvironmentTextView.visibility = View.VISIBLE
            // The first environment check that returns true sets the tag, and the online tag is
            // used when none does. The P2P state is then appended, for example a test tag plus
            // "&&P2P-Test".
            val devTag =
                if (Providers.getDMSSMainProvider().isDcloudOnline()) "DCloudOnline"
                else if (Providers.getDMSSMainProvider().isDcloudTest()) "DCloudTest"
                else if (Providers.getDMSSMainProvider().isDcloudDev()) "DCloudDev"
                else if (Providers.getDMSSMainProvider().isDcloudE2E()) "DCloudE2E"
                else "DCloudOnline"
            dcloudEnvironmentTextView.text =
                if (Providers.getDMSSMainProvider().isP2pOnline()) "$devTag&&P2P-Online" else "$devTag&&P2P-Test"
            val panel = findViewById<LinearLayout>(com.mm.android.direct.gdmssphone.ViewIds.debug_container)
            panel.visibility = View.VISIBLE
        }
    }

    private fun onDebugSwitchClick(v: View) {
        // Clicks within 500 ms of the previous one are ignored, so a fast double tap cannot flip
        // the mode twice.
        if (UIUtils.isFastDoubleClick(500)) {
            return
        }
        val newValue = !Providers.getEventCollectionProvider().isDebugMode()
        Providers.getEventCollectionProvider().setDebugMode(newValue)
        this.findViewById<ImageView>(ViewIds.debug_switch).setBackgroundResource(
            if (newValue) com.mm.android.mobilecommon.R.drawable.common_body_switchon_n else com.mm.android.mobilecommon.R.drawable.common_body_switchoff_n
        )
        // Turning the mode off hides the panel, and turning it on leaves the panel's visibility
        // unchanged.
        if (!newValue) {
            this.findViewById<LinearLayout>(ViewIds.debug_container).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the upgrade screen returns OK, the same conditions as in initViews are checked
        // again, without the extra. The upgrade row and its divider are shown or hidden to match.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if ((Providers.getDMSSLocalDataProvider().hasPlatformUpgrade()) && (Providers.getAppProvider().getAppVersion() == 100) && (!TextUtils.isEmpty(
                    Providers.getUserProvider().getAccessToken()
                ))
            ) {
                findViewById<RelativeLayout>(ViewIds.rl_platform_upgrade_info).visibility = View.VISIBLE
                findViewById<View>(ViewIds.open_source_info_splite).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(ViewIds.rl_platform_upgrade_info).visibility = View.GONE
                findViewById<View>(ViewIds.open_source_info_splite).visibility = View.GONE
            }
        }
    }

    /**
     * Builds the version text from the version label and the package versionName. For example,
     * with versionName "1.2.0" and openLog true, the text is the label followed by "V1.2.0"; with
     * openLog false, it is the label followed by "1.2.0".
     */
    private fun getVersion(): String {
        val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val dcloudDebugInfo = getString(R.string.help_version_code)
        val prefs = getSharedPreferences("dss_config", Context.MODE_PRIVATE)
        val isLog = prefs.getBoolean("openLog", false)
        return if (isLog) {
            dcloudDebugInfo + "V" + info.versionName
        } else {
            dcloudDebugInfo + info.versionName
        }
    }

    /**
     * Opens the bundled open-source page in WebViewActivity, using the same slide animation as the
     * other screens.
     */
    fun openOpenSourceInfo(context: Context) {
        val intent = Intent()

        intent.putExtra("title_center", R.string.open_source_info)
        intent.putExtra("URL", "file:///android_asset/declare/opensource.htm")

        intent.setClass(context, WebViewActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
    }

    // 根据调试开关显示调试面板，并绑定开关点击事件
    fun initDebugPanel() {
        val openLog = Providers.getEventCollectionProvider().isDebugMode()
        val panel = findViewById<LinearLayout>(com.mm.android.direct.gdmssphone.ViewIds.debug_container)
        panel.visibility = if (openLog) View.VISIBLE else View.GONE
        val switcher = findViewById<ImageView>(com.mm.android.direct.gdmssphone.ViewIds.debug_switch)
        switcher.setBackgroundResource(
            if (openLog) com.mm.android.mobilecommon.R.drawable.common_body_switchon_n else com.mm.android.mobilecommon.R.drawable.common_body_switchoff_n
        )
        switcher.setOnClickListener(this::onDebugSwitchClick)
    }


}
