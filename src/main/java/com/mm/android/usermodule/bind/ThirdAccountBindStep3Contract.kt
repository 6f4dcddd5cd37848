/*
 * Presenter contract for the password step, called by ThirdAccountBindStep3Fragment when the user
 * submits.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ThirdAccountBindStep3Contract  : IBasePresenter {
    fun bindAccountWithPassword(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?)
}
