/*
 * Keeps the feedback page's state in LiveData holders. The holders are exposed read-only through
 * a, b, c and d, while toastTip is public and writable. e stores the switch through SPUtils and
 * sets values directly, so it must be called on the main thread. f launches in viewModelScope, so
 * the copy ends when the ViewModel is cleared. It checks the source on the main thread, copies on
 * the IO dispatcher and switches to Main for each progress step.
 */
package com.mm.android.phone.kotlin.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * State of the feedback page: the system-log switch (b, or a on failure), the upload waiting
 * dialog (c), the upload result (d) and toast texts. e switches system logging, f hands one log
 * file over to the export folder and reports its progress as a 0..1 fraction.
 */
class UiFeedbackViewModel : ViewModel() {

    val toastTip = MutableLiveData<String>()
    private val systemLogOpen = MutableLiveData<Boolean>()
    private val systemLogError = MutableLiveData<String>()
    private val uploadLoading = MutableLiveData<Boolean>()
    private val uploadResult = MutableLiveData<Boolean>()

    fun a(): LiveData<String> = systemLogError

    fun b(): LiveData<Boolean> = systemLogOpen

    fun c(): LiveData<Boolean> = uploadLoading

    fun d(): LiveData<Boolean> = uploadResult

    /**
     * Saves the system-log switch under "is_open_system_log" and reports the new state.
     */
    fun e(isOpen: Boolean) {
        try {
            SPUtils.put("is_open_system_log", isOpen)
            // Reached only when the put did not throw, so observers of b never see a state that
            // was not saved.
            systemLogOpen.value = isOpen
        } catch (e: Exception) {
            // An exception without a message posts null to observers of a.
            systemLogError.value = e.message
        }
    }

    /**
     * Copies the log file at [filePath] into the export folder in chunks, calling [onProgress]
     * on the main thread with the path and the fraction done (1.0 at the end, also for an empty
     * file). A missing file or a failed copy posts a toast and a failed result.
     */
    fun f(filePath: String, onProgress: (String, Double) -> Unit) {
        // viewModelScope runs on the main dispatcher, so the existence check and the LiveData
        // writes before and after the IO block run on the main thread.
        viewModelScope.launch {
            val source = File(filePath)
            if (!source.exists()) {
                toastTip.value = "no log file: $filePath"
                uploadResult.value = false
                return@launch
            }
            val ok = withContext(Dispatchers.IO) {
                try {
                    val target = File(LogUtil.EXPORT_LOGS_FILE_PATH, source.name)
                    // If the folder cannot be made, opening the output stream below throws, and
                    // the result is false.
                    target.parentFile?.mkdirs()
                    // Read once before copying; every fraction is measured against this size.
                    val total = source.length()
                    var done = 0L
                    // Plain try/finally instead of use {}: the suspending progress call inside the
                    // loop must stay in this coroutine body.
                    val input = FileInputStream(source)
                    try {
                        val output = FileOutputStream(target)
                        try {
                            // Copies in 64 KiB chunks. A 200 KiB log gives reads of 64, 64, 64 and
                            // 8 KiB, with fractions 0.32, 0.64, 0.96 and 1.0.
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                val fraction = if (total == 0L) 1.0 else done.toDouble() / total
                                // The final chunk reaches exactly 1.0 and is skipped here. 1.0 is
                                // reported once, after both streams are closed, by the success
                                // branch below.
                                if (fraction < 1.0) {
                                    // Each chunk waits for the main-thread callback before reading
                                    // on, so the callback may touch views directly.
                                    withContext(Dispatchers.Main) { onProgress(filePath, fraction) }
                                }
                            }
                        } finally {
                            output.close()
                        }
                    } finally {
                        input.close()
                    }
                    true
                } catch (e: Exception) {
                    LogUtil.d("UiFeedbackViewModel", "upload log failed: " + e.message)
                    false
                }
            }
            if (ok) {
                // withContext has returned, so this runs on the main thread. A success is reported
                // only through the callback; uploadResult is set only on failure.
                onProgress(filePath, 1.0)
            } else {
                toastTip.value = "upload failed: $filePath"
                uploadResult.value = false
            }
        }
    }
}
