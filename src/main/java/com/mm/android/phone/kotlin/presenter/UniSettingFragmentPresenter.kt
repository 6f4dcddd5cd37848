/*
 * Feeds an AlarmView from a coroutine scope bound to the main thread. loadAlarms reads the local
 * device table and passes owned gateway devices to the view. setAlarmMode gathers file paths under
 * the app's snapshot folders, sorts them by name in descending order and passes image, video and
 * merged lists to the view. Blocking work runs inside withContext(Dispatchers.IO), and each view
 * call happens back on the main thread. Every launch lives until onDestroy cancels the shared
 * scope; the other lifecycle hooks do nothing.
 */
package com.mm.android.phone.kotlin.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.phone.kotlin.alarm.AlarmPresenter
import com.mm.android.phone.kotlin.alarm.AlarmView
import com.mm.android.phone.kotlin.model.PathEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import java.io.File
import java.io.FileFilter
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class UniSettingFragmentPresenter(private val view: AlarmView, mContext: Context): AlarmPresenter {

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, and tying every launch
     * to this scope lets onDestroy stop them all at once.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Resolved once at construction; both directory arrays below are built from this value.
     */
    private val sdCardPath = SDCardUtil.getAppSDCardPath()

    // 存放所有视频路径
    private val videoDirs: Array<String> = arrayOf(
            "$sdCardPath/snapshot/video/",
            "$sdCardPath/snapshot/door/video/",
            "$sdCardPath/snapshot/telrilor/video/")

    // 存放所有图片路径
    private val imageDirs: Array<String> = arrayOf(
            "$sdCardPath/snapshot/",
            "$sdCardPath/snapshot/door/",
            "$sdCardPath/snapshot/telrilor/")


    override fun onDestroy() {
        scope.cancel()
    }

    override fun loadAlarms() {
        // Filled on the IO thread and read on main only after withContext returns, so the two
        // threads never touch it at the same time.
        val  operationList: MutableList<HomeAlarmOperationGateway> = ArrayList<HomeAlarmOperationGateway>()
        scope.launch {
            withContext(Dispatchers.IO) {
                // A BusinessException is swallowed here, so devices added before it are still
                // shown, and the view may receive an empty list.
                try {
                    val account = Providers.getAppProvider().getAppContext()
                    val all = Providers.getApiAccountCustomProvider().getUsername(3)
                    val deviceDao = DeviceDao.getInstance(account, all)
                    val aLLDeviceList = deviceDao.getALLDeviceList()
                    for (deviceEntity in aLLDeviceList) {
                        // Keeps only devices not marked shared (isShared other than 1) whose
                        // deviceType is 11.
                        if (deviceEntity.isShared != 1 && deviceEntity.deviceType == 11) {
                            val homeAlarmOperationGateway =
                                HomeAlarmOperationGateway().apply {
                                    deviceSn = deviceEntity.sn
                                    deviceName = deviceEntity.deviceName
                                }
                            operationList.add(homeAlarmOperationGateway)
                        }

                    }
                } catch (e: BusinessException) {
                }
            }
            // The cast holds because operationList was created as an ArrayList.
            view.showGateways(operationList as ArrayList<HomeAlarmOperationGateway>)
        }
    }

    override fun onResume() {
    }

    override fun dispatchBundleData(bundle: Bundle?) {
    }

    override fun dispatchIntentData(intent: Intent?) {
    }

    override fun addRxSubscription(subscription: Subscription?) {
    }

    fun getView(): AlarmView = view

    companion object {
        /**
         * Lowercasing with Locale.US makes the match case-insensitive, so "A.JPG" passes too.
         */
        private fun isJpgFile(f: File): Boolean {
            return f.name.toLowerCase(Locale.US).endsWith(".jpg")
        }
    }

    fun listImageFiles(listDirPaths: Array<String>): ArrayList<String> {

        val imagePaths = arrayListOf<String>()

        recursiveDirectory(listDirPaths, imagePaths)

        return imagePaths
    }

    /**
     * Collects paths exactly as listImageFiles does; only the directory array passed in changes
     * what is found.
     */
    fun listVideoFiles(listDirPaths: Array<String>): ArrayList<String> {

        val imagePaths = arrayListOf<String>()

        recursiveDirectory(listDirPaths, imagePaths)

        return imagePaths
    }


    /**
     * listFiles returns null for a path that is missing, is not a folder or cannot be read, and
     * that path is then skipped. Because the filter is applied to folders as well, only folders
     * whose names end in .jpg are descended into.
     */
    private fun recursiveDirectory(listDirPaths: Array<String>?, listFiles: ArrayList<String>) {
        if (null == listDirPaths) return
        var canClear = true
        for (path in listDirPaths) {
            val childFiles = File(path).listFiles(FileFilter {
                isJpgFile(it)
            }) ?: continue
            for (childFile in childFiles) {
                if (childFile.isDirectory) {
                    recursiveDirectory(arrayOf(childFile.path), listFiles)
                } else {
                    if (canClear) {
                        listFiles.clear()
                        canClear = false
                    }
                    listFiles.add(childFile.path)
                }
            }
        }
    }

    /**
     * Sorts in place and returns the same list, so the caller's list is reordered too.
     */
    private fun sortPaths(paths: ArrayList<String>): ArrayList<String> {
        Collections.sort(paths, PathNameComparator())
        return paths
    }

    private fun mergeRecentEntries(videoPaths: ArrayList<String>, imagePaths: ArrayList<String>): ArrayList<PathEntry> {
        val allEntries = arrayListOf<PathEntry>()
        // Entries are tagged 1 when they come from the video list and 2 when they come from the
        // image list.
        val videoEntries = wrapAsEntries(videoPaths, 1)
        val imageEntries = wrapAsEntries(imagePaths, 2)
        allEntries.addAll(videoEntries)
        allEntries.addAll(imageEntries)
        Collections.sort(allEntries, RecentEntryComparator())
        return allEntries
    }

    private fun wrapAsEntries(paths: ArrayList<String>, type: Int): ArrayList<PathEntry> {
        val entries = arrayListOf<PathEntry>()
        for (path in paths) {
            entries.add(PathEntry(type, path))
        }
        return entries
    }

    override fun setAlarmMode(mode: Int) {
        scope.launch {

            // Video folders are scanned before image folders, each in its own IO hop; sorting and
            // merging then run on the main thread.
            val videoPaths = withContext(Dispatchers.IO) {
                listVideoFiles(getVideoDirs())
            }

            val imagePaths = withContext(Dispatchers.IO) {
                listImageFiles(getImageDirs())
            }

            // Arguments are evaluated left to right, so both lists are sorted in place before
            // merging. The merge then re-sorts the combined entries by the same key.
            view.showAlarmData(sortPaths(imagePaths), sortPaths(videoPaths), mergeRecentEntries(videoPaths, imagePaths))
        }
    }

    private class PathNameComparator: Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // The key runs from just after the first "/" to the first "."; for "/a/2.jpg" it is
            // "a/2". Comparing t2 to t1 places "/a/2.jpg" before "/a/1.jpg". A path with no ".",
            // or with a "." before the first "/", makes substring throw.
            val t1 = o1.substring(o1.indexOf("/") + 1, o1.indexOf("."))
            val t2 = o2.substring(o2.indexOf("/") + 1, o2.indexOf("."))
            return t2.compareTo(t1)
        }

    }

    fun getImageDirs(): Array<String> = imageDirs

    fun getVideoDirs(): Array<String> = videoDirs

    private class RecentEntryComparator: Comparator<PathEntry> {
        override fun compare(o1: PathEntry, o2: PathEntry): Int {
            // Uses the same key and descending order as PathNameComparator, so video and image
            // entries interleave by name. A null path throws at the !! operator.
            val t1 = o1.path!!.substring(o1.path!!.indexOf("/") + 1, o1.path!!.indexOf("."))
            val t2 = o2.path!!.substring(o2.path!!.indexOf("/") + 1, o2.path!!.indexOf("."))
            return t2.compareTo(t1)
        }

    }

}
