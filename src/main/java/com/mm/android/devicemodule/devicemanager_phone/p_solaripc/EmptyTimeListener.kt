/*
 * Time-select listener that does nothing; the activity reads the user's choices from the wheel
 * listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.talberel.huadesign.picker.internal.OnTimeSelectListener

class EmptyTimeListener : OnTimeSelectListener {
    override fun onTimeSelect(time: String) {
        // 空实现
    }
}
