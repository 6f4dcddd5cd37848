/*
 * Screen that asks the device, through the presenter, to add or modify an ARC user's card, and
 * shows a countdown on tv_countdown while it waits for the answer. initData hands the launch
 * bundle to the presenter, sends the request and starts the countdown. When the countdown ends, a
 * retry label is shown, and tapping iv_time_down resends the same request. The presenter answers
 * through the ArcCardView callbacks, which show a toast, post a success event or open
 * ArcAddCardConfirmActivity. Most of these callbacks close this screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.os.Bundle
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.ArcCardView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcAddCardPresenterImpl
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcCardBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.SimpleHandlerCountdownHelper
import kotlinx.android.synthetic.main.activity_arc_add_new_card.*
import org.greenrobot.eventbus.EventBus

class ArcAddNewCardActivity<T : ArcCardPresenter> : BaseMvpActivity<T>(), ArcCardView {

    private var titleBar: CommonTitle? = null
    private var countdownHelper: SimpleHandlerCountdownHelper? = null

    override fun bindEvent() {
        btn_cancel.setOnClickListener { cancelAdd() }
        // Retry is acted on only once the helper reports the "try_again" status. While it is still
        // counting, or when no request was started and the helper is null, taps are ignored.
        iv_time_down!!.setOnClickListener {
            // 这里处理等待超时后点击重试的操作。
            if (countdownHelper != null && "try_again" == countdownHelper!!.status) {
                // The countdown restarts with the same 30 used in startCountdown before the
                // request is resent. The choice between adding and modifying follows the same two
                // branches as startCountdown.
                countdownHelper!!.reStart(30)
                val mPresenter1 = mPresenter
                if (mPresenter1.getDevice() != null && mPresenter1.isArcEnabled()) {
                    mPresenter1.addArcUser(mPresenter1.getDevice(), mPresenter1.getArcUser())
                } else if (mPresenter1.getDevice() != null && mPresenter1.getArcUser() != null) {
                    mPresenter1.modifyArcUserInfo(mPresenter1.getDevice(), mPresenter1.getArcUser().getId(), mPresenter1.getArcUser().getCard(), mPresenter1.getArcUser().getGroup())
                }
            }
        }
    }

    private fun initTitle() {
        titleBar!!.initView(R.drawable.mobile_common_title_back, 0, 0)
        titleBar!!.setTitleTextCenter(getString(R.string.add_card))
        titleBar!!.setVisibleBottom(0)
        titleBar!!.setOnTitleClickListener { index ->
            if (index == 0) {
                cancelAdd()
            }
        }
    }

    /**
     * The cancel button, the title's index 0 and the back key all use this method. It stops the
     * countdown and asks the presenter to reload the device, but it does not finish the activity
     * itself.
     */
    private fun cancelAdd() {
        countdownHelper?.stop()
        val mPresenter1 = mPresenter
        if (mPresenter1.getDevice() != null) {
            mPresenter1.loadDevice(mPresenter1.getDevice())
        }
    }

    override fun initData() {
        // The bundle must be dispatched first, because startCountdown reads the device and the ARC
        // user back from the presenter.
        mPresenter.dispatchBundleData(bundle)
        startCountdown()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_arc_add_new_card)
    }

    override fun initPresenter() {
        mPresenter = ArcAddCardPresenterImpl(this, this) as T
    }

    override fun initView() {
        titleBar = findViewById(R.id.title)
        initTitle()
    }

    private fun finishSafely() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun showCardAdded() {
    }

    override fun showCardEmpty() {
        showToast(R.string.device_soft_ap_step7_confirm_error_tips1)
    }

    override fun showCardDeleted() {
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_add_card_success"))
        finish()
    }

    override fun showCardLoading() {
        showToast(R.string.cancel_add_card_failed)
    }

    /**
     * A null bean is ignored and the screen stays open. Otherwise the bean, the ARC-enabled flag
     * and the device are put into a bundle for the confirm screen, and then this screen closes.
     */
    override fun showCardDetail(arcCardBean: ArcCardBean?) {
        if (arcCardBean != null) {
            val bundle = Bundle()
            bundle.putSerializable("Arc_Card_Bean", arcCardBean)
            bundle.putBoolean("from_arc_home", mPresenter.isArcEnabled())
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDevice())
            goToActivity(ArcAddCardConfirmActivity::class.java, bundle)
            finishSafely()
        }
    }

    override fun hideCardList() {
        finishSafely()
    }

    /**
     * super is not called, so the back key never closes the screen directly. It only runs
     * cancelAdd, and the screen closes only through one of the finishing view callbacks.
     */
    override fun onBackPressed() {
        cancelAdd()
    }

    /**
     * No request is sent and no helper is created when the device is null, or when ARC is disabled
     * and there is no ARC user. In that case countdownHelper stays null and the retry tap does
     * nothing.
     */
    private fun startCountdown() {
        val mPresenter1 = mPresenter
        if (mPresenter1.getDevice() != null && mPresenter1.isArcEnabled()) {
            mPresenter1.addArcUser(mPresenter1.getDevice(), mPresenter1.getArcUser())
            countdownHelper = SimpleHandlerCountdownHelper(30, tv_countdown)
            countdownHelper!!.setHelperListener { setRetryTextA() }
            countdownHelper!!.start()
        } else if (mPresenter1.getDevice() != null && mPresenter1.getArcUser() != null) {
            mPresenter1.modifyArcUserInfo(mPresenter1.getDevice(), mPresenter1.getArcUser().getId(), mPresenter1.getArcUser().getCard(), mPresenter1.getArcUser().getGroup())
            countdownHelper = SimpleHandlerCountdownHelper(30, tv_countdown)
            countdownHelper!!.setHelperListener { setRetryTextB() }
            countdownHelper!!.start()
        }
    }

    private fun setRetryTextA() {
        tv_countdown!!.setText(R.string.mobile_common_download_manager_retry)
    }
    private fun setRetryTextB() {
        tv_countdown!!.setText(R.string.mobile_common_download_manager_retry)
    }

}
