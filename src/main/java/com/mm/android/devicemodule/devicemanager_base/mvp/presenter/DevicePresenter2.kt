/*
 * Presenter for a device's linked-alarm settings. dispatchIntentData must run first: it reads the
 * Device from the intent, finds the matching DeviceEntity by serial number and passes the entity's
 * caps to the view. checkLinkWarn and saveConfig each show a progress dialog and then run a
 * BaseRxOnSubscribe task on an RxThread. Each task calls the SaaS provider with the entity's sn,
 * userName and realPwd, and posts the result to its handler as message what 1. The handler hides
 * the dialog, then updates the view or shows a toast, reaching the view through mView.get() so
 * that calls are skipped when it returns null.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.content.Intent
import android.os.Message
import android.widget.Toast
import app.manager.Providers as ProviderManager
import com.lib.common.resources.StringRes
import com.mm.android.devicemodule.devicemanager_base.contract.DevicePresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceView
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import com.mm.android.mobilecommon.utils.AppConstant

/**
 * 设备联动告警配置的Presenter
 */
class DevicePresenter2<T: DeviceView>(view: T, private val context: Context) : BasePresenter<T>(view),
    DevicePresenterContract {

    /**
     * Set in dispatchIntentData and read by both tasks for the device's serial number and
     * credentials, so neither query nor save can run before the intent is dispatched.
     */
    private var deviceEntity: DeviceEntity? = null
    /**
     * Comes from the intent extra under AppConstant.DEVICE; only its cloudDevice.sn is used, as
     * the key for the DeviceDao lookup.
     */
    private var device: Device? = null

    override fun dispatchIntentData(intent: Intent?) {
        super.dispatchIntentData(intent)
        device = intent!!.getSerializableExtra(AppConstant.DEVICE) as Device?
        deviceEntity = DeviceDao.getInstance(context, ProviderManager.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(device!!.cloudDevice.sn)
        // The entity stores its capabilities as a JSON string, which Gsoner parses into DeviceCaps
        // before the view applies them.
        mView.get()?.applyDeviceCaps(Gsoner.getInstance().fromJson(deviceEntity?.caps, DeviceCaps::class.java))
    }

    /**
     * 保存配置信息
     *
     * @param isOpenLinkWarn
     * @param isOpenFacialDetection
     */
    override fun saveConfig(isOpenLinkWarn: Boolean, isOpenFacialDetection: Boolean) {
        // SaveConfigHandler hides this dialog on the success path and the failure path alike.
        mView.get()?.showProgressDialog(StringRes.common_msg_wait, false)
        // The handler and the task are made fresh on each call; the task posts to this handler,
        // and the handler reports through this presenter's view.
        val mSaveConfigHandler = SaveConfigHandler(this)
        val mSaveConfigTask = SaveConfigTask(mSaveConfigHandler, this, isOpenLinkWarn, isOpenFacialDetection)
        val thread = RxThread()
        addRxSubscription(thread.createThread(mSaveConfigTask))
    }

    /**
     * 检测联动告警信息
     */
    override fun checkLinkWarn() {
        // LinkWarnHandler hides this dialog whatever the outcome of the query.
        mView.get()?.showProgressDialog(StringRes.common_msg_wait, false)
        val handler = LinkWarnHandler(presenter = this)
        val linkWarnTask = LinkWarnTask(handler, presenter = this)
        val thread = RxThread()
        addRxSubscription(thread.createThread(linkWarnTask))
    }

    /**
     * 联动告警查询事务
     *
     */
    private class LinkWarnTask(private val handler: LinkWarnHandler, private val presenter: DevicePresenter2<*>) :
        BaseRxOnSubscribe(handler) {

        @Throws(BusinessException::class)
        override fun doTask() {
            // The returned LinkWarnBean is sent on unchanged; the handler treats only what 1 as
            // success.
            val bean = ProviderManager.getSaasProvider().getLinkWarning(presenter.deviceEntity!!.sn, presenter.deviceEntity!!.userName, presenter.deviceEntity!!.realPwd, 15000)
            handler.obtainMessage(1, bean).sendToTarget()
        }
    }

    /**
     * 保存配置信息事务
     *
     */
    private class SaveConfigTask(private val handler: SaveConfigHandler,private val presenter: DevicePresenter2<*>, private val isOpenLinkWarn: Boolean, private val isOpenFacialDetection: Boolean) : BaseRxOnSubscribe(handler) {

        @Throws(BusinessException::class)
        override fun doTask() {
            // Both switches are passed through unchanged, and the provider's Boolean result
            // reaches the handler as msg.obj.
            val isSuccess = ProviderManager.getSaasProvider().saveLinkWarnConfig(presenter.deviceEntity!!.sn, presenter.deviceEntity!!.userName, presenter.deviceEntity!!.realPwd, isOpenLinkWarn, isOpenFacialDetection, 15000)
            handler.obtainMessage(1, isSuccess).sendToTarget()
        }
    }

    /**
     * 保存配置信息handler
     */
    private class SaveConfigHandler(private val presenter: DevicePresenter2<*>) :
        LCBusinessHandler() {

        override fun handleBusiness(msg: Message?) {
            presenter.mView.get()?.hideProgressDialog()
            // Any message other than what 1 is expected to carry a BusinessException in obj, which
            // UniBusinessErrorTip turns into toast text with no extra codes.
            if (msg == null || msg.what != 1) {
                presenter.mView.get()?.showToastInfo(
                    UniBusinessErrorTip.getErrorTip(
                        msg?.obj as BusinessException,
                        presenter.mView.get()?.getContextInfo(),
                        *IntArray(0)
                    ), Toast.LENGTH_SHORT
                )
            } else {
                // A save that ran but returned false also arrives with what 1, so it keeps the
                // page open and shows the generic save-failed toast; only true closes the page.
                val isSuccess = msg.obj as Boolean
                if (isSuccess) {
                    presenter.mView.get()?.closePage()
                } else {
                    presenter.mView.get()?.showToastInfo(StringRes.common_msg_save_cfg_failed, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * 联动告警handler
     */
    private class LinkWarnHandler(private val presenter: DevicePresenter2<*>) : LCBusinessHandler() {
        override fun handleBusiness(msg: Message?) {
            presenter.mView.get()?.hideProgressDialog()
            // A failed query shows the same save-failed string, not a tip built from an exception.
            if (msg == null || msg.what != 1) {
                presenter.mView.get()!!.showToastInfo(StringRes.common_msg_save_cfg_failed, Toast.LENGTH_SHORT)
            } else {
                // On success the bean goes straight to the view to fill in the current
                // linked-alarm settings.
                val warnBean = msg.obj as LinkWarnBean
                presenter.mView.get()?.applyLinkWarnConfig(warnBean)
            }
        }
    }
}
