/*
 * Extensions that open the app's store listing, decide whether to ask for a rating, and show
 * rating or upgrade dialogs. The rating decision keeps its state in SPUtils under four keys
 * (stars, time shown, call count and version), and the dialog writes the time and the stars back
 * through callbacks.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mm.android.mobilecommon.dialog.AppEvaluateDialog
import com.mm.android.mobilecommon.dialog.AppUpgradeDialog
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.UIUtils

// Minimum interval between evaluate dialogs, in seconds (14 days)
private const val DEFAULT_DIFF_TIME = 14 * 24 * 60 * 60

fun Context.openGooglePlayStore() {
    val packageName = packageName
    // Tries the Play Store app first by pinning the market URI to its package. If starting it
    // throws, the catch opens the same listing as a web link with no package set, so any browser
    // can handle it.
    try {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
            // NEW_TASK lets a Context that is not an Activity start the activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}

fun FragmentActivity.showAppEvaluateDialog() {
    val key_last_star_num = "show_app_evaluate_last_star_num"
    val key_start_show_time = "show_app_evaluate_time"
    val key_show_count = "show_app_evaluate_count"
    val key_version_name = "show_app_evaluate_version_name"
    val lastStarNum = SPUtils.get(key_last_star_num, 0) as Int
    LogUtil.i("blue", "lastStarNum = $lastStarNum")

    val versionName = UIUtils.getAppVersionName(this)
    val localVersionName = SPUtils.get(key_version_name, "") as String
    LogUtil.i("blue", "localVersionName = $localVersionName")
    // A new version resets the counter to 1 and the time to 0, and skips the star check, so even a
    // past rating of 4 or more is asked again. On the same version, 4 or more stars stops here.
    if (localVersionName != versionName) {
        SPUtils.put(key_show_count, 1)
        SPUtils.put(key_start_show_time, 0L)
    } else if (lastStarNum >= 4) {
        return
    }

    SPUtils.put(key_version_name, versionName)
    val lastTimeStamp = SPUtils.get(key_start_show_time, 0L) as Long
    val currentTimeStamp = System.currentTimeMillis()
    val timeDiff = (currentTimeStamp - lastTimeStamp) / 1000
    LogUtil.i("blue", "timeDiff = $timeDiff")
    if (timeDiff <= DEFAULT_DIFF_TIME) {
        return
    }

    val showCount = SPUtils.get(key_show_count, 1) as Int
    LogUtil.i("blue", "showCount = $showCount")
    SPUtils.put(key_show_count, showCount + 1)
    // After a reset, the first call that passes the time check reads 1, stores 2 and returns. The
    // next call reads 2 and shows the dialog.
    if (showCount <= 1) {
        return
    }

    val appEvaluateDialog = AppEvaluateDialog()
    appEvaluateDialog.setSaveTimestamp {
        SPUtils.put(key_start_show_time, System.currentTimeMillis())
    }
    appEvaluateDialog.setSaveStarNum {
        SPUtils.put(key_last_star_num, it)
    }
    appEvaluateDialog.show(supportFragmentManager, "app_evaluate")
}

fun FragmentActivity.showAppEvaluateDialogWithIdleHandler() {
    Looper.myQueue().addIdleHandler {
        showAppEvaluateDialog()
        // Returning false removes the handler after its single run.
        false
    }
}

fun FragmentActivity.showAppUpgradeDialog() {
    val appUpgradeDialog = AppUpgradeDialog()
    appUpgradeDialog.show(this.supportFragmentManager, "app_upgrade")
}
