/*
 * Starts a manual test on one channel of a device and later queries its result, both through the
 * SaaS provider on the IO dispatcher. manualTest saves the channel in a field that
 * manualTestResult reads back, so manualTestResult depends on an earlier manualTest call having
 * set a non-null channel. Both methods map codes 1, 2 and 3 to a DialogMessage, a bean on
 * testBeanLiveData, or a TipMessage; any other code posts nothing. A BusinessException goes to
 * handleAuthFailure and then a TipMessage, and it is not posted to errorLiveData.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcManualTestViewModel: BaseViewModel() {

    val testBeanLiveData = MutableLiveData<ArcManuTestBean>()

    /**
     * Starts at 1, and each manualTest call overwrites it, including with null. manualTestResult
     * force-unwraps it with !!, so it must be non-null before that call.
     */
    private var channel: Int? = 1

    fun getChannel():Int? {
        return channel
    }

    fun manualTest(deviceId:String?, devUser:String?, devPassword:String?, channel:Int?){

        // Assigned before the coroutine starts, so getChannel and manualTestResult see the new
        // channel at once, before the provider call finishes.
        this.channel = channel

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messageLiveData.postValue(ViewMessage.ToastMessage())
                try {
                    // With a null channel, the provider is not called and result stays null, so
                    // the when below matches no branch and only the earlier ToastMessage is
                    // posted.
                    val result = channel?.let { Providers.getSaasProvider().getManuTestResult(
                        deviceId,
                        devUser,
                        devPassword,
                        it,
                        15000
                    ) }
                    // 1 reports success, 2 hands the bean to observers, 3 reports failure
                    when(result?.testResult) {
                        1 -> {
                            messageLiveData.postValue(ViewMessage.DialogMessage())
                        }
                        2  -> {
                            testBeanLiveData.postValue(result)
                        }
                        3 -> {
                            messageLiveData.postValue(ViewMessage.TipMessage())
                        }
                    }
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    messageLiveData.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }

    fun manualTestResult(deviceId:String?, devUser:String?, devPassword:String?,testId:Int?){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // testId and the saved channel are both force-unwrapped. Here the provider
                    // returns a bare Int code, not a bean.
                    val result = Providers.getSaasProvider().queryRecordCount(
                        deviceId,
                        devUser,
                        devPassword,
                        channel!!,
                        testId!!,
                        15000
                    )
                    // 1 reports success, 2 hands a new bean to observers, 3 reports failure
                    when(result) {
                        1 -> {
                            messageLiveData.postValue(ViewMessage.DialogMessage())
                        }
                        2  -> {
                            // Since only the code comes back, a new bean is built holding result 2
                            // and the queried testId, so observers receive the same type that
                            // manualTest posts.
                            val bean = ArcManuTestBean()
                            bean.testResult = result
                            bean.testId = testId
                            testBeanLiveData.postValue(bean)
                        }
                        3 -> {
                            messageLiveData.postValue(ViewMessage.TipMessage())
                        }
                    }
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    messageLiveData.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
