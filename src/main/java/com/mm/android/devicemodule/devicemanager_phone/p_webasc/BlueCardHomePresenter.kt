/*
 * Drives a blue-card screen: each of the three actions launches a coroutine on the main
 * dispatcher, shows a progress dialog, runs the model call on the IO dispatcher, hides the dialog,
 * then passes the outcome to the view. The view is reached through mView.get(), so any view call
 * is skipped once that returns null. A BusinessException from the model is caught on the IO side
 * and becomes a null or false result plus its error description; other exceptions are not caught
 * here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import app.manager.Providers
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class BlueCardHomePresenter<T : BlueCardHomeView, M : BlueCardHomeModel>(view: T) : BasePresenter<T>(view),
    BlueCardHomePresenterApi {
    /**
     * The model is always a BlueCardSassService whatever M is; the cast is unchecked, so M does
     * not pick the implementation.
     */
    val model: M = BlueCardSassService() as M
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later actions can still
     * start; the main dispatcher keeps view calls on the main thread.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Override
    override fun getBlueCardInfo() {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            var result: LinkedList<BlueCardInfo>? = null
            mView.get()?.showProgressDialog()
            // On a BusinessException this block yields null, so the dialog is still hidden but the
            // view gets no list.
            result = withContext(Dispatchers.IO) {
                //挂起程序，执行IO操作
                return@withContext try {
                    model.getBlueCardList()
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            if (null != result) {
                mView.get()?.showBlueCardInfo(result)
            }
        }

    }

    @Override
    override fun deleteBlueCard(blueCardInfo: BlueCardInfo) {
        scope.launch {
            var errorTip: String? = null
            var result: Boolean = false

            mView.get()?.showProgressDialog()
            result = withContext(Dispatchers.IO) {
                try {
                    val removeResult: Boolean =
                        model.removeBlueCard(blueCardInfo)
                    // Local records are cleaned up only after the server side reports the removal
                    // succeeded.
                    if(removeResult){
                        val deviceDao: DeviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                            Providers.getApiAccountCustomProvider().getUsername(3))
                        // The card entity is read before its row is deleted because its sn is
                        // needed afterwards to drop the matching top device.
                        val deviceBluetoothCard: DeviceEntity? = deviceDao.getDeviceBluetoothCardById(blueCardInfo.cardId)
                        deviceDao.deleteBluetoothCardById(blueCardInfo.cardId)
                        if (deviceBluetoothCard != null) {
                            DeviceManager.instance().deleteTopDeviceByIp(deviceBluetoothCard.sn)
                        }
                    }
                    return@withContext removeResult
                } catch (e: BusinessException) {
                    errorTip = e.errorDescription
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            // errorTip stays null when removal simply returned false, so the view gets false with
            // no description in that case.
            mView.get()?.onDepositResult(result, errorTip)
        }
    }

    @Override
    override fun setDefaultCard(blueCardInfo: BlueCardInfo) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            var result: Boolean = false

            mView.get()?.showProgressDialog()
            // Same pattern as the list fetch, but a failure maps to false so the view is always
            // told the outcome.
            result = withContext(Dispatchers.IO) {
                //挂起程序，执行IO操作
                return@withContext try {
                    model.setBlueCardDefault(blueCardInfo)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            mView.get()?.onOpenWayResult(result, errorTip)
        }
    }


}
