/*
 * Derives region-based facts from the country the account provider reports for this Context, and
 * tells whether the current user is a third-party-login account using the user provider.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context

import app.manager.Providers

/**
 * 根据用户注册国家判断电话区号前缀
 */
fun Context.getPhoneAreaCode(): String {
    // Any country outside the four listed yields an empty string. For example, "VN" gives "+84"
    // and "JP" gives "".
    return when (Providers.getApiAccountCustomProvider().getCountry(this)) {
        "TH" -> {   //泰国
            "+66"
        }
        "KH" -> {   //柬埔寨
            "+855"
        }
        "SA" -> {   //沙地阿拉伯
            "+966"
        }
        "VN" -> {   //越南
            "+84"
        }
        else -> {
            ""
        }
    }
}

fun Context.isSupportThirdLogin(): Boolean {
    val country = Providers.getApiAccountCustomProvider().getCountry(this)
    // Matching is exact string equality, so "KR2" and "KR" are separate entries.
    val supportThirdCountry = listOf("TW", "HK", "MO", "VN", "TH", "JP", "MM", "LA", "KH", "KR2", "KR")
    return supportThirdCountry.contains(country)
}

/**
 *  根据用户id判断是否是三方登录的用户
 */
fun isThirdAccount(): Boolean {
    // A null third-party id counts as empty, and missing user info returns false. For example, id
    // "abc" with userId 5 gives false, and with userId 0 gives true.
    val thirdAccountId = Providers.getUserProvider().getThirdAccountId() ?: ""
    val userInfo = Providers.getUserProvider().getUserInfo() ?: return false
    return thirdAccountId.isNotEmpty() && userInfo.userId == 0L
}
