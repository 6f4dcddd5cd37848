/*
 * Dismisses the end-time picker's bottom sheet when the picker reports a cancel, without touching
 * the chosen time.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import com.talberel.huadesign.picker.internal.CancelListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class EndTimePickerCancelListener(
    val dialog: BottomSheetDialog
): CancelListener {
    override fun onCancel() {
        dialog.dismiss()
    }

}
