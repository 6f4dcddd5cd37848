/*
 * View contract for open-record lists: receives AccessControlOpenRecord items, an empty state, or
 * an error message that may be null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.mobilecommon.mvp.IBaseView
import java.util.ArrayList

interface OpenRecordView: IBaseView {
    fun showOpenRecords(records: ArrayList<AccessControlOpenRecord>)
    fun showEmptyRecords()
    fun showRecordError(errorMessage: String?)
}
