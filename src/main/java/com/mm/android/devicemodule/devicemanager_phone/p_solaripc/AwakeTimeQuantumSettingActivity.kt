/*
 * Lets the user view and edit a device's weekly wake-up time slots, each a start and end time on a
 * set of weekdays, and save them through the presenter. initData asks the presenter to load the
 * schedule. showScheduleResult receives it, copies it into originalTimes on the first call, and
 * makes it the working list selectedTimes, which both the week table (through timesByDay) and the
 * swipe list show. Adding, editing and deleting change selectedTimes and then run
 * showScheduleResult again to redraw. Saving calls setSchedule; on success showWorkModeResult
 * copies the list into originalTimes and returns it to the caller as periodic wake-up elements.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.internal.OnTimeWheelSelectListener
import com.talberel.huadesign.picker.internal.TimeBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemClickListener
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView

import app.device.module.resources.ColorRes
import app.device.module.resources.DimenRes
import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

import java.text.SimpleDateFormat
import java.util.Locale

class AwakeTimeQuantumSettingActivity<T : SolarWorkModePresenter> : BaseMvpActivity<T>(),
    SolarWorkModeView {

    lateinit var titleBar: CommonTitle

    lateinit var device: Device


    private var adapter: AwakeTimeScheduleRecycleViewAdapter? = null

    /**
     * Indexed by a slot's day index 0–6, so index 0 maps to "Sunday"; used as the period text in
     * the returned wake-up elements.
     */
    private val weekDayNames = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * True until the first successful showScheduleResult, which is the only call that fills
     * originalTimes.
     */
    private var firstLoad: Boolean = true

    /**
     * Working list of slots being edited; the list adapter shows this same list object, so edits
     * change it in place.
     */
    private var selectedTimes : MutableList<AwakeTimeSlot> = mutableListOf()
    /**
     * Reference copy used to detect unsaved changes on exit; replaced by selectedTimes after a
     * successful save.
     */
    private var originalTimes : MutableList<AwakeTimeSlot> = mutableListOf()
    /**
     * Maps each day index to the slots that include that day; rebuilt by groupByDay for the
     * schedule table.
     */
    private var timesByDay: HashMap<Int, MutableList<AwakeTimeSlot>> = hashMapOf()

    private  val timeFormatPattern:String  = "HH:mm"
    /**
     * parse reads only the leading HH:mm of a string, so any text after the minutes is ignored
     * when parsing.
     */
    private  val hourMinuteFormat = SimpleDateFormat(timeFormatPattern, Locale.US)
    private  val hourMinuteSecondFormat = SimpleDateFormat("HH:mm:ss", Locale.US)


    /**
     * Start value for the picker: the current time when there is no slot (adding, index -1),
     * otherwise the slot's HH:mm parsed as a time on the epoch day in the default time zone.
     */
    private fun AwakeTimeSlot?.toMillis(isStart: Boolean): Long {
        return if (this == null){
            System.currentTimeMillis()
        }else {
            val timeStr = if (isStart) this.startTime else this.endTime
            hourMinuteFormat.parse(timeStr).time
        }

    }

    private fun initTitleBar() {
        titleBar = findViewById(IdRes.title)
        titleBar.apply {
            initView(DrawableRes.mobile_common_title_back, StringRes.common_save, StringRes.device_function_awake_setting_time_quantum)
            setVisibleBottom(View.VISIBLE)
            setTextColorRight(ColorRes.color_common_btn_message_text3_n)
            // 0: back button, 2: save button
            setOnTitleClickListener { code ->
                when (code) {
                    0 -> {
                       confirmExitOrSave()
                    }
                    2 -> {
                        // Saves at once, without the change check that the back button runs.
                        mPresenter.setSchedule(device,selectedTimes)
                    }
                }
            }
        }
    }
    /**
     * Checks a picker result of the form start|end, with each part first reduced to HH:mm by
     * normalizeTime. Zero-padded HH:mm strings compare in time order, so "08:00|09:30" passes,
     * while equal times or "23:30|23:00" fail.
     */
    private fun isTimeRangeValid(timeRange: String?): Boolean {
        if (timeRange.isNullOrEmpty()) return false

        val parts = timeRange.split("|")
        val start = normalizeTime(parts[0])
        val end = normalizeTime(parts[1])

        return start < end  // 字符串比较 "23:00" < "23:30"
    }
    private fun confirmExitOrSave() {
        // A change is either a different slot count or an original slot that has no slot in
        // selectedTimes with the same start, end and weekText; order does not matter.
        val hasChanges = originalTimes.size != selectedTimes.size || !originalTimes.all { orig ->
            selectedTimes.any {
                orig.startTime == it.startTime && orig.endTime == it.endTime&&orig.weekText == it.weekText
            }
        }
            if (!hasChanges) {
                finish() // 无变化直接退出
            } else {
                // 显示提示对话框
                CommonAlertDialog.Builder(this).apply {
                    setMessage(StringRes.device_module_awake_time_quantum_save_tip)
                    // Cancel discards the edits and leaves without saving.
                    setNegativeButton(StringRes.common_cancel){_,_ ->
                        finish()
                    }
                    // Confirm saves; the screen closes only when showWorkModeResult reports
                    // success.
                    setPositiveButton(StringRes.common_confirm){ _,_ ->
                        mPresenter.setSchedule(device,selectedTimes)
                    }
                }.show()
            }

    }


    private fun refreshScheduleTable(scheduleData: HashMap<Int, MutableList<AwakeTimeSlot>>) {
        val scheduleTable:AwakeTimeScheduleTable = findViewById(IdRes.schedule_table)
        scheduleTable.setScheduleData(scheduleData)
    }

    /**
     * Index -1 opens an empty picker for a new slot; any other index edits that slot of
     * selectedTimes, filling in its times and days first.
     */
    private fun showTimePicker(index:Int = -1) {
        val dialog = BottomSheetDialog(this).apply {
            setDismissWithAnimation(true)
        }
        val builder: TimeBuilder = PickerBuilders.createTimeBuilder(this)
        builder.run {
            setSelectedIndex(6)
            setStartCalendar(selectedTimes.getOrNull(index).toMillis(true))
            // null for a new slot; otherwise a seven-entry flag array of the slot's days.
            setType(selectedTimes.getOrNull(index)?.toWeekdayFlags())
            setEndCalendar(selectedTimes.getOrNull(index).toMillis(false))
            setTimeListener(EmptyTimeListener())
            setWheelListener(object : OnTimeWheelSelectListener {
                override fun onTimeWheelSelect(time: String, selectDay: List<Int>) {
                    // An invalid range or an empty day selection shows a toast and keeps the sheet
                    // open so the user can correct it.
                    if (!isTimeRangeValid(time)){
                        Toast.makeText(this@AwakeTimeQuantumSettingActivity,getString(StringRes.pb_time_restrict),Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (selectDay.size == 0){
                        Toast.makeText(this@AwakeTimeQuantumSettingActivity,getString(StringRes.time_defence_no_select_repeat),Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Only a valid choice is stored and closes the sheet.
                    saveTimeRange(time,selectDay,index)
                    dialog.dismiss()
                }
            })
            setListener(DismissOnCancelListener(dialog))
            setTitle(getString(StringRes.device_module_awake_time_quantum_set))
            setConfirmText(getString(StringRes.common_confirm))
            setCancelText(getString(StringRes.common_cancel))
        }
        dialog.setContentView(builder.build())
        dialog.show()
    }

    /**
     * Expands each slot into one element per selected day. A slot from 08:00 to 09:30 on days 0
     * and 6 gives two elements, both 08:00:00–09:30:00, one with period Sunday and one with period
     * Saturday.
     */
    private fun buildPeriodicWakeupList(
        timeRanges: List<AwakeTimeSlot>
    ): List<SolarWorkMode.TimedWakeup.PeriodicWakeupElement> {
        return timeRanges.flatMap { timeSlot ->
            timeSlot.dateArray.map { dayIndex ->
                SolarWorkMode.TimedWakeup.PeriodicWakeupElement().apply {
                    beginTime = timeSlot.startTime.toFullTime()
                    endTime = timeSlot.endTime.toFullTime()
                    period = weekDayNames[dayIndex]
                }
            }
        }
    }
    /**
     * Rebuilds timesByDay from scratch. A slot on days 1 and 2 is added to both day lists, and a
     * day with no slot gets no entry.
     */
    private fun groupByDay(timeRanges: List<AwakeTimeSlot>)  {
            timesByDay.clear()
            timeRanges.forEach { day ->
                day.dateArray.forEach { index ->
                    timesByDay[index] = (timesByDay[index] ?: mutableListOf()).apply {
                        add(day)
                    }
                }
            }


     }

    /**
     * Builds a slot from the picker's start|end string and the chosen days; a string that does not
     * split into exactly two parts is ignored.
     */
    private fun saveTimeRange(timeRange: String, selectDay: List<Int>,index:Int) {
        val awakeTimeSlot = AwakeTimeSlot()
        val timePeriods = timeRange.split("|")
        if (timePeriods.size == 2){
            // the picker appends two extra characters to each time
            awakeTimeSlot.startTime = normalizeTime(timePeriods[0].dropLast(2))
            awakeTimeSlot.endTime = normalizeTime(timePeriods[1].dropLast(2))
            awakeTimeSlot.setDays(selectDay.toIntArray())
            // -1 appends a new slot; any other index replaces the edited slot at its position.
            if (index == -1){
                selectedTimes.add(awakeTimeSlot)
            }else{
                selectedTimes[index] = awakeTimeSlot
            }
            // Reuses the load path to regroup the slots, redraw the table and refresh the list.
            // An edit is never the first load, so originalTimes stays unchanged.
            firstLoad = false
            showScheduleResult(true,null,null,selectedTimes)
        }
    }


    /**
     * Sends the saved slots back with result code 101 under the periodicWakeup extra and closes
     * the screen; originalTimes already holds the saved list when this runs.
     */
    private fun returnResult(){
        val intent: Intent = Intent()
        val timedWakeup = SolarWorkMode.TimedWakeup()
        timedWakeup.periodicWakeup = buildPeriodicWakeupList(originalTimes)
        intent.putExtra("periodicWakeup", timedWakeup)
        setResult(101, intent)
        finish()
    }
    /**
     * Reformats a time to zero-padded HH:mm, e.g. "9:30" becomes "09:30", and drops anything after
     * the minutes.
     */
    private fun normalizeTime(time: String): String {
        val parsedTime = hourMinuteFormat.parse(time)
        return hourMinuteFormat.format(parsedTime.time)
    }
    /**
     * Converts HH:mm to HH:mm:ss, e.g. "09:30" to "09:30:00", for the returned wake-up elements.
     */
    private fun String.toFullTime(): String {
        val date = hourMinuteFormat.parse(this)
        return hourMinuteSecondFormat.format(date.time)
    }

    /**
     * Days 1 and 3 give [false, true, false, true, false, false, false].
     */
    private fun AwakeTimeSlot.toWeekdayFlags(): BooleanArray {
        val result = BooleanArray(7) { false }
        dateArray.forEach { dayIndex ->
            result[dayIndex] = true
        }
        return result
    }

    /**
     * Handles the result of setSchedule. Success closes the screen and returns the saved list.
     * Code 3067 asks the presenter for setWorkModeTimeout with transaction 2. Any other failure
     * only shows a toast.
     */
    override fun showWorkModeResult(success: Boolean, retCd: Int?, msg: String?) {
        if (success){
            showToast(getString(StringRes.emap_save_success))
            originalTimes.clear()
            originalTimes.addAll(selectedTimes)
            returnResult()
        }else{
            when(retCd){
                3067->{
                    // showWakeUpResult repeats the save when this transaction 2 call succeeds.
                    mPresenter.setWorkModeTimeout(device,2)
                }
                else->{
                    showToast(getString(StringRes.emap_save_failed))
                }
            }
        }
    }


    override fun initData() {
        // The launching intent must carry the Device under the "device" extra; the load result
        // arrives in showScheduleResult.
        device = intent.getSerializableExtra("device") as Device
        mPresenter.loadWorkMode(device)
    }

    override fun initLayout() {
        setContentView(LayoutRes.device_module_awake_time_quantun_setting)
    }

    override fun initPresenter() {
        // Unchecked cast to the type parameter T.
        mPresenter = AwakeTimeQuantumPresenter<SolarWorkModeView, WakeupRepository>(this) as T
    }

    override fun initView() {
        initTitleBar()
        val addTimeQuantum: TextView = findViewById(IdRes.add_time_quantum_tv)
        addTimeQuantum.setOnClickListener{
            // At most six slots can be added from here; editing existing slots has no such limit.
            if(selectedTimes.size >= 6){
                showToast(getString(StringRes.device_module_set_awake_time_quantum_tip))
            }else{
                showTimePicker()
            }
        }

    }



    /**
     * Follows up on setWorkModeTimeout. Transaction 1 came from a failed load and reloads;
     * transaction 2 came from a failed save and saves again. Other ids are ignored.
     */
    override fun showWakeUpResult(success: Boolean, transactionid: Int) {
        if (success){
            if (1 == transactionid){
                mPresenter.loadWorkMode(device)
            }else if ( 2 == transactionid ){
                mPresenter.setSchedule(device,selectedTimes)
            }
        }else{
            if (1 == transactionid){
                showToast(getString(StringRes.solar_getdata_error))
            }else if ( 2 == transactionid ){
                showToast(getString(StringRes.emap_save_failed))
            }
        }
    }

    /**
     * Shared path for load results and local edits: twh becomes selectedTimes, then the day table
     * and the list are redrawn.
     */
    override fun showScheduleResult(success: Boolean, retCd: Int?, msg: String?, twh : MutableList<AwakeTimeSlot>) {
        if (success){
            // Only the first successful result fills originalTimes; saveTimeRange clears
            // firstLoad, so later edits never do.
            if (firstLoad){
                originalTimes.addAll(twh)
                firstLoad = false
            }

            selectedTimes = twh
            groupByDay(selectedTimes)
            refreshScheduleTable(timesByDay)

            // The list view is set up once; later calls only notify the adapter. This shows the
            // new contents because the callers in this class pass the same list the adapter was
            // built with.
            if (adapter == null) {
                findViewById<SwipeRecyclerView>(IdRes.time_quantum_srv).also {
                    it.layoutManager = LinearLayoutManager(this)
                    it.setSwipeMenuCreator(swipeMenuCreator)
                    it.setOnItemMenuClickListener(menuClickListener)
                    it.setOnItemClickListener(itemClickListener)
                    adapter = AwakeTimeScheduleRecycleViewAdapter(this, selectedTimes)
                    it.adapter = adapter
                }
            } else {
                adapter?.notifyDataSetChanged()
            }
        }else{
            when(retCd){
                3067->{
                    // showWakeUpResult reloads when this transaction 1 call succeeds.
                    mPresenter.setWorkModeTimeout(device,1)
                }
                else->{
                    showToast(getString(StringRes.emap_save_failed))
                }
            }
        }
    }

    /**
     * Shows each slot as its weekText and "start ~ end", e.g. "08:00 ~ 09:30"; it reads the list
     * it is given, with no copy.
     */
    class AwakeTimeScheduleRecycleViewAdapter(
        private val context: Context,
        private val timeList: List<AwakeTimeSlot>
    ) : RecyclerView.Adapter<AwakeTimeScheduleRecycleViewAdapter.MyViewHolder>() {



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context).inflate(LayoutRes.device_module_awake_time_schedule_item, null)
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return timeList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.dayView.text = timeList[position].weekText
            holder.timeView.text = timeList[position].startTime + " ~ " + timeList[position].endTime
        }

        class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val timeView: TextView = itemView.findViewById(IdRes.time_quantum_tv)
            val dayView: TextView = itemView.findViewById(IdRes.day_tv)
        }
    }

    /**
     * Gives every row one red delete item on the right, 75dp wide and full row height.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val width = resources.getDimensionPixelSize(DimenRes.dp_75)
        rightMenu.addMenuItem(
            SwipeMenuItem(this).setBackground(DrawableRes.selector_red)
                .setText(getString(StringRes.message_message_deletemsg)).setTextColor(Color.WHITE)
                .setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Closes the swiped menu. For direction -1 it asks for confirmation, then removes the slot at
     * that position and redraws through showScheduleResult.
     */
    private val menuClickListener = OnItemMenuClickListener { bridge: SwipeMenuBridge, position: Int ->
        bridge.closeMenu()
        if (bridge.direction == -1) {
            CommonAlertDialogWithTitle.Builder(this)
                .setTile(StringRes.message_message_deletemsg)
                .setMessage(StringRes.schedule_time_delete_item_tip)
                .setCancelable(false)
                .setNegativeButton(StringRes.common_cancel, null)
                .setPositiveButton(StringRes.common_title_del) { _, _ ->
                    selectedTimes.removeAt(position)
                    showScheduleResult(true, null, null, selectedTimes)
                }.show()
        }
    }

    /**
     * Tapping a row opens the picker filled in with that slot; saving replaces the slot in place.
     */
    private val itemClickListener =
        OnItemClickListener { _: View?, adapterPosition: Int ->
            showTimePicker(adapterPosition)
        }



}
