/*
 * Lets the user pick which accessories a scene controls, then passes that choice on to a second
 * step. On create, it reads the device, part and accessory from the launch bundle and asks the
 * view model for either an existing scene (modify mode) or a new scene for that accessory. The
 * loaded SceneBeanInfo feeds a room list, and each room row nests a list of accessories. Ticking
 * an accessory writes its available flag straight into the shared SceneBeanInfo and posts an
 * event, which makes the activity recompute the next button. The next button forwards the scene to
 * ArcPartAlarmLinkSceneActivity2 and closes this screen once that step reports it is finished.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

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
import com.mm.android.devicemodule.databinding.ActivityControlScene1Binding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartControlSceneViewModel1
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AvailableAccessoryInfoItem
import com.mm.android.mobilecommon.entity.arc.DestinationInfosItem
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import res.values.app.device.DrawableRes
import res.values.app.device.IdRes2
import res.values.app.device.LayoutRes
import res.values.app.device.StringRes
import org.greenrobot.eventbus.EventBus

class ArcPartControlSceneActivity1: BaseActivity() {

    private lateinit var binding: ActivityControlScene1Binding
    private var deviceEntity: DeviceEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    /**
     * True only when the launch intent's "flag" extra equals "modify"; it picks the load query, is
     * forwarded to the next step, and stops the creation event on finish.
     */
    private var isModify = false

    private lateinit var viewModel: ArcPartControlSceneViewModel1
    private lateinit var adapter: ControlSceneRoomAdapter
    /**
     * Holds the rooms and accessories currently shown. Row adapters get these same lists, so every
     * tick in the list changes this object, and that is what gets forwarded.
     */
    private var sceneBeanInfo: SceneBeanInfo = SceneBeanInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. The bundle must be read before loadScene uses deviceEntity, and the
        // observers must be registered before the query starts. The adapter must exist before
        // onSceneLoaded calls setRooms, because adapter is lateinit.
        binding = ActivityControlScene1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initBundle()
        initTitleBar()
        initViewModel()
        initData()
        loadScene()
    }

    private fun initTitleBar() {
        binding.title.titleLeftImage.setImageResource(DrawableRes.title_manage_back_btn)
        binding.title.titleCenterText.text = resources.getString(StringRes.text_scene_setting)
        binding.title.titleLeftImage.setOnClickListener { onBackClick(this@ArcPartControlSceneActivity1, it) }

        binding.title.titleRightText.text = resources.getString(StringRes.common_button_next_step)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener { onNextClick(this@ArcPartControlSceneActivity1, it) }

        refreshNextButton()
    }

    // The next step is only usable once at least one accessory is selected
    private fun refreshNextButton() {
        // Starts disabled and enables on the first accessory with available == 2. The break leaves
        // only the inner loop, but nothing later disables the button again, so the result stays
        // correct.
        binding.title.titleRightText.isEnabled = false
        binding.title.titleRightText.alpha = 0.5f
        // Both destinationInfos and every room's availableAccessoryInfo must be non-null here, or
        // the !! throws. This is also called from initTitleBar, before any scene has loaded.
        for (room in sceneBeanInfo.destinationInfos!!) {
            for (arc in room.availableAccessoryInfo!!) {
                if (arc.available == 2) {
                    binding.title.titleRightText.isEnabled = true
                    binding.title.titleRightText.alpha = 1f
                    break
                }
            }
        }
    }

    private fun initBundle() {
        val bundle = bundle
        // These are non-null casts, so a missing bundle or a missing key throws instead of leaving
        // the field null.
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity
        alarmPartEntity = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        val action = intent.getStringExtra("flag")
        isModify = action == "modify"
    }

    private fun initData() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.roomList.layoutManager = linearLayoutManager
        adapter = ControlSceneRoomAdapter(this)
        binding.roomList.adapter = adapter
    }

    private fun loadScene() {
        if (isModify) {
            // In modify mode the caller must supply a SceneListBean under "modifybean". Only its
            // sceneId is used to fetch the saved scene.
            val sceneBean = intent.getSerializableExtra("modifybean") as SceneListBean
            viewModel.querySceneDetail(deviceEntity?.sn, deviceEntity?.userName, deviceEntity?.realPwd, sceneBean.sceneId)
        } else {
            // In create mode the scene is queried for this accessory's sn. Every device credential
            // and arcPartInfo must be non-null, or the !! throws.
            viewModel.queryPartScene(deviceEntity?.sn!!, deviceEntity?.userName!!, deviceEntity?.realPwd!!, arcPartInfo?.sn!!, 4)
        }
    }

    private fun onBackClick(activity: ArcPartControlSceneActivity1, view: View?) {
        activity.finish()
    }

    private fun onNextClick(activity: ArcPartControlSceneActivity1, view: View?) {
        // Forwards the same three bundle keys, plus the edited scene under "scene_bean", all
        // wrapped under AppConstant.BUNDLE_KEY. The "flag" extra is repeated so the next step
        // knows which mode it is in.
        val intent = Intent(activity, ArcPartAlarmLinkSceneActivity2::class.java)
        val bundle = Bundle()
        bundle.putSerializable("device", activity.deviceEntity)
        bundle.putSerializable("device_part", activity.alarmPartEntity)
        bundle.putSerializable("ArcPartInfo", activity.arcPartInfo)
        bundle.putSerializable("scene_bean", activity.sceneBeanInfo)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        if (activity.isModify) {
            intent.putExtra("flag", "modify")
        }
        // Request code 1 is the one onActivityResult checks for.
        activity.goToActivityForResult(intent, 1)
    }

    private fun initViewModel() {
        // Each LiveData routes to one handler. Loads and updates both replace sceneBeanInfo,
        // errors become a toast, and view messages drive the progress dialog.
        viewModel = ViewModelProvider(this).get(ArcPartControlSceneViewModel1::class.java)
        viewModel.loadedSceneLiveData().observe(this) {
            onSceneLoaded(this@ArcPartControlSceneActivity1, it)
        }
        viewModel.updatedSceneLiveData().observe(this) {
            onSceneUpdated(this@ArcPartControlSceneActivity1, it)
        }
        viewModel.getErrorLiveData().observe(this) {
            onErrorReceived(this@ArcPartControlSceneActivity1, it)
        }
        viewModel.messageLiveData.observe(this) {
            onLoadStateChanged(this@ArcPartControlSceneActivity1, it)
        }
    }

    private fun onSceneLoaded(activity: ArcPartControlSceneActivity1, loadSceneInfo: SceneBeanInfo) {
        activity.sceneBeanInfo = loadSceneInfo
        // An empty room list shows the empty view and leaves the adapter's old rooms in place. A
        // null list also takes the else branch, where the !! throws.
        if (loadSceneInfo.destinationInfos?.size == 0) {
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.emptyView.visibility = View.GONE
            // The same list object is handed over, not a copy, so edits in the row adapters land
            // in sceneBeanInfo.
            activity.adapter.setRooms(activity.sceneBeanInfo.destinationInfos!!)
        }
        activity.refreshNextButton()
    }

    private fun onSceneUpdated(activity: ArcPartControlSceneActivity1, updateSceneInfo: SceneBeanInfo) {
        activity.sceneBeanInfo = updateSceneInfo
        if (updateSceneInfo.destinationInfos?.size == 0) {
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.emptyView.visibility = View.GONE
            activity.adapter.setRooms(activity.sceneBeanInfo.destinationInfos!!)
            // Like onSceneLoaded, an updated scene recomputes the next button.
            activity.refreshNextButton()
        }
    }

    private fun onErrorReceived(activity: ArcPartControlSceneActivity1, errorLoad: BusinessException?) {
        activity.showToast(UniBusinessErrorTip.getErrorTip(errorLoad, activity))
    }

    private fun onLoadStateChanged(activity: ArcPartControlSceneActivity1, message: ViewMessage?) {
        // ToastMessage shows the non-cancelable wait dialog, DialogMessage and TipMessage hide it,
        // and any other message, including null, does nothing.
        when (message) {
            is ViewMessage.ToastMessage -> {
                activity.showProgressDialog(StringRes.common_msg_wait, false)
            }
            is ViewMessage.DialogMessage -> {
                activity.hindProgressDialog()
            }
            is ViewMessage.TipMessage -> {
                activity.hindProgressDialog()
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the next step (request 1) is handled. Cancelling there
        // keeps this screen open with its current selections.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The next step must put a Boolean under "add_or_modify". A missing extra makes this
            // non-null cast throw.
            val isFinished = data?.getSerializableExtra("add_or_modify") as Boolean
            if (isFinished) {
                if (!isModify) {
                    // Only a newly created scene is announced to listeners. In modify mode the
                    // screen just closes.
                    EventBus.getDefault()
                            .post(DeviceManagerCommonEvent("device_arc_part_create_scene"))
                }
                finish()
            }
        }
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // The event code is compared case-insensitively. This event comes from
        // ControlArcListAdapter after each tick, so the button tracks the selection.
        if ("device_arc_part_scene_item_click".equals(event?.code, true)) {
            refreshNextButton()
        }
    }

    //房间适配器
    class ControlSceneRoomAdapter: RecyclerView.Adapter<ControlSceneRoomAdapter.MyViewHolder> {

        private val context: Context
        /**
         * Starts as an empty list, so getItemCount returns 0 until setRooms supplies the loaded
         * rooms.
         */
        private var rooms: List<DestinationInfosItem>?

        constructor(context: Context, rooms: List<DestinationInfosItem>? = ArrayList()) {
            this.context = context
            this.rooms = rooms
        }

        class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

            val roomNameView: TextView = itemView.findViewById(IdRes2.item_room_name)
            val arcNumberView: TextView = itemView.findViewById(IdRes2.item_arc_number_value)
            val previewView: ImageView = itemView.findViewById(IdRes2.item_iv_preview)
            val arcInfoRecycler: RecyclerView = itemView.findViewById(IdRes2.arc_info_rv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(LayoutRes.alarm_scene_title_item, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.roomNameView.text = rooms?.get(position)?.roomName
            // The count shown is the number of accessories in the room, not how many are ticked.
            // With 3 accessories the row reads the label followed by ": 3".
            holder.arcNumberView.text = context.resources.getString(StringRes.gate_detector) + ": " + rooms?.get(position)?.availableAccessoryInfo?.size
            holder.previewView.setOnClickListener {
                onSelectToggle(holder, it)
            }
            // The first room starts expanded, and the preview click toggles a room open or closed.
            // Only position 0 is forced here; every other row keeps whatever selected state its
            // holder already had.
            if (position == 0) {
                holder.previewView.isSelected = true
            }
            holder.arcInfoRecycler.visibility =
                if (holder.previewView.isSelected) View.VISIBLE else View.GONE
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            holder.arcInfoRecycler.layoutManager = linearLayoutManager
            // A fresh inner adapter is built on each bind and handed this room's own accessory
            // list, so ticks change that room's items in place.
            val adapter = ControlArcListAdapter(context, rooms?.get(position)?.availableAccessoryInfo)
            holder.arcInfoRecycler.adapter = adapter
        }

        override fun getItemCount(): Int {
            // A null room list throws here. The constructor default and setRooms both keep it
            // non-null.
            return rooms?.size!!
        }

        private fun onSelectToggle(holder: MyViewHolder, view: View?) {
            holder.previewView.isSelected = !holder.previewView.isSelected
            holder.arcInfoRecycler.visibility =
                if (holder.previewView.isSelected) View.VISIBLE else View.GONE
        }

        fun setRooms(rooms: List<DestinationInfosItem>) {
            this.rooms = rooms
            notifyDataSetChanged()
        }
    }

    //布撤控列表适配器
    class ControlArcListAdapter: RecyclerView.Adapter<ControlArcListAdapter.ControlViewHolder> {

        private val context: Context
        private var arcs: List<AvailableAccessoryInfoItem>?

        constructor(context: Context, arcs: List<AvailableAccessoryInfoItem>?) {
            this.context = context
            this.arcs = arcs
        }

        class ControlViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

            val arcNameView: RoundTextView = itemView.findViewById(IdRes2.arc_name)
            val leftIcon: ImageView = itemView.findViewById(IdRes2.iv_icon_left)
            val selectedIcon: ImageView = itemView.findViewById(IdRes2.iv_selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlViewHolder {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(LayoutRes.control_scene_item, parent, false)
            return ControlViewHolder(view)
        }

        override fun onBindViewHolder(holder: ControlViewHolder, position: Int) {
            holder.arcNameView.text = arcs?.get(position)?.accessoryName
            // available: 0 dims the row and disables the check icon, 2 shows it checked. Any other
            // value shows it enabled and unchecked.
            holder.selectedIcon.isEnabled = true
            // All three are reset first because holders are recycled. Otherwise a row last bound
            // as disabled or checked would keep that look.
            holder.selectedIcon.isSelected = false
            holder.itemView.alpha = 1f
            if (arcs?.get(position)?.available == 0) {
                holder.selectedIcon.isEnabled = false
                holder.itemView.alpha = 0.5f
            } else if (arcs?.get(position)?.available == 2) {
                holder.selectedIcon.isSelected = true
            }
            holder.selectedIcon.setOnClickListener {
                onItemSelected(holder, this, position, it)
            }
            // Only three known model strings choose an icon. Any other model leaves whatever image
            // the recycled view already showed.
            when (arcs?.get(position)?.model) {
                "DHI-ICS1-W2" -> {
                    holder.leftIcon.setImageResource(DrawableRes.devicemanager_gateway_list_switch_n)
                }
                "ARM7011-W2" -> {
                    holder.leftIcon.setImageResource(DrawableRes.devicemanager_gateway_list_relay_n)
                }
                "ARM7012-W2" -> {
                    holder.leftIcon.setImageResource(DrawableRes.devicemanager_gateway_list_wallswitch_n)
                }
            }
        }

        override fun getItemCount(): Int {
            // A room with a null accessory list throws here once it is bound.
            return arcs?.size!!
        }

        private fun onItemSelected(holder: ControlViewHolder, adapter: ControlArcListAdapter, position: Int, view: View?) {
            // Rows with available == 0 have a disabled icon, so Android does not deliver this
            // click for them. Only the values 1 and 2 are toggled.
            holder.selectedIcon.isSelected = !holder.selectedIcon.isSelected
            adapter.arcs?.get(position)?.let {
                if (holder.selectedIcon.isSelected) {
                    // Ticked stores 2 and unticked stores 1. This is the same value
                    // refreshNextButton scans for and the next step receives.
                    it.available = 2
                } else {
                    it.available = 1
                }
            }
            // The activity listens for this event and re-runs refreshNextButton, because this
            // adapter has no direct reference to the title bar.
            EventBus.getDefault().post(
                DeviceManagerCommonEvent("device_arc_part_scene_item_click")
            )
        }
    }
}
