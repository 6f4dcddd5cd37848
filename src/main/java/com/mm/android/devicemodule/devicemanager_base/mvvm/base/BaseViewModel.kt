/*
 * Base ViewModel that gives each device-management screen two LiveData channels, one for business
 * errors and one for messages shown to the user.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.android.mobilecommon.exception.BusinessException

abstract class BaseViewModel : ViewModel() {

    val errorLiveData = MutableLiveData<BusinessException>()
    val messageLiveData = MutableLiveData<ViewMessage>()
}
