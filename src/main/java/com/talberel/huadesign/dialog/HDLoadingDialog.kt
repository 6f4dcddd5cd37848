/*
 * Declares a builder whose mode starts at COMMON_VERTICAL, the only Mode value.
 */
package com.talberel.huadesign.dialog

import android.content.Context

class HDLoadingDialog {
    class Builder(context:Context) {
        private var mode = Mode.COMMON_VERTICAL // 默认的模式为：垂直模式
    }

    enum class Mode {
        COMMON_VERTICAL,
    }
}
