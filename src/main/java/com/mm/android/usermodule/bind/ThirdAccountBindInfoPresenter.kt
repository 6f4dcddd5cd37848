package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

/**
 * Unlike the step 3 contract, areaCode and password here are non-null.
 */
interface ThirdAccountBindInfoPresenter : IBasePresenter {

    /**
     * infoFromLastPage may be null.
     */
    fun loadAccountInfo(infoFromLastPage: UniAccountUniversalInfo?)
    fun bindAccountWithPassword(account: String, type: String, thirdType: String, thirdId: String, areaCode: String, password: String)

    fun saveAccountInfo(accountInfo: UniAccountUniversalInfo)

}
