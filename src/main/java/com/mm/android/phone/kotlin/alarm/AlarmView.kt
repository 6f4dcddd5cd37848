/*
 * Declares the view callbacks an alarm screen receives: lists of names, ids and path entries, and
 * a list of gateways to show.
 */
package com.mm.android.phone.kotlin.alarm

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.phone.kotlin.model.PathEntry

interface AlarmView :IBaseView{

    fun showAlarmData(names: ArrayList<String>, ids: ArrayList<String>, pathEntries: ArrayList<PathEntry>)
    fun showGateways(gateways: ArrayList<HomeAlarmOperationGateway>)
}
