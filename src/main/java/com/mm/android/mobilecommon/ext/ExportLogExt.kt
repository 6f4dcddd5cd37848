/*
 * Copies the saved log folder into a new folder named with a timestamp. executeWriteLog asks for
 * storage permission with a message that names the app. Only when permission is granted does it
 * start a coroutine that switches to the IO dispatcher, waits 500 ms, then copies the folder,
 * logging the start, the end or any exception.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "blue"

fun Context.executeWriteLog() {
    val tips = getString(R.string.permission_storage_tips).format(UIUtils.getAppName(this))
    requestStoragePermission(tips) {
        if (it) {
            exportLogcatLog()
        }
    }
}

private fun exportLogcatLog() {
    MainScope().launch {
        withContext(Dispatchers.IO) {
            delay(500)
            LogUtil.i(TAG, "tool manager export logcat log start!!")
            try {
                val originPath = LogUtil.SAVE_LOGS_FILE_PATH
                // The pattern uses hyphens instead of colons in the time, so the folder name has
                // no colons, and each export in a different second gets its own folder.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
                val time = simpleDateFormat.format(Date())
                val resultPath = LogUtil.EXPORT_LOGS_FILE_PATH + "${time}/"
                LogUtil.i(TAG, "export log path = $resultPath")
                FileUtils.copyFolder(originPath, resultPath)
                LogUtil.i(TAG, "tool manager export logcat log end!!")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.i(TAG, "tool manager export logcat log error!!${e.stackTrace}")
            }
        }
    }
}
