/*
 * Shows, for one alarm part, the rooms and accessories whose alarm types can be picked for a
 * linked scene, and passes the picked state on to the next step. onCreate reads the device, the
 * part and the mode from the launching intent, sets up the title bar and ViewModel observers, then
 * asks the ViewModel to load either an existing scene or a new one. Each LiveData result replaces
 * sceneBeanInfo and hands its detector list to a room adapter. Each room row hosts a nested
 * accessory adapter with up to four toggleable alarm-type chips. A chip click writes its new state
 * into the accessory data and posts an EventBus event, which makes the activity recheck whether
 * the next button can be enabled. The next button forwards sceneBeanInfo to
 * ArcPartAlarmLinkSceneActivity2, and this screen closes when that one reports success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityAlarmLink1Binding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene1ViewModel
import com.mm.android.devicemodule.devicemanager_phone.utils.FlexBoxLayout
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.AccessoryAlarmItem
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.DetectorInfosItem
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView

import org.greenrobot.eventbus.EventBus

class ArcPartAlarmLinkSceneActivity1 : BaseActivity() {

    private lateinit var adapter: AlarmSceneRoomAdapter
    private lateinit var binding: ActivityAlarmLink1Binding
    private lateinit var viewModel: ArcPartAlarmLinkScene1ViewModel
    /**
     * Replaced in full by every ViewModel emission; refreshNextButton scans it, and the next
     * button passes it on under the scene_bean key.
     */
    private var sceneBeanInfo = SceneBeanInfo()
    private var deviceEntity: DeviceEntity? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    /**
     * Set once in initBundle and read later with !!, so initBundle must run before
     * requestSceneData, before the next-button click and before onActivityResult.
     */
    private var isModify: Boolean? = null

    /**
     * Outer list adapter with one row per DetectorInfosItem, showing its room name, its accessory
     * count and a collapsible nested list of those accessories.
     */
    class AlarmSceneRoomAdapter(private val context: Context, private var rooms: List<DetectorInfosItem>? = ArrayList())
        : RecyclerView.Adapter<AlarmSceneRoomAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.alarm_scene_title_item, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.roomNameView.text = rooms?.get(position)?.roomName
            // Label plus count, so a room with three accessories reads as the gate_detector string
            // followed by ": 3".
            holder.arcNumberView.text = context.resources.getString(R.string.gate_detector) + ": " + rooms?.get(position)?.accessoryAlarm?.size
            // Each bind builds a fresh layout manager and ArcListAdapter for the nested list, so
            // the inner rows always match the room now at this position.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            holder.arcInfoList.layoutManager = layoutManager
            // Hands the room's own accessory list to the inner adapter, which reads and writes
            // alarm states on that list.
            val arcListAdapter = ArcListAdapter(context, rooms?.get(position)?.accessoryAlarm)
            holder.arcInfoList.adapter = arcListAdapter
            // Tapping the preview icon flips its selected state and shows or hides the nested list
            // to match, giving an expand and collapse toggle.
            holder.previewView.setOnClickListener {
                holder.previewView.isSelected = !holder.previewView.isSelected
                holder.arcInfoList.visibility = if (holder.previewView.isSelected) View.VISIBLE else View.GONE
            }
            // The first room opens expanded; other rows keep whatever selected state their holder
            // already had.
            if (position == 0) {
                holder.previewView.isSelected = true
            }
            // Applied after the position-0 rule so that on bind the nested list's visibility
            // always agrees with the icon state.
            holder.arcInfoList.visibility = if (holder.previewView.isSelected) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int = rooms!!.size

        class MyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val roomNameView: TextView = itemView.findViewById(R.id.item_room_name)
            val arcNumberView: TextView = itemView.findViewById(R.id.item_arc_number_value)
            val previewView: ImageView = itemView.findViewById(R.id.item_iv_preview)
            val arcInfoList: RecyclerView = itemView.findViewById(R.id.arc_info_rv)
        }

        /**
         * Swaps in a new room list and redraws every row; both ViewModel observers call it.
         */
        fun setRooms(rooms: List<DetectorInfosItem>) {
            this.rooms = rooms
            notifyDataSetChanged()
        }
    }

    /**
     * Inner adapter for one room's accessories; each row shows the name, an icon chosen by model,
     * and up to four alarm-type chips the user can toggle.
     */
    class ArcListAdapter(private val context: Context, var accessories: ArrayList<AccessoryAlarmItem>?)
        : RecyclerView.Adapter<ArcListAdapter.ArcHolder>() {

        class ArcHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: RoundTextView = itemView.findViewById(R.id.arc_name)
            val leftIcon: ImageView = itemView.findViewById(R.id.iv_icon_left)
            val alarmType1View: TextView = itemView.findViewById(R.id.alarm_type_1)
            val alarmType2View: TextView = itemView.findViewById(R.id.alarm_type_2)
            val alarmType3View: TextView = itemView.findViewById(R.id.alarm_type_3)
            val alarmType4View: TextView = itemView.findViewById(R.id.alarm_type_4)
            val flexLayout: FlexBoxLayout = itemView.findViewById(R.id.flex_layout)
        }

        override fun getItemCount(): Int = (accessories!!.size)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArcHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_alarm_scene_arc, parent, false)
            return ArcHolder(view)
        }

        override fun onBindViewHolder(holder: ArcHolder, position: Int) {
            holder.flexLayout.setHorizontalSpace(7)
            holder.flexLayout.setVerticalSpace(7)
            holder.nameView.setText(accessories?.get(position)?.accessoryName)
            // Picks the left icon by exact model string; an unlisted model sets nothing, so the
            // icon stays as the layout or a recycled row left it.
            when (accessories?.get(position)?.model) {
                "ARO-CURTAIN-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_curtain_n)
                "ARD1233-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_infrared_n)
                "ARD1731-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_pircam_n)
                "ARA12-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_acousto_n)
                "ARA13-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_piroutdoor_n)
                "ARA24-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_remote_n)
                "ARA43-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_repeater_n)
                "ARK30T-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_wireless_keyboard_n)
                "ARD2231-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_infrared_n)
                "HY-SA21A" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_smoke_detector_n)
                "ARO-WIN2PIR-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_winpir_n)
                "ARM310-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_inputmodule_n)
                "ARM320-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_wireles_board_n)
                "ARD323-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_magnetomer_n)
                "ARD324-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_magnetomer_n)
                "ARD512-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_brokenglass_n)
                "DHI-ICS1-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_switch_n)
                "ARD821-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_emergencybutton_single_n)
                "ARD822-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_emergencybutton_double_n)
                "ARD912-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_immersion_n)
                "ARM7011-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_relay_n)
                "ARM7012-W2" -> holder.leftIcon.setImageResource(R.drawable.devicemanager_gateway_list_wallswitch_n)
            }
            // A recycled row starts as the layout sets it: hidden, enabled and at full alpha.
            for (view in listOf(holder.alarmType1View, holder.alarmType2View, holder.alarmType3View, holder.alarmType4View)) {
                view.visibility = View.GONE
                view.isEnabled = true
                view.alpha = 1f
            }
            // i counts alarmInfos entries: entry 0 drives the first chip, entry 1 the second and
            // so on. Entries from index 4 onward match no branch and are not shown.
            var i = 0
            // Example: three alarmInfos with available 2, 0 and 1 show chip one selected, chip two
            // disabled at half alpha and chip three unselected, while chip four stays hidden after
            // the reset above.
            accessories?.get(position)?.alarmInfos!!.forEach {
                // the click listeners below need the index of this item, not the final counter value
                val index = i
                if (i == 0) {
                    // available 0 marks a type that cannot be chosen. The chip is disabled, so
                    // standard View handling delivers no click to it, and it is dimmed.
                    if (it.available == 0) {
                        holder.alarmType1View.isEnabled = false
                        holder.alarmType1View.alpha = 0.5f
                    }
                    holder.alarmType1View.visibility = View.VISIBLE
                    holder.alarmType1View.text = it.alarmType?.let { getAlarmTypeName(it, accessories?.get(position)?.model) }
                    // Only available 2 shows as selected; 0 and 1 both show unselected.
                    holder.alarmType1View.isSelected = it.available == 2
                    // A click flips the chip and writes 2 or 1 back into the same alarmInfos
                    // entry. It then posts an event whose code onMessageEvent matches in order to
                    // recheck the next button.
                    holder.alarmType1View.setOnClickListener { _ ->
                        holder.alarmType1View.isSelected = !holder.alarmType1View.isSelected
                        accessories!![position].alarmInfos!![index].available = if (holder.alarmType1View.isSelected) 2 else 1
                        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_scene_item_click"))
                    }
                }
                // Same steps as the first chip, applied to the second entry and the second view;
                // the third and fourth branches below follow the same pattern.
                if (i == 1) {
                    if (it.available == 0) {
                        holder.alarmType2View.isEnabled = false
                        holder.alarmType2View.alpha = 0.5f
                    }
                    holder.alarmType2View.visibility = View.VISIBLE
                    holder.alarmType2View.text = it.alarmType?.let { getAlarmTypeName(it, accessories?.get(position)?.model) }
                    holder.alarmType2View.isSelected = it.available == 2
                    holder.alarmType2View.setOnClickListener { _ ->
                        holder.alarmType2View.isSelected = !holder.alarmType2View.isSelected
                        accessories!![position].alarmInfos!![index].available = if (holder.alarmType2View.isSelected) 2 else 1
                        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_scene_item_click"))
                    }
                }
                if (i == 2) {
                    if (it.available == 0) {
                        holder.alarmType3View.isEnabled = false
                        holder.alarmType3View.alpha = 0.5f
                    }
                    holder.alarmType3View.visibility = View.VISIBLE
                    holder.alarmType3View.text = it.alarmType?.let { getAlarmTypeName(it, accessories?.get(position)?.model) }
                    holder.alarmType3View.isSelected = it.available == 2
                    holder.alarmType3View.setOnClickListener { _ ->
                        holder.alarmType3View.isSelected = !holder.alarmType3View.isSelected
                        accessories!![position].alarmInfos!![index].available = if (holder.alarmType3View.isSelected) 2 else 1
                        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_scene_item_click"))
                    }
                }
                if (i == 3) {
                    if (it.available == 0) {
                        holder.alarmType4View.isEnabled = false
                        holder.alarmType4View.alpha = 0.5f
                    }
                    holder.alarmType4View.visibility = View.VISIBLE
                    holder.alarmType4View.text = it.alarmType?.let { getAlarmTypeName(it, accessories?.get(position)?.model) }
                    holder.alarmType4View.isSelected = it.available == 2
                    holder.alarmType4View.setOnClickListener { _ ->
                        holder.alarmType4View.isSelected = !holder.alarmType4View.isSelected
                        accessories!![position].alarmInfos!![index].available = if (holder.alarmType4View.isSelected) 2 else 1
                        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_scene_item_click"))
                    }
                }
                i++
            }
        }

        /**
         * Maps an alarm type code to display text. For Alarm the text depends on the model:
         * ARD324-W2 gives the door_alarm string, while an unlisted model such as ARD323-W2 falls
         * through to scene_alarm_type_open_alarm.
         */
        private fun getAlarmTypeName(alarmType: String, model: String?): String {
            // Any code not listed returns an empty string, so its chip is shown with no text.
            return when (alarmType) {
                "Gas" -> context.resources.getString(R.string.alarm_type_gas)
                "Fire" -> context.resources.getString(R.string.alarm_type_fire)
                "Panic" -> context.resources.getString(R.string.arc_keyboard_alarm_emergency)
                "Alarm" -> {
                    when (model) {
                        "ARO-CURTAIN-W2" -> context.resources.getString(R.string.scene_alarm_type_external_input)
                        "ARD1731-W2" -> context.resources.getString(R.string.msg_pir_alarm)
                        "ARD1233-W2" -> context.resources.getString(R.string.msg_pir_alarm)
                        "ARA24-W2" -> context.resources.getString(R.string.sos_alarm)
                        "ARD2231-W2" -> context.resources.getString(R.string.msg_pir_alarm)
                        "HY-SA21A" -> context.resources.getString(R.string.alarm_type_fire)
                        "ARO-WIN2PIR-W2" -> context.resources.getString(R.string.scene_alarm_type_external_input)
                        "ARM310-W2" -> context.resources.getString(R.string.scene_alarm_type_external_input)
                        "ARM320-W2" -> context.resources.getString(R.string.scene_alarm_type_external_input)
                        "ARD324-W2" -> context.resources.getString(R.string.door_alarm)
                        "ARD512-W2" -> context.resources.getString(R.string.alarm_scene_glass_break_alarm)
                        "ARD821-W2" -> context.resources.getString(R.string.alarm_scene_msg_button_alarm)
                        "ARD822-W2" -> context.resources.getString(R.string.alarm_scene_msg_hold_up)
                        "ARD912-W2" -> context.resources.getString(R.string.water_leakage_alarm)
                        else -> context.resources.getString(R.string.scene_alarm_type_open_alarm)
                    }
                }
                "ExAlarm" -> {    //外部输入报警
                    context.resources.getString(R.string.scene_alarm_type_external_input)
                }
                "ExAlarm_1" -> context.resources.getString(R.string.text_external_input1)
                "ExAlarm_2" -> context.resources.getString(R.string.text_external_input2)
                "Medical" -> context.resources.getString(R.string.arc_keyboard_alarm_medical)
                "ShockAlarm" -> context.resources.getString(R.string.shock_alarm)
                "TiltAlarm" -> context.resources.getString(R.string.tilt_alarm)
                else -> {
                    ""
                }
            }
        }
    }

    // The next button is only usable while at least one alarm type is selected
    private fun refreshNextButton() {
        // Starts disabled and dimmed, then turns on at the first alarmInfo with available 2. The
        // break leaves only the innermost loop, but nothing later turns the button back off, so
        // one selected type anywhere is enough.
        binding.title.titleRightText.isEnabled = false
        binding.title.titleRightText.alpha = 0.5f
        for (detector in sceneBeanInfo.detectorInfos!!) {
            for (accessory in detector.accessoryAlarm!!) {
                for (alarmInfo in accessory.alarmInfos!!) {
                    if (alarmInfo.available == 2) {
                        binding.title.titleRightText.isEnabled = true
                        binding.title.titleRightText.alpha = 1.0f
                        break
                    }
                }
            }
        }
    }

    private fun initBundle() {
        // Expects the launching bundle to carry device, device_part and ArcPartInfo; each value is
        // cast straight to its non-null type.
        val bundle = getBundle()
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity
        alarmPartEntity = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        // The mode comes from the intent's flag extra, not from the bundle; any other value, or no
        // extra, means create mode.
        isModify = intent.getStringExtra("flag") == "modify"
    }

    private fun initData() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // Starts with an empty room list until a ViewModel emission calls setRooms.
        adapter = AlarmSceneRoomAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    private fun requestSceneData() {
        // Edit mode loads the scene whose id is in the modifybean extra. Create mode instead
        // passes the device credentials, the part's sn and the value 2.
        if (isModify!!) {
            val sceneBean = intent.getSerializableExtra("modifybean") as SceneListBean
            viewModel.modifyScene(deviceEntity?.getSn(), deviceEntity?.getUserName(), deviceEntity?.getRealPwd(),
                    sceneBean.sceneId)
        } else {
            viewModel.createScene(deviceEntity?.getSn()!!, deviceEntity?.getUserName()!!,
                    deviceEntity?.getRealPwd()!!, arcPartInfo?.sn!!, 2)
        }
    }

    private fun initTitleBar() {
        binding.title.canleButton.setImageResource(R.drawable.title_manage_back_btn)
        binding.title.title.text = resources.getString(R.string.alarm_link_scene)
        binding.title.canleButton.setOnClickListener { _ ->
            finish()
        }
        binding.title.titleRightText.text = resources.getString(R.string.common_button_next_step)
        binding.title.titleRightText.visibility = View.VISIBLE
        // Packs the device, the part, the part info and the current scene state, adding the modify
        // flag only in edit mode. It then opens step two under request code 1, which
        // onActivityResult checks for.
        binding.title.titleRightText.setOnClickListener { _ ->
            val intent = Intent(this, ArcPartAlarmLinkSceneActivity2::class.java)
            val bundle = Bundle()
            bundle.putSerializable("device", deviceEntity)
            bundle.putSerializable("device_part", alarmPartEntity)
            bundle.putSerializable("ArcPartInfo", arcPartInfo)
            bundle.putSerializable("scene_bean", sceneBeanInfo)
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
            if (isModify!!) {
                intent.putExtra("flag", "modify")
            }
            goToActivityForResult(intent, 1)
        }
        // Sets the initial enabled state from sceneBeanInfo before any ViewModel data has arrived.
        refreshNextButton()
    }

    private fun initViewModel() {
        // The observers are registered during onCreate, but LiveData delivers only once the
        // activity is started. By then initData has assigned the adapter that these callbacks use.
        viewModel = ViewModelProvider(this)[ArcPartAlarmLinkScene1ViewModel::class.java]
        viewModel.sceneBeanInfoLiveData.observe(this) {
            sceneBeanInfo = it
            // An empty detector list shows the empty view and leaves the adapter's earlier rows in
            // place; otherwise the rooms go to the adapter.
            if (sceneBeanInfo.detectorInfos?.size == 0) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
                adapter.setRooms(sceneBeanInfo.detectorInfos!!)
            }
            refreshNextButton()
        }

        // Later updates skip the empty-view check and always push the rooms to the adapter before
        // rechecking the button.
        viewModel.sceneBeanUpdatedLiveData.observe(this) {
            sceneBeanInfo = it
            adapter.setRooms(sceneBeanInfo.detectorInfos!!)
            refreshNextButton()
        }

        viewModel.errorLiveData.observe(this) {
            showToast(UniBusinessErrorTip.getErrorTip(it, this))
        }
        // A ToastMessage turns on the wait dialog, and a DialogMessage or TipMessage hides it;
        // other message types change nothing.
        viewModel.messageLiveData.observe(this) {
            if (it is ViewMessage.ToastMessage) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else if ((it is ViewMessage.DialogMessage) || (it is ViewMessage.TipMessage)) {
                hindProgressDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the title bar and the observers touch its views.
        binding = ActivityAlarmLink1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initBundle()
        initTitleBar()
        initViewModel()
        initData()
        // Runs last, so the observers and the adapter are in place when results come back.
        requestSceneData()
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Matches the code that the chip click listeners post, ignoring case, and rechecks the
        // next button against the updated alarm states.
        if ("device_arc_part_scene_item_click".equals(event?.code, true)) {
            refreshNextButton()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from step two with add_or_modify set to true closes this
        // screen. In create mode it first posts device_arc_part_create_scene on the EventBus.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data?.getSerializableExtra("add_or_modify") as Boolean) {
                if (!isModify!!) {
                    EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_create_scene"))
                }
                finish()
            }
        }
    }
}
