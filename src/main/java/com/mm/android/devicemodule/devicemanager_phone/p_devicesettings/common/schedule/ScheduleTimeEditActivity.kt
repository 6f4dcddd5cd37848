/*
 * Lets the user edit the detection time slots of one weekday. The slots are kept in a map from
 * week name to a list of DetectWeekTimeBean, which arrives in an intent extra and is returned the
 * same way on save. initData picks the day and the map, and the adapter shows that day's list.
 * Tapping a slot or the add row opens a time picker; each picked range is validated before it
 * edits the list, which is then re-sorted by begin time. Days chosen in WeekdayChooseActivity come
 * back through onActivityResult, and saving copies the current day's slots into each of them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.internal.CancelListener
import com.talberel.huadesign.picker.internal.OnTimeSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.WeekdayChooseActivity
import com.mm.android.devicemodule.devicemanager_phone.utils.DayOfWeekUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.CommonItemView
import resources.DrawableRes
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import java.util.Calendar

class ScheduleTimeEditActivity : BaseActivity(), View.OnClickListener {
    /**
     * Day index passed to DayOfWeekUtils; it is sent back to the weekday chooser as "currentWeek"
     * or "index".
     */
    private var weekPosition = 0
    /**
     * Key into allDetectTimeMap for the day being edited; it keeps this default unless the intent
     * carries "week_position".
     */
    private var currentWeek = "Sunday"
    /**
     * Upper bound on slots per day, enforced when adding and also sent to the weekday chooser as
     * "max_num".
     */
    private val maxNum = 6
    /**
     * Matched in onActivityResult to recognise the weekday chooser's reply.
     */
    private val weekRequestCode = 101
    /**
     * Day indices returned by the chooser; stays null until it returns with RESULT_OK, and then
     * the save button applies the slots to them.
     */
    private var mSelectedWeeks: ArrayList<Int>? = null
    /**
     * Shared state that every edit mutates in place; it is the same object that is put back into
     * the result intent.
     */
    private var allDetectTimeMap: HashMap<String, ArrayList<DetectWeekTimeBean>>? = null
    private lateinit var viewModel: ScheduleTimeViewModel
    /**
     * Built on first access through the adapter getter.
     */
    private val adapterLazy = lazy { ScheduleTimeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_schedule_time_edit)
        // The view model must exist before observeViewModel subscribes to its LiveData.
        viewModel = ViewModelProvider(this).get(ScheduleTimeViewModel::class.java)
        observeViewModel()
        // initView runs before initData so that the weekday name written by initData replaces the
        // generic title set here.
        initView()
        initData()
    }

    private fun observeViewModel() {
        viewModel.showLoading.observe(this) { show ->
            if (show) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.getToastMessage().observe(this) { messageRes ->
            showToast(messageRes)
        }
    }

    private fun initData() {
        intent?.run {
            if (hasExtra("week_position")) {
                weekPosition = getIntExtra("week_position", 0)
                currentWeek = DayOfWeekUtils.getWeek(weekPosition)
                var weekStr = DayOfWeekUtils.getWeekText(this@ScheduleTimeEditActivity, weekPosition)
                findViewById<CommonItemView>(IdRes.repeat_item_view)
                    .showRightContent(weekStr)
                findViewById<TextView>(IdRes.title_center).text = weekStr
            }
            if (hasExtra("all_detect_time_map")) {
                // Unchecked cast; if the extra is absent the map stays null and every later ?.
                // lookup on it yields null.
                val export = getSerializableExtra("all_detect_time_map")
                allDetectTimeMap = export as HashMap<String, ArrayList<DetectWeekTimeBean>>?
            }
        }
        // A null list is passed through when the map or the day's entry is missing.
        adapter.refreshDatas(allDetectTimeMap?.get(currentWeek))

        // The clicked position becomes currentPosition, so the picker edits that slot instead of
        // adding one.
        adapter.setOnItemClickListener{view, position ->
            showTimePicker(position)
        }

        // The lambda's parameter is the long-pressed position; removing from the map's own list
        // keeps the map and the adapter in step.
        adapter.setOnItemLongClickListener {
            CommonAlertDialog.Builder(this)
                .setMessage(StringRes.schedule_time_delete_item_tip)
                .setCancelable(false)
                .setPositiveButton(StringRes.common_title_del) { dialog, _ ->
                    allDetectTimeMap?.get(currentWeek)?.let { beans ->
                        beans.removeAt(it)
                        // Refreshed with the same list object the map holds.
                        adapter.refreshDatas(beans)
                    }
                }
                .setNegativeButton(StringRes.common_cancel) { dialog, _ ->
                    if (dialog.isShowing) dialog.dismiss()
                }
                .show()
        }
    }

    private fun initView() {
        findViewById<ImageView>(IdRes.title_left_image).apply {
            setBackgroundResource(DrawableRes.title_manage_back_btn)
            setOnClickListener(this@ScheduleTimeEditActivity)
        }
        // The right image is hidden and the right text is used as the save button.
        findViewById<ImageView>(IdRes.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(IdRes.title_right_text).run {
            text = resources.getString(StringRes.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@ScheduleTimeEditActivity)
        }
        findViewById<TextView>(IdRes.title_center).run {
            text = resources.getString(StringRes.detect_time_title)
        }
        findViewById<CommonItemView>(IdRes.repeat_item_view)
            .setOnClickListener(this)
        findViewById<TextView>(IdRes.tv_add_new)
            .apply {
                text = "+ " + getString(StringRes.time_defence_add)
                setOnClickListener(this@ScheduleTimeEditActivity)
            }

        findViewById<RecyclerView>(IdRes.schedule_rv)
            .apply {
                layoutManager = LinearLayoutManager(this@ScheduleTimeEditActivity)
                // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
                // activity's lazy adapter is qualified explicitly.
                adapter = this@ScheduleTimeEditActivity.adapter
            }
    }

    private val adapter: ScheduleTimeAdapter
        /**
         * Delegates to the lazy holder, so the adapter is created the first time initView or
         * initData touches it.
         */
        private get() = adapterLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply with data for weekRequestCode changes anything.
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    if (requestCode == weekRequestCode) {
                        // mSelectedWeeks is replaced even when the list is empty, though an empty
                        // list leaves the row text unchanged.
                        mSelectedWeeks = data.getIntegerArrayListExtra("usefulDays")
                        mSelectedWeeks?.apply {
                            if (size > 0) {
                                val sb = StringBuilder()
                                for (i in indices) {
                                    val week = DayOfWeekUtils.getWeekText(
                                        this@ScheduleTimeEditActivity, mSelectedWeeks!![i]
                                    )
                                    // Day names are joined with single spaces and no trailing
                                    // space, so three days give "A B C".
                                    if (i == mSelectedWeeks!!.size - 1) {
                                        sb.append(week)
                                    } else {
                                        sb.append("$week ")
                                    }
                                }
                                findViewById<CommonItemView>(IdRes.repeat_item_view)
                                    .showRightContent(sb.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view maps to -1, which matches no branch.
        when (view?.id ?: -1) {
            IdRes.title_left_image -> finish()
            IdRes.title_right_text -> {
                // Saving needs the current day's list; without it the method returns and the
                // screen stays open.
                allDetectTimeMap?.get(currentWeek)?.let { currentDayTimes ->
                    mSelectedWeeks?.forEach { selectedDay ->
                        val weekDay = DayOfWeekUtils.getWeek(selectedDay)
                        // The edited day is skipped because it already holds these slots.
                        if (currentWeek != weekDay) {
                            if (allDetectTimeMap?.containsKey(weekDay) == true) {
                                // An existing list is emptied and refilled, so it gets the same
                                // bean references as the current day.
                                allDetectTimeMap?.get(weekDay)?.clear()
                                allDetectTimeMap?.get(weekDay)?.addAll(currentDayTimes)
                            } else {
                                // A missing day is mapped to the very same list object as the
                                // current day, so the two entries share one list.
                                allDetectTimeMap?.put(weekDay, currentDayTimes)
                            }
                        }
                    }
                    val intent = Intent().apply {
                        putExtra("all_detect_time_map", allDetectTimeMap)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                } ?: return
            }
            IdRes.tv_add_new -> {
                // With six slots already present, adding is refused with a toast.
                if (adapter.getDataSize() >= maxNum) {
                    showToast(StringRes.device_schedule_time_limit_six_tip)
                    return
                }
                // -1 tells showTimePicker to append a new slot.
                showTimePicker(-1)
            }
            IdRes.repeat_item_view -> {
                val intent = Intent().apply {
                    setClass(this@ScheduleTimeEditActivity, WeekdayChooseActivity::class.java)
                    putExtra("all_detect_time_map", allDetectTimeMap)
                    putExtra("judge_less_than_max_num", true)
                    putExtra("more_type_keep_week", true)
                    putExtra("max_num", maxNum)
                    // With selected days, the chooser gets them plus the current day and type 2;
                    // with none, or before any choice, it gets only the day index and type 3.
                    mSelectedWeeks?.let {
                        if (it.size > 0) {
                            putIntegerArrayListExtra("usefulDays", mSelectedWeeks)
                            putExtra("currentWeek", weekPosition)
                            putExtra("type", 2)
                        } else {
                            putExtra("index", weekPosition)
                            putExtra("type", 3)
                        }
                    } ?: run {
                        putExtra("index", weekPosition)
                        putExtra("type", 3)
                    }
                }
                goToActivityForResult(intent, weekRequestCode)
            }
        }
    }

    private fun showTimePicker(currentPosition: Int) {
        // The picker's confirm and cancel handlers both dismiss this sheet.
        val sheetDialog = BottomSheetDialog(this).apply {
            dismissWithAnimation = true
        }
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        val builder = PickerBuilders.createTimeBuilder(this).apply {
            setSelectedIndex(5)
            setStartCalendar(calendar.timeInMillis)
            setTimeListener(object : OnTimeSelectListener {
                override fun onTimeSelect(time: String) {
                    sheetDialog.dismiss()
                    LogUtil.d("blue", "select time = $time")
                    // The picked value is split as "h:m|h:m"; for example "08:05|17:00" gives 8,
                    // 5, 17 and 0. With fewer than two parts nothing happens beyond dismissing the
                    // sheet.
                    val selects = time.split("|")
                    if (selects.size > 1) {
                        val beginTime = selects[0]
                        val endTime = selects[1]

                        val beginHour = beginTime.split(":")[0].toInt()
                        val beginMinute = beginTime.split(":")[1].toInt()
                        val endHour = endTime.split(":")[0].toInt()
                        val endMinute = endTime.split(":")[1].toInt()

                        // Equal start and end times are rejected, as are ranges that cross
                        // midnight.
                        val isEndTimeHigherStartTime =
                            isEndAfterStart(beginHour, beginMinute, endHour, endMinute)
                        if (!isEndTimeHigherStartTime) {
                            showToast(StringRes.pb_time_restrict, 0)
                            return
                        }

                        // The slot being edited is left out of the overlap check.
                        val isSlotAvailable =
                            isSlotAvailable(currentPosition, beginHour, beginMinute, endHour, endMinute)
                        if (!isSlotAvailable) {
                            showToast(StringRes.schedule_time_repeat_tip, 0)
                            return
                        }

                        val beginHourText = formatTwoDigits(beginHour)
                        val beginMinuteText = formatTwoDigits(beginMinute)
                        val endHourText = formatTwoDigits(endHour)
                        val endMinuteText = formatTwoDigits(endMinute)
                        // For 8, 5, 17 and 0 this gives "08:05 - 17:00".
                        val menuTimeText = "$beginHourText:$beginMinuteText - $endHourText:$endMinuteText"

                        // Times are stored as minutes since midnight, so 08:05 becomes 485 and
                        // 17:00 becomes 1020.
                        if (currentPosition == -1) {
                            val timeBean = DetectWeekTimeBean(menuTimeText).apply {
                                setBeginTime(beginHour * 60 + beginMinute)
                                setEndTime(endHour * 60 + endMinute)
                            }
                            allDetectTimeMap?.get(currentWeek)?.add(timeBean)
                        } else {
                            allDetectTimeMap?.get(currentWeek)?.get(currentPosition)?.apply {
                                setTime(menuTimeText)
                                setBeginTime(beginHour * 60 + beginMinute)
                                setEndTime(endHour * 60 + endMinute)
                            }
                        }
                        // The list is re-sorted by begin time after each add or edit so the rows
                        // appear in time order.
                        adapter.refreshDatas(allDetectTimeMap?.get(currentWeek)?.apply {
                            if (size > 1) {
                                sortWith(object : Comparator<DetectWeekTimeBean> {
                                    override fun compare(t1: DetectWeekTimeBean, t2: DetectWeekTimeBean): Int {
                                        return compareValues(t1.beginTime, t2.beginTime)
                                    }
                                })
                            }
                        })
                    }
                }
            })
            setListener(object : CancelListener {
                override fun onCancel() {
                    sheetDialog.dismiss()
                }
            })
            setTitle(getString(StringRes.device_module_awake_time_quantum_set))
            setConfirmText(getString(StringRes.common_confirm))
            setCancelText(getString(StringRes.common_cancel))
        }
        sheetDialog.setContentView(builder.build())
        sheetDialog.show()
    }

    /**
     * Pads single digits only: 7 gives "07" and 12 gives "12".
     */
    private fun formatTwoDigits(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }

    /**
     * Hours are compared first and minutes decide only when the hours match. For example, 9:50 to
     * 10:10 is true and 10:30 to 10:30 is false.
     */
    private fun isEndAfterStart(
        startHr: Int,
        startMin: Int,
        endHr: Int,
        endMin: Int
    ): Boolean {
        val hourlyDiff = endHr - startHr
        if (hourlyDiff > 0) return true
        if (hourlyDiff == 0) {
            val minuteDiff = endMin - startMin
            return minuteDiff > 0
        }
        return false
    }

    // Checks that the slot does not overlap any other slot of the current day.
    private fun isSlotAvailable(
        currentPosition: Int,
        startHr: Int,
        startMin: Int,
        endHr: Int,
        endMin: Int
    ): Boolean {
        // Both ends are converted to minutes since midnight so they compare directly with the
        // beans' beginTime and endTime.
        val startTime = startHr * 60 + startMin
        val endTime = endHr * 60 + endMin
        // A missing day gets an empty list, which the caller can then add to; this only happens
        // when the map itself exists.
        if (allDetectTimeMap?.get(currentWeek) == null) {
            allDetectTimeMap?.put(currentWeek, ArrayList())
        }
        allDetectTimeMap?.get(currentWeek)?.let { weekTimes ->
            if (weekTimes.size > 1) {
                // Sorts the stored list in place, so currentPosition is resolved against the
                // sorted order.
                weekTimes.sortWith(object : Comparator<DetectWeekTimeBean> {
                    override fun compare(t1: DetectWeekTimeBean, t2: DetectWeekTimeBean): Int {
                        return compareValues(t1.beginTime, t2.beginTime)
                    }
                })
            }
            // A copy with the edited slot removed, so a slot never conflicts with its own old
            // range.
            val satisfyWeekTimes = ArrayList<DetectWeekTimeBean>().apply {
                addAll(weekTimes)
                if (currentPosition != -1) {
                    removeAt(currentPosition)
                }
            }
            if (satisfyWeekTimes.size == 0) return true

            // The slot fits if it ends before the first slot, starts after the last, or lies in a
            // gap between neighbours; touching edges are allowed. With slots 60–120 and 300–360, a
            // slot of 150–240 fails the first two tests but fits the gap at i = 0.
            var flag = endTime <= satisfyWeekTimes[0].beginTime
            flag = flag || startTime >= satisfyWeekTimes[satisfyWeekTimes.size - 1].endTime
            if (satisfyWeekTimes.size > 1) {
                for (i in 0 until satisfyWeekTimes.size - 1) {
                    flag = flag || (startTime >= satisfyWeekTimes[i].endTime
                            && endTime <= satisfyWeekTimes[i + 1].beginTime)
                    if (flag) {
                        break
                    }
                }
            }
            // True as soon as any placement fits; a null map falls through to false.
            return flag
        } ?: return false
    }
}
