/*
 * Checks whether a password appears in a weak-password list read from a raw resource. The list is
 * cached at module level; isWeakPwd loads it on first use through the app context from Providers,
 * then tests exact, case-sensitive membership.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import app.manager.Providers
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.LogUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Shared cache; while it is empty, isWeakPwd triggers a load.
 */
private var mWeakPwdList = mutableListOf<String>()

/**
 * Replaces the cache with the split resource text and then calls result synchronously with the
 * cached list.
 */
fun Context.handleWeakPwd(result: ((List<String>) -> Unit)? = null) {
    val readWeakPwdFromRawResource = readWeakPwdFromRawResource()
    mWeakPwdList.clear()
    mWeakPwdList.addAll(readWeakPwdFromRawResource.split(","))
    result?.let {
        it(mWeakPwdList)
    }
}

fun isWeakPwd(pwd: String?): Boolean {
    // With no app context, every password is reported as not weak.
    val context = Providers.getAppProvider().appContext ?: return false
    var bWeakPwd = false
    if (mWeakPwdList.isEmpty()) {
        // The callback runs before handleWeakPwd returns, so bWeakPwd is set by the time it is
        // returned.
        context.handleWeakPwd(result = {
            bWeakPwd = mWeakPwdList.contains(pwd)
        })
    } else {
        bWeakPwd = mWeakPwdList.contains(pwd)
    }
    LogUtil.d("blue", "bWeakPwd = $bWeakPwd")
    return bWeakPwd
}

/**
 * Appends a comma after every line, so lines "a" and "b" become "a,b,". Any read or open failure
 * yields an empty string.
 */
private fun Context.readWeakPwdFromRawResource(): String {
    val resourceAsStream: InputStream = this.resources.openRawResource(R.raw.weak_pwd)
    return try {
        val inputStreamReader = InputStreamReader(resourceAsStream, "UTF-8")
        val reader = BufferedReader(inputStreamReader)
        var line: String?
        val body = StringBuilder()
        try {
            while (reader.readLine().also { line = it } != null) {
                body.append(line!!).append(',')
            }
            body.toString()
        } catch (e: IOException) {
            ""
        } finally {
            reader.close()
            inputStreamReader.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
