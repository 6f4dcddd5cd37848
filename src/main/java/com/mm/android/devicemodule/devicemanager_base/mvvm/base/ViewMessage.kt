/*
 * Closed set of message kinds posted through messageLiveData (tip, toast or dialog), each with
 * text that defaults to empty.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

sealed class ViewMessage(msg: String) {
    class TipMessage(msg: String = "") : ViewMessage(msg)

    class ToastMessage(msg: String = "") : ViewMessage(msg)

    class DialogMessage(msg: String = "") : ViewMessage(msg)
}
