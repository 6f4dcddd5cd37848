/*
 * Runs the privacy settings screen: a titled back arrow, an improvement-plan toggle stored through
 * SharePreferenceEngine, a privacy policy row, and a row that opens the app's system details page.
 * onCreate inflates the layout and then calls initView, which wires the listeners and sets the
 * policy row title. The toggle's saved state is applied before its listener is attached, so the
 * screen opens showing the stored value. The policy row picks either a bundled asset page or the
 * account provider's own policy flow.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.manager.Providers
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SharePreferenceEngine
import com.mm.android.mobilecommon.widget.CommonItemView
import java.util.Locale

class UniPrivacyActivity : BaseActivity() {

    /**
     * 视图初始化
     */
    private fun initView() {
        // 设置监听器
        setupClickListeners()

        // 加载数据
        loadBuriedPointArray()
        // 设置隐私政策标题
        findViewById<CommonItemView>(ViewIds.privacy_policy).showTitle(
            "《${resources.getString(R.string.user_register_privacy_policy)}》"
        )
    }

    /**
     * 加载数据
     */
    private fun loadBuriedPointArray(): List<String> {
        val array: Array<String> = resources.getStringArray(R.array.caps_buried_point)
        // asList returns a fixed-size List backed by the resource array.
        return array.asList()
    }

    /**
     * 设置监听器
     */
    private fun setupClickListeners() {
        // 设置标题
        findViewById<TextView>(ViewIds.title_center).text = resources.getText(R.string.set_list_privacy)

        // 设置左侧标题图标点击事件
        findViewById<ImageView>(ViewIds.title_left_image).setOnClickListener { view -> onBackClicked(view) }

        // 设置用户体验改进计划按钮的选中状态
        findViewById<ImageView>(ViewIds.iv_user_improvement_plan).isSelected =
            SharePreferenceEngine.getPrivacyStatus(this)

        // 设置用户体验改进计划按钮点击事件
        findViewById<ImageView>(ViewIds.iv_user_improvement_plan).setOnClickListener { view -> togglePrivacyStatus(view) }

        // 设置隐私政策按钮点击事件
        findViewById<CommonItemView>(ViewIds.privacy_policy).setOnClickListener { view -> openPrivacyPolicy(view) }

        // 设置系统权限设置点击事件
        findViewById<CommonItemView>(ViewIds.system_permission_setting).setOnClickListener { view -> openSystemPermissionSettings(view) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 切换用户体验改进计划按钮的选中状态
     */
    private fun togglePrivacyStatus(view: View) {
        val iv_user_improvement_plan = findViewById<ImageView>(ViewIds.iv_user_improvement_plan)
        // The stored value is read from isSelected after the flip, so what is saved always matches
        // what is shown: selected true, tap, false is displayed and stored.
        iv_user_improvement_plan.isSelected = !iv_user_improvement_plan.isSelected
        SharePreferenceEngine.setPrivacyStatus(this, iv_user_improvement_plan.isSelected)
    }

    /**
     * 打开隐私政策
     */
    private fun openPrivacyPolicy(view: View) {
        // The bundled page is used when either provider flag is true; the provider's
        // goPrivacyPolicy flow runs only when both flags are false.
        if (Providers.getDMSSLocalDataProvider().isLocalPolicyPreferred()
            || Providers.getDMSSLocalDataProvider().isOfflinePolicyRequired()
        ) {
            // 获取当前语言
            val currentLanguage = Locale.getDefault().language;
            var url = "";
            // 判断当前语言是否为中文
            if (currentLanguage.equals("zh")){
                // 设置隐私政策URL
                url = "file:///android_asset/declare_easyview/DMSS_Privacy_Policy_CN.html";
            }else{
                // 设置隐私政策URL
                url = "file:///android_asset/declare_easyview/DMSS_Privacy_Policy.html";
            }
            // 打开隐私政策页面
            Providers.getDMSSMainProvider().openWebPage(
                this,
                url,
                R.string.user_register_privacy_policy
            )
        } else {
            // 获取账户自定义数据提供者
            Providers.getApiAccountCustomProvider().goPrivacyPolicy(this)
        }
    }

    /**
     * 打开权限设置页面
     */
    private fun openSystemPermissionSettings(view: View) {
        // 创建Intent对象
        val intent = Intent()
        // The "package:" URI built from packageName targets this app's own details page. Any
        // exception from startActivity, such as no activity handling the action, is caught, and
        // the tap then does nothing.
        try {
            // 设置Intent的Action为系统权限设置页面
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // 设置Intent的Data为当前包名
            intent.data = Uri.fromParts("package", packageName, null)
            // 启动系统权限设置页面
            startActivity(intent)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, whose findViewById lookups depend on it.
        setContentView(R.layout.activity_uni_privacy)
        // 初始化视图
        initView()
        // 绑定事件
        bindEvent()
        // 初始化数据
        initData()
    }

    /**
     * 绑定事件
     */
    private fun bindEvent() {

    }

    /**
     * 初始化数据
     */
    private fun initData() {

    }
}
