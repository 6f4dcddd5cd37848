/*
 * Callback invoked when the picker header's close icon is tapped.
 */
package com.talberel.huadesign.picker.internal

interface CancelListener {
    /**
     * 弹窗关闭监听
     */
    fun onCancel()
}
