/*
 * Edits one existing Arc user's name, password, holding code, arming authorities, areas and cards,
 * and asks the presenter to save them. During data setup the presenter gets the launch bundle
 * first. Its arcUser then fills the three text fields and seeds two selection lists: Arm/Disarm
 * authorities and selected subsystem areas. Cards are then requested for the device. The save
 * button stays disabled until all three fields are non-empty and an authority is present or
 * selected; the text listeners and onActivityResult keep this current through updateSaveButton.
 * Saving checks minimum lengths, keeps only selected entries, and reports back through
 * onSaveSuccess or onSaveFailed.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talberel.huadesign.button.HDButton
import com.mm.android.devicemodule.devicemanager_base.contract.mvp.IArcAuthorityPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.mvp.IArcAuthorityView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcAuthorityPresenter
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArcCardListAdapter
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import resources.common.ui.values.ColorRes
import resources.common.ui.values.DimenRes
import resources.common.ui.values.DrawableRes
import resources.common.ui.values.IdRes
import resources.common.ui.values.LayoutRes
import resources.common.ui.values.StringRes

/**
 * Works against IArcAuthorityPresenter, which holds the user and device. It implements
 * IArcAuthorityView so the presenter can report results through showCards, onLoadCardsFailed,
 * onSaveSuccess and onSaveFailed.
 */
class ArcEditUserActivity<P : IArcAuthorityPresenter> : BaseMvpActivity<P>(), IArcAuthorityView {

    /**
     * Arm and Disarm entries with their selected flags. initialize fills it, and the list returned
     * by the arming authority screen replaces it. Only selected entries are sent on save.
     */
    private var authorityList: ArrayList<AuthorityStatusBean>? = ArrayList()
    /**
     * One entry per subsystem id of the user, all selected at first. The arming authority screen's
     * result also replaces it.
     */
    private var areaRoomList: ArrayList<AreaRoomBean>? = ArrayList()
    private var titleView: CommonTitle? = null
    private var cardRecycleView: SwipeRecyclerView? = null
    private var cardListAdapter: ArcCardListAdapter? = null
    /**
     * These three flags record whether the username, password and holding code fields are
     * non-empty. Only the text listeners set in bindEvent write them.
     */
    var usernameStatus: Boolean = false
    var passwordStatus: Boolean = false
    var holdingCodeStatus: Boolean = false
    /**
     * True when the user has any authority (set in initialize) or the returned list has one
     * selected (set in onActivityResult). It is the fourth condition for enabling save.
     */
    private var cloudStatus: Boolean = false
    /**
     * Views found by id are kept here so repeated lookups skip findViewById.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun initPresenter() {
        // The unchecked cast to P only holds when ArcAuthorityPresenter is a P, as it is for
        // IArcAuthorityPresenter itself.
        mPresenter = ArcAuthorityPresenter(this,this) as P?
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_arc_edit_user)
    }

    /**
     * Save starts disabled and only updateSaveButton turns it on. These lookups need the layout
     * set in initLayout.
     */
    override fun initView() {
        (findCachedView(IdRes.btn_save) as HDButton).isEnabled = false
        titleView = findViewById<CommonTitle>(IdRes.title)
        cardRecycleView = findViewById<SwipeRecyclerView>(IdRes.rv_card)
        initTitle()
    }

    /**
     * Without a user, nothing here changes and save stays disabled. Example: an authority list of
     * ["Arm"] gives entries (0, true, Arm) and (1, false, Disarm) and sets cloudStatus to true.
     */
    override fun initialize() {
        val user = mPresenter.arcUser
        if (user != null) {
            if (user.authorityList != null) {
                // Any non-empty list sets cloudStatus, even if it holds neither Arm nor Disarm. A
                // null list leaves authorityList empty and cloudStatus false.
                if (user.authorityList!!.size > 0) {
                    cloudStatus = true
                }
                // Both entries are added whenever the user's list is non-null, with ids 0 and 1,
                // so the arming authority screen gets a fixed two-item list whose flags mirror the
                // user's current rights.
                if (user.authorityList!!.contains("Arm")) {
                    authorityList!!.add(AuthorityStatusBean(0,true,"Arm"))
                }else{
                    authorityList!!.add(AuthorityStatusBean(0,false,"Arm"))
                }
                if (user.authorityList!!.contains("Disarm")) {
                    authorityList!!.add(AuthorityStatusBean(1,true,"Disarm"))
                }else{
                    authorityList!!.add(AuthorityStatusBean(1,false,"Disarm"))
                }
            }
            // Each subsystem id the user has becomes a selected area; no unselected areas are
            // built here.
            if (user.subSystems != null && user.subSystems!!.size > 0) {
                for (areaId in user.subSystems!!) {
                    val areaRoomBean = AreaRoomBean(areaId)
                    areaRoomBean.isSelected = true
                    areaRoomList!!.add(areaRoomBean)
                }
            }

            (findCachedView(IdRes.device_edit_username) as ClearPasswordEditText).setText(user.name)
            (findCachedView(IdRes.cpet_device_edit_user_pwd) as ClearPasswordEditText).setText(user.password)
            (findCachedView(IdRes.cpet_device_edit_user_holding_code) as ClearPasswordEditText).setText(user.duressPassword)
        }
    }

