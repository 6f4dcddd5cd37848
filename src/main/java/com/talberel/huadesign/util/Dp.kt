package com.talberel.huadesign.util

import com.talberel.huadesign.utils.DensityUtil

/** This many dp in pixels. */
val Int.dp: Int
    get() = DensityUtil.dp(this)
