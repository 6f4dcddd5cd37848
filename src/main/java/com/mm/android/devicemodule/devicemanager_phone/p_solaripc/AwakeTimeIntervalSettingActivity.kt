/*
 * Save reads both fields as typed and sends them with mode "TimeInterval" to WakeupRepository on a
 * worker thread. The outcome returns on the UI thread, where a toast reports it and a success also
 * closes the page. A BusinessException counts as a failed save; other exceptions are not caught
 * here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException

/** The daily window ("HH:mm:ss", start to end) in which the solar camera (extra "device") wakes at intervals. */
class AwakeTimeIntervalSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_module_awake_time_interval)
        // The non-null cast throws if the "device" extra is missing or is not a Device, so the
        // page cannot open without one.
        val device = intent.getSerializableExtra("device") as Device
        findViewById<TextView>(R.id.title_center).setText(R.string.device_function_awake_setting_time_interval)
        findViewById<View>(R.id.title_left_image).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_right_text).apply {
            setText(R.string.common_save)
            setOnClickListener {
                // Both texts are read on the UI thread before the worker starts, and the lambda
                // captures these values.
                val start = findViewById<EditText>(R.id.awake_interval_start).text.toString()
                val end = findViewById<EditText>(R.id.awake_interval_end).text.toString()
                Thread {
                    // try is an expression: the repository's Boolean on success, false on a
                    // BusinessException.
                    val saved = try {
                        WakeupRepository().setScheduleWorkMode(device, start, end, "TimeInterval")
                    } catch (e: BusinessException) {
                        false
                    }
                    // The toast and finish touch the UI, so they run on the main thread.
                    runOnUiThread {
                        showToast(if (saved) R.string.emap_save_success else R.string.emap_save_failed)
                        if (saved) finish()
                    }
                }.start()
            }
        }
    }
}
