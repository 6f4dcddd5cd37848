/*
 * Shows a week of detection time ranges, one ScheduleTimeView per day, and lets the user edit and
 * save them. Rules from the launch bundle are grouped by day into detectTimeMap and drawn. Tapping
 * a day opens ScheduleTimeEditActivity with the whole map, and its result replaces the returned
 * days and redraws. detectTimeMap is the one shared state, feeding the views, the editor and the
 * save call. Saving goes through ScheduleTimeViewModel, whose loading, toast and result LiveData
 * are observed here, and a successful save closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.devicemodule.devicemanager_phone.utils.DayOfWeekUtils
import com.mm.android.devicemodule.devicemanager_phone.widget.ScheduleTimeView
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.ChannelsElement
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.StringUtils
import resources.DrawableRes
import resources.IdRes2
import resources.LayoutRes
import resources.StringRes

class ScheduleTimeListNewActivity : BaseActivity(), View.OnClickListener {
    private var device: Device? = null
    private var timeSectionInfo: LightTimeSectionInfo? = null
    /**
     * Keyed by the day name taken from a rule's period, such as "Monday". Each list holds that
     * day's ranges in the order they were read or returned by the editor.
     */
    private val detectTimeMap: HashMap<String, ArrayList<DetectWeekTimeBean>> = HashMap()

    private lateinit var viewModel: ScheduleTimeViewModel

    private fun handleLoading(show: Boolean) {
        if (show) {
            showProgressDialog(StringRes.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun handleToastMessage(messageResId: Int) {
        showToast(messageResId)
    }

    /**
     * On failure the screen stays open with its edits, so the user can press save again.
     */
    private fun handleSaveResult(success: Boolean) {
        if (success) {
            showToast(getString(StringRes.motion_area_save_succeed))
            finish()
        } else {
            showToast(getString(StringRes.motion_area_save_failed))
        }
    }

    /**
     * Must run after setContentView and initView, because it ends by drawing into the per-day
     * schedule views.
     */
    private fun initData() {
        if (getBundle() != null && getBundle().containsKey("time_section_info")) {
            timeSectionInfo = getBundle().getSerializable("time_section_info") as LightTimeSectionInfo?
        }

        if (getBundle() != null && getBundle().containsKey("device")) {
            device = getBundle().getSerializable("device") as Device?
        }

        // Rules lacking a period, begin or end time are skipped. For example, a rule with period
        // "Monday", begin "T083000" and end "T120000" adds a bean with text "08:30 - 12:00",
        // beginTime 510 and endTime 720 to the "Monday" list. The list is created on that day's
        // first rule.
        timeSectionInfo?.channels?.forEach { channel: ChannelsElement ->
            if (channel.rules != null) {
                channel.rules.forEach { rule ->
                    if (!rule.period.isNullOrEmpty() && !rule.beginTime.isNullOrEmpty() && !rule.endTime.isNullOrEmpty()) {
                        val weekDay = rule.period
                        val beginTime = formatTime(rule.beginTime)
                        val endTime = formatTime(rule.endTime)
                        val timeRange = "$beginTime - $endTime"
                        if (detectTimeMap[weekDay] == null) {
                            val dayObject = ArrayList<DetectWeekTimeBean>()
                            val timeBean = DetectWeekTimeBean(timeRange)
                            timeBean.beginTime = toMinutes(rule.beginTime)
                            timeBean.endTime = toMinutes(rule.endTime)
                            dayObject.add(timeBean)
                            detectTimeMap[weekDay] = dayObject
                        } else {
                            val timeBean = DetectWeekTimeBean(timeRange)
                            timeBean.beginTime = toMinutes(rule.beginTime)
                            timeBean.endTime = toMinutes(rule.endTime)
                            detectTimeMap[weekDay]?.add(timeBean)
                        }
                    }
                }
            }
        }

        applyScheduleMap(detectTimeMap)
    }

    /**
     * The back image, the save text and the seven day rows all send their clicks to onClick, with
     * this activity as the listener.
     */
    private fun initView() {
        findViewById<ImageView>(IdRes2.title_left_image).setBackgroundResource(DrawableRes.title_manage_back_btn)
        findViewById<ImageView>(IdRes2.title_left_image).setOnClickListener(this)
        findViewById<ImageView>(IdRes2.title_right_image).visibility = View.INVISIBLE

        val tvRight: TextView = findViewById(IdRes2.title_right_text)
        tvRight.text = tvRight.resources.getString(StringRes.common_save)
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener(this)

        findViewById<TextView>(IdRes2.title_center).text = resources.getString(StringRes.detect_time_title)

        findViewById<LinearLayout>(IdRes2.ll_sun).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_mon).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_tue).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_wed).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_thu).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_fri).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.ll_sat).setOnClickListener(this)
    }

    // Converts a "THHmmss" time into minutes of the day.
    private fun toMinutes(time: String): Int {
        // Example: "T083000" gives hour 8 and minute 30, so 8 * 60 + 30 = 510. Empty input, or
        // hour or minute digits that are not numeric, give 0, and the seconds are ignored.
        if (!TextUtils.isEmpty(time)) {
            val hour = time.substring(1, 3).toIntOrNull()
            val minute = time.substring(3, 5).toIntOrNull()
            if (hour != null && minute != null) {
                return hour * 60 + minute
            }
        }

        return 0
    }

    // Converts a "THHmmss" time into "HH:mm".
    private fun formatTime(time: String): String {
        // Example: "T174500" becomes "17:45" with the seconds dropped. An empty string comes back
        // unchanged.
        var formattedTime = time
        if (StringUtils.notNullNorEmpty(time)) {
            formattedTime = time.substring(1, 3) + ":" + time.substring(3, 5)
        }
        return formattedTime
    }

    /**
     * Builds a begin-to-end minute map for each day and hands it to that day's view. Two ranges
     * with the same begin minute collapse into the later one. Days absent from timeMap are not
     * touched, so their views keep what they showed before.
     */
    private fun applyScheduleMap(timeMap: HashMap<String, ArrayList<DetectWeekTimeBean>>?) {
        if (timeMap == null) return
        timeMap.forEach { (day: String, cells: ArrayList<DetectWeekTimeBean>) ->
            val scheduleCell = HashMap<Int, Int>()
            cells.forEach { cell ->
                scheduleCell[cell.beginTime] = cell.endTime
            }
            setDayScheduleMap(day, scheduleCell)
        }
    }

    private fun setDayScheduleMap(day: String, scheduleCell: HashMap<Int, Int>) {
        // Day names other than these seven match no branch and are not drawn.
        when (day) {
            "Sunday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_sun).setScheduleMap(scheduleCell)
            "Monday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_mon).setScheduleMap(scheduleCell)
            "Tuesday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_tue).setScheduleMap(scheduleCell)
            "Wednesday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_wed).setScheduleMap(scheduleCell)
            "Thursday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_thu).setScheduleMap(scheduleCell)
            "Friday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_fri).setScheduleMap(scheduleCell)
            "Saturday" -> findViewById<ScheduleTimeView>(IdRes2.schedule_view_sat).setScheduleMap(scheduleCell)
        }
    }

    /**
     * The editor gets the whole map, not just this day, plus the day's position from
     * DayOfWeekUtils. Request code 10000 is the one onActivityResult checks.
     */
    private fun openScheduleEditor(day: String) {
        val intent = Intent(this, ScheduleTimeEditActivity::class.java)
        intent.putExtra("week_position", DayOfWeekUtils.getWeekPosition(day))
        intent.putExtra("all_detect_time_map", detectTimeMap)
        goToActivityForResult(intent, 10000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_schedule_time_list_new)

        viewModel = ViewModelProvider(this).get(ScheduleTimeViewModel::class.java)

        // Observers are attached before initView wires the save button, so the save flow's
        // loading, toast and result updates reach this screen.
        observeViewModel()

        initView()
        initData()
    }

    private fun observeViewModel() {
        viewModel.showLoading.observe(this) { show -> handleLoading(show) }
        viewModel.getToastMessage().observe(this) { messageResId -> handleToastMessage(messageResId) }
        viewModel.getSaveResult().observe(this) { success -> handleSaveResult(success) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data returns here and leaves detectTimeMap unchanged.
        if (data == null) return

        if (resultCode == RESULT_OK && requestCode == 10000) {
            val allDetectTimeMap = data.getSerializableExtra("all_detect_time_map") as HashMap<String, ArrayList<DetectWeekTimeBean>>?
            if (allDetectTimeMap != null) {
                // Each day in the editor's map replaces that day's list entirely, and days the
                // editor did not return keep their current ranges. The redraw afterwards refreshes
                // every day present in detectTimeMap.
                allDetectTimeMap.forEach { (day: String, timebean: ArrayList<DetectWeekTimeBean>) ->
                    if (detectTimeMap.containsKey(day)) {
                        detectTimeMap.remove(day)
                    }
                    detectTimeMap[day] = timebean
                }
                applyScheduleMap(detectTimeMap)
            }
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id ?: -1
        when (viewId) {
            IdRes2.title_left_image -> finish()

            IdRes2.title_right_text -> {
                // sn is null when no device or cloud device was passed in, and it is handed on as
                // is. An empty map or a missing timeSectionInfo makes the view model return
                // without showing loading or posting a result.
                val sn = device?.cloudDevice?.sn
                viewModel.saveScheduleTime(sn, timeSectionInfo, detectTimeMap)
            }

            IdRes2.ll_sun -> openScheduleEditor("Sunday")
            IdRes2.ll_mon -> openScheduleEditor("Monday")
            IdRes2.ll_tue -> openScheduleEditor("Tuesday")
            IdRes2.ll_wed -> openScheduleEditor("Wednesday")
            IdRes2.ll_thu -> openScheduleEditor("Thursday")
            IdRes2.ll_fri -> openScheduleEditor("Friday")
            IdRes2.ll_sat -> openScheduleEditor("Saturday")
        }
    }
}
