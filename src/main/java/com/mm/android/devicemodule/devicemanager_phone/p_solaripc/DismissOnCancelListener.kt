/*
 * Closes the given bottom-sheet dialog when the picker reports cancel, so cancelling dismisses the
 * time picker sheet.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.talberel.huadesign.picker.internal.CancelListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnCancelListener(private val dialog: BottomSheetDialog) : CancelListener {
    override fun onCancel() {
        dialog.dismiss()
    }
}
