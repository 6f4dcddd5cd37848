/*
 * Confirms linking a card to an arc user for a device. The presenter parses the launching bundle
 * and holds the device, card and user. isArcEnabled decides whether a user still has to be picked,
 * in which case the card id is shown, or whether the user is fixed. Tapping the user row opens a
 * picker with request 10001, and its result goes to the presenter and the row. Confirm adds the
 * card id to the user's card list and sends updateArcUser. showCardDeleted shows a success toast,
 * posts an event and closes, while showCardAdded only shows a failure toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcAddCardPresenterImpl
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.entity.arc.ArcUserBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle

import app.module.device.common.ColorRes
import app.module.device.common.DrawableRes
import app.module.device.common.IdRes2
import app.module.device.common.LayoutRes
import app.module.device.common.StringRes

import kotlinx.android.synthetic.main.activity_arc_add_card_confirm.*

import org.greenrobot.eventbus.EventBus

class ArcAddCardConfirmActivity<T : ArcCardPresenter> : BaseMvpActivity<T>(), ArcCardView {
    /**
     * Looked up in initView, so initTitleBar and later code assume it is non-null.
     */
    private var titleBar: CommonTitle? = null

    override fun initLayout() {
        setContentView(LayoutRes.activity_arc_add_card_confirm)
    }

    override fun initPresenter() {
        mPresenter = ArcAddCardPresenterImpl(this, this) as T
    }

    override fun initData() {
        // The bundle must be parsed first, because isArcEnabled, arcCard and arcUser below are
        // read from the presenter.
        mPresenter.dispatchBundleData(bundle)
        if (mPresenter.isArcEnabled) {
            tv_associated_users.setLeftText(getString(StringRes.add_device_please_select))
            tv_associated_users.setLeftTextColor(resources.getColor(ColorRes.color_common_level2_text))
            tv_associated_users.showRightIvView(true)
            tv_card_id.text = mPresenter.arcCard.cardId
        } else {
            tv_associated_users.setLeftText(mPresenter.arcUser.name)
            tv_associated_users.setLeftTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
            tv_associated_users.showRightIvView(false)
        }
    }

    override fun initView() {
        titleBar = findViewById(IdRes2.title)
        initTitleBar()
    }

    private fun initTitleBar() {
        // Zero resources leave the right button empty; the centre title is set separately as text.
        titleBar!!.initView(DrawableRes.mobile_common_title_back, 0, 0)
        titleBar!!.setTitleTextCenter(getString(StringRes.add_card))
        titleBar!!.setVisibleBottom(0)

        // 0: left button
        titleBar!!.setOnTitleClickListener { v -> if (v == 0) finish() }
    }

    override fun bindEvent() {


        btn_confirm.setOnClickListener {
            // If the device, user or card is missing, the click does nothing.
            if (mPresenter.device != null && mPresenter.arcUser != null && mPresenter.arcCard != null) {
                // The user's card list is created when first needed, so a user without cards can
                // still receive one.
                if (mPresenter.arcUser.card == null) {
                    mPresenter.arcUser.card = ArrayList<String>()
                }
                // A card already in the user's list is not added again. For example, if the list
                // is ["A1"] and the card is "A1", a toast is shown instead of a request.
                if (!mPresenter.arcUser.card.contains(mPresenter.arcCard.cardId)) {
                    mPresenter.arcUser.card.add(mPresenter.arcCard.cardId)
                    mPresenter.updateArcUser(mPresenter.device, mPresenter.arcUser)
                } else {
                    showToast(StringRes.request_card_error)
                }
            }
        }
        tv_associated_users.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.device)
            // Request code 10001 is matched in onActivityResult to read the picked user.
            goToActivityForResult(ArcCardAssociatedUserActivity::class.java, bundle, 10001)
        }
    }

    override fun hideCardList() {

    }

    override fun showCardDetail(cardDetail: ArcCardBean?) {

    }

    override fun showCardLoading() {
    }

    override fun showCardEmpty() {
    }

    override fun showCardAdded() {
        // Shows the save-failed text and keeps the screen open so the user can retry.
        showToast(StringRes.emap_save_failed)
    }

    override fun showCardDeleted() {
        showToast(StringRes.emap_save_success)
        finishWithSuccess()
    }

    private fun finishWithSuccess() {
        // Guards against posting the event and calling finish twice if the callback repeats while
        // closing.
        if (!isFinishing) {
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_modify_relay_enable"))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the user picker is handled. The picked user arrives under
        // "Arc_User_Bean" inside the BUNDLE_KEY bundle.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (bundle != null) {
                val lastSelectedUser = bundle.getSerializable("Arc_User_Bean") as ArcUserBean?
                mPresenter.removeArcUser(lastSelectedUser)
                // A null user leaves the row unchanged, because showAssociatedUser ignores null.
                showAssociatedUser(lastSelectedUser)
            }
        }
    }

    private fun showAssociatedUser(userBean: ArcUserBean?) {
        // Shows the chosen name in the normal text colour with the arrow visible, so the user can
        // pick again.
        if (userBean != null) {
            tv_associated_users.setLeftText(userBean.name)
            tv_associated_users.setLeftTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
            tv_associated_users.showRightIvView(true)
        }
    }
}
