/*
 * View callbacks for the second bind step: a query result, an empty query, and confirmation that a
 * code was sent.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBaseView

interface ThirdAccountBindStep2View: IBaseView {
    fun onQueryResult(info: QueryThirdAccountInfoResponse)
    fun onQueryEmpty()
    fun onCodeSent()
}