    // Right-side swipe menu with a single delete item
    private val swipeMenuCreator =
        SwipeMenuCreator { _: SwipeMenu, rightMenu: SwipeMenu, _: Int ->
            val addWidth = resources.getDimensionPixelSize(DimenRes.dp_75)
            // The single item has a width of dp_75 in pixels and fills the row's height. -0x1 is
            // the ARGB int 0xFFFFFFFF, opaque white text.
            val editItem = SwipeMenuItem(this@ArcEditUserActivity)
                .setBackground(ColorRes.color_common_btn_delete_bg_h)
                .setImage(DrawableRes.common_body_leftslide_delete_n)
                .setTextColor(-0x1)
                .setTextSize(16)
                .setWidth(addWidth)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(editItem)

        }

    /**
     * Each field listener updates its own flag and then recomputes the save button from all four
     * flags.
     */
    override fun bindEvent() {
        cardRecycleView!!.layoutManager =
            LinearLayoutManager(this@ArcEditUserActivity)
        cardRecycleView!!.setSwipeMenuCreator(swipeMenuCreator)
        cardRecycleView!!.setOnItemMenuClickListener(onItemMenuClickListener)
        // The adapter is created here, so showCards and the delete dialog rely on bindEvent having
        // run before they use it.
        this.cardListAdapter =  ArcCardListAdapter(LayoutRes.adapter_simple_text_with_line)
        cardRecycleView!!.adapter = cardListAdapter
        (findCachedView(IdRes.device_edit_username) as ClearPasswordEditText).setTextChangeListener(
            object : ClearPasswordEditText.ITextChangeListener {
                override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {

                }

                override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterChanged(v: EditText, s: Editable) {
                    // Length is taken before trimming, so a field of only spaces sets its flag to
                    // true.
                    usernameStatus = s.length > 0
                    updateSaveButton(
                        usernameStatus,
                        passwordStatus,
                        holdingCodeStatus,
                        cloudStatus
                    )
                }
            })

        (findCachedView(IdRes.cpet_device_edit_user_pwd) as ClearPasswordEditText).setTextChangeListener(
            object : ClearPasswordEditText.ITextChangeListener {
                override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
                }

                override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterChanged(v: EditText, s: Editable) {
                    passwordStatus = s.length > 0
                    updateSaveButton(
                        usernameStatus,
                        passwordStatus,
                        holdingCodeStatus,
                        cloudStatus
                    )
                }
            })
        (findCachedView(IdRes.cpet_device_edit_user_holding_code) as ClearPasswordEditText).setTextChangeListener(
            object : ClearPasswordEditText.ITextChangeListener {
                override fun onTextChanged(v: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
                }

                override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterChanged(v: EditText, s: Editable) {
                    holdingCodeStatus = s.length > 0
                    updateSaveButton(
                        usernameStatus,
                        passwordStatus,
                        holdingCodeStatus,
                        cloudStatus
                    )
                }
            })
        (findCachedView(IdRes.btn_save) as HDButton).setOnClickListener {
            // Values are trimmed before checks and saving, so "  12 " is checked as "12" and fails
            // the length rule.
            val password = (findCachedView(IdRes.cpet_device_edit_user_pwd) as ClearPasswordEditText).text.toString().trim()
            // A non-empty password under 4 characters is rejected: "123" shows the rule toast,
            // while "1234" passes. An empty string, such as a field of only spaces after trimming,
            // passes this check.
            if (StringUtils.notNullNorEmpty(password) && password.length < 4) {
                showToast(StringRes.text_arc_add_new_user_input_pwd_rule)
            } else {
                val holdingCode = (findCachedView(IdRes.cpet_device_edit_user_holding_code) as ClearPasswordEditText).text.toString().trim()
                // The holding code has the same 4-character minimum. It is checked only after the
                // password passes, so at most one toast shows per click.
                if (StringUtils.notNullNorEmpty(holdingCode) && holdingCode.length < 4) {
                    showToast(StringRes.text_arc_add_new_user_input_holding_code_rule)
                }else{
                    val userName =
                        (findCachedView(IdRes.device_edit_username) as ClearPasswordEditText).text.toString().trim()
                    // With no device or user the click does nothing. Only selected authorities and
                    // areas are sent, with the adapter's current cards, including any swiped-away
                    // removals.
                    if (mPresenter.device != null && mPresenter.arcUser != null) {
                        mPresenter.saveArcUser(
                            mPresenter.device,
                            mPresenter.arcUser!!.id,
                            userName,
                            password,
                            holdingCode,
                            filterSelectedAuthorities(authorityList!!),
                            filterSelectedAreas(areaRoomList!!),
                            cardListAdapter!!.getDatas()
                        )
                    }
                }
            }
        }
        (findCachedView(IdRes.dtv_arc_user_arming_authority) as DHBasicTextView).setOnClickListener {
            // Sends the current lists to the arming authority screen under request code 10001.
            // onActivityResult matches that code to take the edited lists back.
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.device)
            bundle.putSerializable("Arc_AuthorityStatusList", authorityList)
            bundle.putSerializable("Arc_AreaRoomList", areaRoomList)
            bundle.putBoolean("from_arc_edit_user", true)
            goToActivityForResult(ArmingAuthorityActivity::class.java,bundle,10001)
        }
    }

    /**
     * The bundle goes to the presenter first, because initialize and the title then read
     * mPresenter.arcUser and device. Cards are requested only when a device is present, and the
     * results arrive in showCards or onLoadCardsFailed.
     */
    override fun initData() {
        mPresenter.dispatchBundleData(bundle)
        initialize()
        // The user's name replaces the title set in initTitle only when the name is non-empty.
        if (mPresenter.arcUser != null && StringUtils.notNullNorEmpty(mPresenter.arcUser!!.name)) {
            setTitleText(mPresenter.arcUser!!.name)
        }
        if (mPresenter.device != null) {
            mPresenter.loadArcCards(mPresenter.device)
        }

    }

    /**
     * Title click id 0 finishes the screen and id 2 opens the add-card screen; any other id is
     * ignored.
     */
    private fun initTitle() {
        titleView!!.initView(
            DrawableRes.mobile_common_title_back,
            DrawableRes.selector_home_menu_add_device,
            0
        )
        titleView!!.setTitleTextCenter(getString(StringRes.text_arc_add_new_user))
        titleView!!.setVisibleBottom(0)
        titleView!!.setOnTitleClickListener { id ->
            when (id) {
                0 -> {
                    finish()
                }
                2 -> {
                    goToAddCard()
                }
            }
        }
    }

    private fun setTitleText(title: String) {
        if (titleView != null) {
            titleView!!.setTitleTextCenter(title)
        }
    }

    /**
     * Needs both user and device, which go to the add-card screen in the bundle; otherwise the
     * click is ignored.
     */
    private fun goToAddCard() {
        if (mPresenter.device != null && mPresenter.arcUser != null) {
            val bundle = Bundle()
            bundle.putSerializable("Arc_User_Bean", mPresenter.arcUser)
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.device)
            goToActivity(ArcAddNewCardActivity::class.java, bundle)
        }
    }

    /**
     * A null or empty result hides the card section rather than showing an empty list. A non-empty
     * one shows the section and replaces the adapter's data.
     */
    override fun showCards(cards: List<ArcCardBean>?) {
        if (cards != null && cards.size > 0) {
            showCardList()
            cardListAdapter!!.refreshDatas(cards)
        } else {
            hideCardList()
        }
    }

    override fun onLoadCardsFailed() {
        hideCardList()
    }

    private fun showCardList() {
        (findCachedView(IdRes.ll_card) as LinearLayout).visibility = View.VISIBLE
    }

    private fun hideCardList() {
        (findCachedView(IdRes.ll_card) as LinearLayout).visibility = View.GONE
    }

    /**
     * Posts the refresh_arc_user_manager_list_action event, then closes this screen.
     */
    override fun onSaveSuccess() {
        DeviceManagerCommonEvent("refresh_arc_user_manager_list_action").notifyEvent()
        closeIfRunning()
    }

    /**
     * Avoids calling finish on an activity that is already finishing.
     */
    private fun closeIfRunning() {
        if (!isFinishing) {
            finish()
        }
    }

    // Swiping from the right (-1) asks for confirmation before deleting
    private val onItemMenuClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
            menuBridge.closeMenu()
            // Only direction -1 is handled, and any other direction does nothing. The menu is
            // closed before the dialog opens.
            val direction = menuBridge.direction
            when (direction) {
                -1 -> {
                    val confirmDialog = CommonAlertDialog.Builder(this@ArcEditUserActivity)
                    confirmDialog.setMessage(StringRes.common_msg_del_confirm)
                    confirmDialog.setPositiveButton(
                            StringRes.common_confirm
                        ) { _: CommonAlertDialog, _: Int ->
                            val cards = ArrayList(cardListAdapter!!.getDatas())
                            // Removes the card from a copy of the adapter data and refreshes with
                            // that copy. The removal stays local until save passes the adapter's
                            // cards to the presenter. Example: deleting position 1 of [A, B, C]
                            // leaves [A, C].
                            cards.removeAt(position)
                            cardListAdapter!!.refreshDatas(cards)
                            // Removing the last card hides the section, as showCards does for an
                            // empty list.
                            if (cards.isEmpty()) {
                                hideCardList()
                            }
                        }
                        .setNegativeButton(StringRes.common_cancel) { dialog: CommonAlertDialog, _: Int -> dialog.cancel() }
                        .show()
                }
            }
        }

    /**
     * Every caller passes the activity's own fields, so the button reflects the four current
     * states, and all four must be true.
     */
    private fun updateSaveButton(
        usernameStatus: Boolean,
        passwordStatus: Boolean,
        codeStatus: Boolean,
        cloudStatus: Boolean
    ) {
        (findCachedView(IdRes.btn_save) as HDButton).isEnabled = usernameStatus && passwordStatus && codeStatus && cloudStatus
    }

    /**
     * Copies selected entries, in their original order, into a new list and leaves the input
     * unchanged. An empty input, or one with nothing selected, gives an empty list.
     */
    private fun filterSelectedAuthorities(authorityList: List<AuthorityStatusBean>): ArrayList<AuthorityStatusBean> {
        val list = ArrayList<AuthorityStatusBean>()
        for (statusBean in authorityList) {
            if (statusBean.isSelected) {
                list.add(statusBean)
            }
        }
        return list
    }

    /**
     * The same filter for areas: unselected areas are left out of what save sends.
     */
    private fun filterSelectedAreas(areaRoomList: List<AreaRoomBean>): ArrayList<AreaRoomBean> {
        val list = ArrayList<AreaRoomBean>()
        for (areaRoomBean in areaRoomList) {
            if (areaRoomBean.isSelected) {
                list.add(areaRoomBean)
            }
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the arming authority result with RESULT_OK is handled; any other return keeps the
        // current lists and flags.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val authorityList =intent!!.getSerializableExtra("Arc_AuthorityStatusList")
                    as ArrayList<AuthorityStatusBean>
            // The returned lists replace the fields outright, so the next trip to the authority
            // screen and the next save use them.
            this.authorityList = authorityList
            val areaRoomList =intent!!.getSerializableExtra("Arc_AreaRoomList")
                    as ArrayList<AreaRoomBean>
            this.areaRoomList = areaRoomList
            // Only a non-empty selection sets cloudStatus; with nothing selected it is reset to false.
            cloudStatus = false
            if (!this.authorityList.isNullOrEmpty()) {
                val selected =
                    filterSelectedAuthorities(this.authorityList!!)
                // initialize counts any authority the user has, but this counts only selected
                // ones. So returning with both Arm and Disarm unselected disables save.
                if (selected.size > 0) {
                    cloudStatus = true
                }
            }
            // The returned selection may turn cloudStatus on or off, so the button is recomputed.
            updateSaveButton(
                usernameStatus,
                passwordStatus,
                holdingCodeStatus,
                cloudStatus
            )
        }
    }

    /**
     * Only a toast is shown; the screen stays open with the entered values.
     */
    override fun onSaveFailed() {
        showToast(StringRes.emap_save_failed)
    }

    // Finds a view by id, remembering it for later lookups
    fun findCachedView(id: Int): View? {
        // A view that is not found is not stored, so a later call searches for it again; found
        // views are reused on every later call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
