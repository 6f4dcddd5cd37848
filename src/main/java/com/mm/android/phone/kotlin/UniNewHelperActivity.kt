/*
 * Shows a help centre: a fixed list of help topics in a RecyclerView, a search header that leads
 * to NewHelperSearchActivity, and a title bar that can open the feedback screen. onCreate runs
 * initView, which sets up the title, then bindEvent, which creates helpAdapter and attaches the
 * listeners, then initData, which fills helpItems and hands them to the adapter. initData must run
 * after bindEvent because helpAdapter is lateinit and is only assigned there. Tapping a row reads
 * the HelperBean at that position back from the adapter and passes its type and text on to
 * WebViewActivity.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.helper.HelperBean
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.adapter.HelperAdapter
import com.mm.android.phone.help.FeedbackActivity
import com.mm.android.phone.help.NewHelperSearchActivity
import java.util.Locale
import org.jetbrains.anko.onClick

class UniNewHelperActivity : BaseActivity() {

    /**
     * Holds the topics in display order; initData appends the 13 entries once for each activity
     * instance.
     */
    private val helpItems = ArrayList<HelperBean>()

    /**
     * Assigned in bindEvent; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var helpAdapter: HelperAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uni_new_helper)
        initView()
        bindEvent()
        initData()
    }


    /**
     * Uses index 2, the same index that onTitleAction sends to openFeedback, for both the enabled
     * and the selected state.
     */
    private fun setTitleActive(isActive: Boolean) {
        findViewById<CommonTitle>(ViewIds.ct_uni_new_helper_title).apply {
            setTitleEnabled(isActive, 2)
            setTitleSelected(isActive, 2)
        }

    }


    private fun bindEvent() {
        // 设置帮助列表布局管理器
        findViewById<RecyclerView>(ViewIds.rv_help).layoutManager = LinearLayoutManager(this)
        // 创建帮助列表适配器
        helpAdapter = HelperAdapter(R.layout.adapter_helper_item)
        // 设置帮助列表适配器
        findViewById<RecyclerView>(ViewIds.rv_help).adapter = helpAdapter
        // 设置帮助列表适配器项点击事件
        helpAdapter.setOnItemClickListener { view, position ->
            openHelpItem(view, position)
        }
        // 设置搜索按钮点击事件
        findViewById<LinearLayout>(ViewIds.ll_search_head).onClick {
            // 跳转到帮助搜索界面
            goToActivity(NewHelperSearchActivity::class.java)
        }
    }

    private fun initData() {
        // 添加帮助项
        helpItems.add(HelperBean("help_Home", getString(R.string.bottom_bar_index)))
        helpItems.add(
            HelperBean(
                "help_AccountManagement",
                getString(R.string.user_account_manager)
            )
        )
        helpItems.add(HelperBean("help_Preview", getString(R.string.fun_preview)))
        helpItems.add(HelperBean("help_Playback", getString(R.string.fun_playback)))
        helpItems.add(HelperBean("help_Device", getString(R.string.fun_dev_manage)))
        helpItems.add(HelperBean("help_Message", getString(R.string.bottom_bar_message)))
        helpItems.add(HelperBean("help_Alarm", getString(R.string.fun_alarm_box)))
        helpItems.add(HelperBean("help_Door", getString(R.string.fun_help_door)))
        helpItems.add(HelperBean("help_Access", getString(R.string.default_page_tip_access)))
        helpItems.add(HelperBean("help_Favorites", getString(R.string.fun_favorite)))
        helpItems.add(HelperBean("help_Files", getString(R.string.fun_local_files)))
        helpItems.add(HelperBean("help_FAQ", getString(R.string.faq_text)))
        helpItems.add(
            HelperBean(
                "help_user_manual",
                getString(R.string.my_module_user_manual)
            )
        )

        // 刷新帮助列表
        helpAdapter.refreshDatas(helpItems)
    }

    private fun initView() {
        setupTitle()
    }

    /**
     * 打开指定位置的帮助文档
     *
     * @param view 视图
     * @param position 位置
     */
    private fun openHelpItem(view: View?, position: Int) {
        // 创建 WebViewActivity 的 Intent
        val webViewIntent = Intent(
            this@UniNewHelperActivity,
            WebViewActivity::class.java
        )
        // 判断帮助文档的类型
        if ("help_user_manual" == (helpAdapter.getData(position) as HelperBean).helpType) {
            // 设置要打开的 URL
            webViewIntent.putExtra(
                "URL",
                "https://webview.manuals.example/help/DMSS-App-User-Manual.pdf"
            )
        }
        // 设置帮助文档的标题和类型
        webViewIntent.putExtra(
            "webHelpDocumentTitle",
            (helpAdapter.getData(position) as HelperBean).helpText
        )
        webViewIntent.putExtra(
            "webHelpDocumentType",
            (helpAdapter.getData(position) as HelperBean).helpType
        )
        // 跳转到 WebViewActivity
        goToActivity(webViewIntent)
    }

    /**
     * Locale language is the bare language code, so "zh" matches every Chinese locale and adds the
     * lang=cn query; every other language gets the plain page. As on the other screens, the title
     * goes as a resource id under "title_center".
     */
    private fun openFeedback() {
        // 创建FeedbackActivity的Intent
        val feedbackIntent = Intent(this, FeedbackActivity::class.java)
        // 获取当前语言
        val language = Locale.getDefault().language

        if (language == "zh") {
            // 设置中文版反馈页面的URL
            feedbackIntent.putExtra(
                "URL",
                "https://mobile.vendor.example/feedback/feedback.jsp?lang=cn"
            )
        } else {
            // 设置其他语言反馈页面的URL
            feedbackIntent.putExtra(
                "URL",
                "https://mobile.vendor.example/feedback/feedback.jsp"
            )
        }

        // 设置反馈页面的标题
        feedbackIntent.putExtra("title_center", R.string.setting_feedback)
        // 跳转到反馈页面
        goToActivity(feedbackIntent)
    }


    /**
     * 设置标题
     */
    private fun setupTitle() {
        // 初始化标题
        findViewById<CommonTitle>(ViewIds.ct_uni_new_helper_title).apply {
            initView(R.drawable.mobile_common_title_back, R.string.setting_feedback, R.string.fun_help)
            setVisibleBottom(View.VISIBLE)
            setVisibleRight(View.GONE)
            setTextColorRight(R.drawable.selector_mobile_common_title_right)
            // setTitleActive looks up this same CommonTitle again, so its changes apply to the
            // view being configured here.
            setTitleActive(true)
            setOnTitleClickListener { which ->
                onTitleAction(which)
            }
        }
    }

    /**
     * 处理标题栏点击事件
     *
     * @param which 标题栏点击事件索引
     */
    private fun onTitleAction(which: Int) {
        // 根据不同的点击事件进行不同的处理
        when (which) {
            // Index 0 closes the screen and index 2 opens feedback; any other index, such as 1, is
            // ignored.
            0 -> finish()
            else -> if (which == 2) {
                openFeedback()
            }
        }
    }
}
