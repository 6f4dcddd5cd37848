/*
 * Lets the user choose which of five screens the app opens on at start, and saves that choice.
 * initData reads the stored key from preferences, falling back to the home key. It resolves the
 * key's title, marks the matching icon and leaves Save disabled. Each icon tap goes through
 * selectItem, which records the key and title in defaultView and viewName and enables Save. On
 * Save, the key goes to the presenter when the app version is 101 and both an access token and an
 * account email exist. Otherwise onDefaultViewSaved runs at once, storing the key locally,
 * returning the title as the activity result and finishing.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import base.common.app.deposit.config.contract.DefaultViewPresenter
import base.common.app.deposit.config.contract.DefaultViewView
import base.common.app.deposit.config.presenter.DefaultViewPresenterImpl
import app.manager.Providers

class StartDefaultViewSettingActivity<T : DefaultViewPresenter> : BaseMvpActivity<T>(), DefaultViewView,
    View.OnClickListener {
    /**
     * Key of the current choice. It starts as the home key and is replaced by a non-empty stored
     * value in initData, then by every selectItem call.
     */
    private var defaultView: String = "default_view_home"
    /**
     * Title of the current choice, later sent back as the result extra. initData sets it before
     * the non-null assertion, and getViewTitle never returns null, so that assertion holds.
     */
    private var viewName: String? = null

    companion object {
        private const val DEFAULT = "default_view_home"
    }

    override fun initLayout() {
        setContentView(R.layout.activity_start_defaultview_set)
    }

    override fun initPresenter() {
        // Unchecked cast of the concrete presenter to the type parameter T. The activity itself is
        // passed as both context and view.
        mPresenter = DefaultViewPresenterImpl(this,this) as T
    }

    override fun initView() {
        initTitle()
    }

    override fun initData() {
        val value = DssConfigPreferencesUtils.getInstance(this).startDefaultViewSetting
        // An empty or missing preference keeps the home key, so a first launch shows home
        // selected.
        if (StringUtils.notNullNorEmpty(value)) {
            defaultView = value
        }
        viewName = getViewTitle(defaultView)
        // Passing false keeps Save disabled until the user taps an icon. If the stored key matches
        // none of the five keys, no icon is marked and the title falls back to home.
        selectItem(false, defaultView, viewName!!)
    }

    override fun bindEvent() {
        findViewById<ImageView>(ViewIds.defaultview_set_home_iv).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.defaultview_set_alarm_iv).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.defaultview_set_door_access_iv).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.defaultview_set_door_iv).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.defaultview_set_preview_iv).setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // Each branch pairs a stored key with its display string. Tapping the already selected
        // icon still enables Save, and an unknown id does nothing.
        when (v!!.id) {
            R.id.defaultview_set_home_iv -> {
                selectItem(
                    true,
                    DEFAULT, resources.getString(R.string.home_bar_home)
                )
                return
            }
            R.id.defaultview_set_preview_iv -> {
                selectItem(
                    true,
                    "default_view_preview", resources.getString(R.string.home_menu_preview)
                )
                return
            }
            R.id.defaultview_set_alarm_iv -> {
                selectItem(
                    true,
                    "default_view_alarm", resources.getString(R.string.home_menu_alarm)
                )
                return
            }
            R.id.defaultview_set_door_iv -> {
                selectItem(
                    true,
                    "default_view_door", resources.getString(R.string.home_menu_door)
                )
                return
            }
            R.id.defaultview_set_door_access_iv -> {
                selectItem(
                    true,
                    "default_view_door_access",
                    resources.getString(R.string.device_type_door_access)
                )
                return
            }else -> return
        }
    }


    /**
     * Maps a key to its display string, with the home string as the fallback. For example,
     * "default_view_door" gives the door menu text, while null, "" or "xyz" gives the home text.
     */
    private fun getViewTitle(defaultView: String?): String {
        var t = resources.getString(R.string.home_bar_home)
        if (StringUtils.notNullNorEmpty(defaultView)) {
            when (defaultView) {
                "default_view_home" -> t = resources.getString(R.string.home_bar_home)
                "default_view_alarm" -> t = resources.getString(R.string.home_menu_alarm)
                "default_view_preview" -> t = resources.getString(R.string.home_menu_preview)
                "default_view_door" -> t = resources.getString(R.string.home_menu_door)
                "default_view_door_access" -> t =resources.getString(R.string.device_type_door_access)
                else -> {
                }
            }
        }
        return t
    }

    private fun initTitle() {
        // Sets up the title bar with a back icon and a Save action. In the click listener below,
        // index 0 closes the screen and index 2 saves.
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).initView(
            R.drawable.mobile_common_title_back,
            R.string.common_save, R.string.start_default_view
        )
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).setVisibleBottom(View.VISIBLE)
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).setTextColorRight(R.drawable.selector_mobile_common_title_right)
        // Save starts disabled, so nothing can be saved before initData has set defaultView.
        setTitleEable(false)
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).setOnTitleClickListener { which ->
            when (which) {
                0 -> finish()
                2 -> onClickSave()
                else -> {
                }
            }
        }
    }

    private fun onClickSave() {
        val config = UpdatePhoneConfig()
        config.setStartDefaultViewSetting(defaultView)
        // The server path needs all three conditions: app version exactly 101, a non-empty access
        // token and a non-empty account email. Any other case saves locally without the presenter.
        if ((Providers.getAppProvider().getAppVersion() == 101) && !TextUtils.isEmpty(
                Providers.getUserProvider().getAccessToken()
            ) && !TextUtils.isEmpty(Providers.getUserProvider().accountEmail)
        ) {
            // The presenter has this activity as its view, and the result comes back through that
            // view's callbacks.
            mPresenter.saveConfig(config,viewName)
        } else {
            onDefaultViewSaved(config,viewName?:"")
        }
    }

    private fun saveConfig2Local(value: String) {
        // An empty value is skipped, so the preference already stored stays unchanged.
        if (StringUtils.notNullNorEmpty(value)) DssConfigPreferencesUtils.getInstance(this)
            .setStartDefaultViewSetting(value)
    }

    override fun onSaveFailed() {
        showToast(resources.getString(R.string.emap_save_failed))
    }

    private fun setTitleEable(eable: Boolean) {
        // Index 2 is the Save action on the right. Its selected and enabled states are always
        // switched together.
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).setTitleSelected(eable, 2)
        findViewById<CommonTitle>(ViewIds.ct_default_view_title).setTitleEnabled(eable, 2)
    }

    /**
     * Updates the shared state and redraws the selection. Each icon is selected only when the key
     * equals its own key, so at most one icon is marked.
     */
    private fun selectItem(eable: Boolean, defaultView: String, viewName: String) {
        this.setTitleEable(eable)
        this.defaultView = defaultView
        this.viewName = viewName
        findViewById<ImageView>(ViewIds.defaultview_set_home_iv).isSelected = this.defaultView ==DEFAULT
        findViewById<ImageView>(ViewIds.defaultview_set_alarm_iv).isSelected = this.defaultView == "default_view_alarm"
        findViewById<ImageView>(ViewIds.defaultview_set_door_access_iv).isSelected =  this.defaultView == "default_view_door_access"
        findViewById<ImageView>(ViewIds.defaultview_set_door_iv).isSelected = this.defaultView =="default_view_door"
        findViewById<ImageView>(ViewIds.defaultview_set_preview_iv).isSelected = this.defaultView =="default_view_preview"
    }

    /**
     * Writes the returned key to preferences, then returns RESULT_OK with the view title under the
     * extra "default_view_activity_result_default_view_name" and closes.
     */
    override fun onDefaultViewSaved(phoneConfig: UpdatePhoneConfig, defaultViewName: String) {
        val value = phoneConfig.getStartDefaultViewSetting()
        saveConfig2Local(value)
        val intent = Intent()
        intent.putExtra("default_view_activity_result_default_view_name", defaultViewName)
        setResult( Activity.RESULT_OK, intent)
        finish()
    }
}
