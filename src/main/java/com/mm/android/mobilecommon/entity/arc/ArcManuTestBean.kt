/*
 * Serializable test id and result code; the result defaults to 2, not 0.
 */
package com.mm.android.mobilecommon.entity.arc

import java.io.Serializable

class ArcManuTestBean : Serializable{
    var testId : Int? = 0
    var testResult : Int? = 2
}
