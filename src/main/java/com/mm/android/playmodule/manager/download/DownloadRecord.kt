/*
 * Holds the state of one download. Setting fileName also sets the snapshot image path, so the two
 * stay in step.
 */
package com.mm.android.playmodule.manager.download

/**
 * DownloadRecord 类用于记录下载任务的相关信息。
 * 它包含任务ID、状态、是否完成、文件名和快照图片路径等信息。
 */
class DownloadRecord(val id: Int) {
    var state = -1

    var finished = false

    var fileName = ""
        set(value) {
            field = value
            // Keeps the text before the first dot, so the name must contain a dot. For example,
            // "a.b.mp4" gives "a.jpg".
            val end = value.substring(0, value.indexOf(".")) + JPG_EXTENSION
            snapshotImagePath = end
        }

    var snapshotImagePath = ""
        /**
         * The private setter means only the fileName setter can change this path.
         */
        private set

    companion object {
        private const val JPG_EXTENSION = ".jpg"
    }
}
