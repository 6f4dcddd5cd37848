/*
 * Keeps one shared registry of download records keyed by id. createRecord hands out a record with
 * the next id. getRecord and findRecordBySnapshotPath can only find that record after addRecord
 * stores it.
 */
package com.mm.android.playmodule.manager.download

import java.util.concurrent.atomic.AtomicInteger

/**
 * DownloadManager 类是一个单例类，负责管理和操作下载任务。
 * 它使用懒加载和同步模式实现单例模式，以确保线程安全。
 */
class DownloadManager private constructor() {
    /**
     * Ids start at 0 and go up by one on each createRecord call, giving 0, 1, 2 and so on.
     */
    private val idCounter = AtomicInteger(0)

    private val downloadTasks = hashMapOf<Int, DownloadRecord>()

    companion object {
        private val instance: Lazy<DownloadManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager() }

        fun getInstance(): DownloadManager {
            return instance.value
        }
    }

    fun addRecord(downloadRecord: DownloadRecord) {
        // A record with an id that is already stored replaces the earlier one.
        downloadTasks[downloadRecord.id] = downloadRecord
    }

    fun createRecord(): DownloadRecord {
        return DownloadRecord(idCounter.getAndIncrement())
    }

    fun getRecord(id: Int): DownloadRecord? {
        return downloadTasks[id]
    }

    fun findRecordBySnapshotPath(snapshotImagePath: String): DownloadRecord? {
        // Scans every entry and compares against the path the record derived from its fileName. It
        // returns null when nothing matches.
        return downloadTasks.entries.find { it.value.snapshotImagePath == snapshotImagePath }?.value
    }
}
