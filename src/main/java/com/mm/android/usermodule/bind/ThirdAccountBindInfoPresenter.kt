/*
 * Presenter contract for the bind-info screen: it loads the account info passed from the previous
 * page, binds with a password, and saves account info.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ThirdAccountBindInfoPresenter : IBasePresenter {

    fun loadAccountInfo(infoFromLastPage: UniAccountUniversalInfo)
    /**
     * The area code and password are nullable, so callers may pass null for either.
     */
    fun bindAccountWithPassword(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?)

    fun saveAccountInfo(accountInfo: UniAccountUniversalInfo)

}
