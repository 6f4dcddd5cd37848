/*
 * Shows the scene list for one alarm part and lets the user create, open, switch on or off and
 * delete scenes. The device, part and part info come from the launch bundle, and the scenes are
 * loaded through the ViewModel on every resume and every pull-to-refresh. LiveData observers turn
 * each ViewModel result into a change to the shared scene list, the adapter and the empty-state
 * view. Row taps, switch taps and the swipe delete menu reach the page through the inner adapter's
 * listener and the swipe callbacks, and each ends in a ViewModel request or a jump to a scene
 * editor that gets the same three bundle values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.devicemodule.databinding.ActivitySceneSettingBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartSceneSettingViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import device.module.res.values.ColorRes
import device.module.res.values.DimenRes
import device.module.res.values.DrawableRes
import device.module.res.values.IdRes2
import device.module.res.values.LayoutRes
import device.module.res.values.StringRes

/**
 * Arc Part 场景设置 Activity
 *
 * 场景设置中心页：展示场景列表、提供新建场景入口、支持场景开关和删除。
 * 包含内部适配器类 {@link SceneModeDetailAdapter}，页面持有列表和 ViewModel。
 */
class ArcPartSceneSettingActivity : BaseActivity(), OnRefreshListener {

    /**
     * Read once from the launch bundle; device and partInfo must carry sn, userName and realPwd,
     * because later requests unwrap them with !!.
     */
    private var device: DeviceEntity? = null
    private var devicePart: AlarmPartEntity? = null
    private var partInfo: ArcPartInfo? = null
    /**
     * Replaced on each full list load, and it is the same instance the adapter holds, so removals
     * and enable changes made here show after updateData.
     */
    private lateinit var sceneList: ArrayList<SceneListBean>
    private lateinit var adapter: SceneModeDetailAdapter
    private lateinit var viewModel: ArcPartSceneSettingViewModel
    private lateinit var binding: ActivitySceneSettingBinding

    /** 侧滑菜单创建器 */
    private val menuCreator = SwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int ->
        addDeleteMenu(leftMenu, rightMenu, position)
    }

    /** 侧滑菜单点击回调 */
    private val menuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        handleMenuClick(menuBridge, adapterPosition)
    }

    // ==================== ViewModel ====================

    private fun initViewModel() {
        // Observers are registered before initData creates the adapter; LiveData only delivers
        // once the activity is started, which happens after onCreate has also built the adapter.
        viewModel = ViewModelProvider(this).get(ArcPartSceneSettingViewModel::class.java)
        viewModel.sceneListLiveData.observe(this) { sceneListBeans ->
            updateSceneList(sceneListBeans)
        }
        viewModel.sceneUpdateLiveData.observe(this) { index ->
            refreshAdapter(index)
        }
        viewModel.sceneDeleteLiveData.observe(this) { index ->
            onSceneDeleted(index)
        }
        viewModel.errorLiveData.observe(this) { exception ->
            showBusinessError(exception)
        }
        viewModel.messageLiveData.observe(this) { state ->
            handleRefreshState(state)
        }
    }

    /** 更新场景列表 */
    private fun updateSceneList(sceneListBeans: List<SceneListBean>) {
        // An empty result installs a fresh empty list rather than keeping the old one, so the
        // swipe and click handlers never index stale scenes.
        if (sceneListBeans.isEmpty()) {
            binding.noContentRl.visibility = View.VISIBLE
            sceneList = ArrayList()
            adapter.updateData(sceneList)
        } else {
            binding.noContentRl.visibility = View.GONE
            // The result is used directly as the page list, so later removals in onSceneDeleted
            // change this same object.
            sceneList = sceneListBeans as ArrayList<SceneListBean>
            adapter.updateData(sceneList)
        }
    }

    /** 刷新适配器 */
    private fun refreshAdapter(index: Int) {
        // The index is not used; the whole list is redrawn, which shows the enable flag the switch
        // listener already wrote into the bean before the request.
        adapter.updateData(sceneList)
    }

    /** 场景删除回调 */
    private fun onSceneDeleted(index: Int) {
        // The index comes back from the ViewModel as it was passed to deleteScene, so it matches
        // the position in sceneList at the moment of the swipe.
        sceneList.remove(sceneList[index])
        adapter.updateData(sceneList)
        // When the last scene is removed the empty-state view comes back without a reload.
        if (sceneList.size == 0) {
            binding.noContentRl.visibility = View.VISIBLE
        } else {
            binding.noContentRl.visibility = View.GONE
        }
    }

    /** 业务错误提示 */
    private fun showBusinessError(exception: BusinessException) {
        showToast(UniBusinessErrorTip.getErrorTip(exception, this))
    }

    /** 刷新状态处理 */
    private fun handleRefreshState(state: ViewMessage) {
        // ToastMessage opens a blocking wait dialog; the other two cases end the pull-to-refresh
        // animation after 800 ms and close that dialog.
        when (state) {
            is ViewMessage.ToastMessage -> {
                showProgressDialog(StringRes.common_msg_wait, false)
            }
            is ViewMessage.DialogMessage -> {
                binding.srl.finishRefresh(800)
                hindProgressDialog()
            }
            is ViewMessage.TipMessage -> {
                binding.srl.finishRefresh(800)
                hindProgressDialog()
            }
        }
    }

    /** 处理菜单点击 */
    private fun handleMenuClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val menuPosition = menuBridge.position
        // Acts only when direction is -1, the device is known and the first menu item was tapped;
        // the delete item is the only item addDeleteMenu adds.
        if (direction == -1 && device != null && menuPosition == 0) {
            showDeleteConfirm(adapterPosition)
        }
    }

    /** 创建 Bundle，传递 device、devicePart、partInfo 给子页面 */
    private fun createBundle(): Bundle {
        // Every editor opened from this page gets these same three values under the same keys
        // initBundle reads.
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putSerializable("device_part", devicePart)
        bundle.putSerializable("ArcPartInfo", partInfo)
        return bundle
    }

    /** 添加删除菜单（共享设备不显示） */
    private fun addDeleteMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // Shared devices (isShared == 1) get no menu item, so their scenes cannot be deleted from
        // the list.
        if (device != null && device?.isShared == 1) {
            return
        }
        // The delete button is 75dp wide and fills the row height.
        val width = resources.getDimensionPixelSize(DimenRes.dp_75)
        val deleteItem = SwipeMenuItem(this)
            .setBackground(DrawableRes.selector_red)
            .setText(getString(StringRes.message_message_deletemsg))
            .setTextColor(Color.WHITE)
            .setTextSize(16)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    /** 初始化 Intent 参数 */
    private fun initBundle() {
        // A missing value makes the cast throw, so the launching page must supply all three.
        device = bundle!!.getSerializable("device") as DeviceEntity
        devicePart = bundle!!.getSerializable("device_part") as AlarmPartEntity
        partInfo = bundle!!.getSerializable("ArcPartInfo") as ArcPartInfo
    }

    /** 初始化列表和适配器 */
    private fun initData() {
        // Pull-to-refresh is the only gesture; load-more stays off because the whole list is
        // fetched at once.
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(false)
        binding.srl.setEnableAutoLoadMore(false)
        binding.srl.setOnRefreshListener(this)
        binding.srhHead.setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
        // Starts empty so getItemCount works before the first load arrives.
        sceneList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The swipe creator and click listener are set before the adapter is attached.
        binding.arcSceneRv.setSwipeMenuCreator(menuCreator)
        binding.arcSceneRv.setOnItemMenuClickListener(menuClickListener)
        binding.arcSceneRv.layoutManager = layoutManager
        adapter = SceneModeDetailAdapter(this, sceneList)
        binding.arcSceneRv.adapter = adapter
    }

    /** 显示删除确认弹窗 */
    private fun showDeleteConfirm(index: Int) {
        CommonAlertDialog.Builder(this)
            .setMessage(StringRes.message_msg_del_confirm)
            .setCancelable(false)
            .setNegativeButton(StringRes.common_cancel, null)
            .setPositiveButton(StringRes.common_title_del) { dialog, which ->
                deleteScene(index, dialog, which)
            }
            .show()
    }

    /** 删除场景 */
    private fun deleteScene(index: Int, dialog: CommonAlertDialog, which: Int) {
        // A scene without an id is skipped and the dialog just closes; the index is sent along so
        // the delete callback can remove the right row.
        val sceneId = sceneList[index].sceneId
        if (sceneId != null) {
            viewModel.deleteScene(device?.sn!!, device?.userName!!, device?.realPwd!!, sceneId, index)
        }
    }

    /** 加载场景列表 */
    private fun loadScenes() {
        // Model ARD821-W2 asks only for type 4, the control scenes; every other model asks for
        // types 1, 2 and 3, the same types the adapter maps to icons.
        val typeList: ArrayList<Int> = if (partInfo?.model == "ARD821-W2") {
            arrayListOf(4)
        } else {
            arrayListOf(1, 2, 3)
        }
        val currentDevice = device!!
        viewModel.querySceneList(
            currentDevice.sn!!,
            currentDevice.userName!!,
            currentDevice.realPwd!!,
            partInfo!!.sn!!,
            typeList
        )
    }

    /** 初始化事件监听 */
    private fun initListeners() {
        binding.createNewSceneTv.setOnClickListener { view -> onAddSceneClick(view) }
        // Needs the adapter, so initListeners must run after initData.
        adapter.setListener(object : SceneModeDetailAdapter.SceneItemListener {
            override fun onSwitchChanged(isSwitchChecked: Boolean, position: Int, sceneListBean: SceneListBean) {
                // The new state is written into the bean before the request, so refreshAdapter can
                // redraw it when the update result comes back.
                sceneListBean.enable = isSwitchChecked
                viewModel.modifySceneEnable(
                    device?.sn!!,
                    device?.userName!!,
                    device?.realPwd!!,
                    sceneListBean,
                    position
                )
            }

            override fun onItemClick(sceneListBean: SceneListBean) {
                var intent = Intent()
                // Each scene type opens its own editor; the numbers match the icon mapping in
                // onBindViewHolder.
                when (sceneListBean.type) {
                    1 -> intent = Intent(this@ArcPartSceneSettingActivity, ArcPartDefenceDisarmLinkSceneActivity::class.java)
                    2 -> intent = Intent(this@ArcPartSceneSettingActivity, ArcPartAlarmLinkSceneActivity1::class.java)
                    3 -> intent = Intent(this@ArcPartSceneSettingActivity, ArcPartTimeLinkSceneActivity::class.java)
                    4 -> intent = Intent(this@ArcPartSceneSettingActivity, ArcPartControlSceneActivity1::class.java)
                }
                // The "modify" flag and bean tell the editor to edit this scene instead of
                // creating a new one.
                intent.putExtra("modifybean", sceneListBean)
                intent.putExtra("flag", "modify")
                intent.putExtra(AppConstant.BUNDLE_KEY, createBundle())
                goToActivity(intent)
            }
        })
    }

    /** 新建场景点击回调 */
    private fun onAddSceneClick(view: View) {
        // Only ARD821-W2 is capped, and only when the list holds exactly 3 scenes; for example, 3
        // control scenes shows the toast and returns, while 2 goes on to the editor.
        if (sceneList.size == 3) {
            if (partInfo?.model == "ARD821-W2") {
                showToast(StringRes.request_add_control_scene_number_error)
                return
            }
        }
        // ARD821-W2 skips the scene-type picker and opens the control scene editor directly.
        val intent: Intent = if (partInfo?.model == "ARD821-W2") {
            Intent(this@ArcPartSceneSettingActivity, ArcPartControlSceneActivity1::class.java)
        } else {
            Intent(this@ArcPartSceneSettingActivity, CreateNewSceneActivity::class.java)
        }
        intent.putExtra(AppConstant.BUNDLE_KEY, createBundle())
        goToActivity(intent)
    }

    /** 初始化标题栏 */
    private fun initTitleBar() {
        binding.title.backIcon.setImageResource(
            DrawableRes.title_manage_back_btn
        )
        binding.title.titleText.text = resources.getString(StringRes.text_scene_setting)
        binding.title.backIcon.setOnClickListener { view -> onBackClick(view) }
    }

    /** 返回按钮 */
    private fun onBackClick(view: View) {
        finish()
    }

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        // initBundle must run before any load, since loadScenes unwraps device and partInfo.
        initBundle()
        initViewModel()
        initData()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings in scenes added, edited or deleted in the editor pages.
        loadScenes()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadScenes()
    }

    // ==================== 内部适配器 ====================

    /**
     * 场景列表适配器
     *
     * 展示场景名称、类型图标和开关状态，支持点击跳转编辑和开关切换。
     */
    class SceneModeDetailAdapter(
        private val context: Context,
        private var data: MutableList<SceneListBean>?
    ) : RecyclerView.Adapter<SceneModeDetailAdapter.MyHolder>() {

        /**
         * Set by the activity in initListeners; until then taps are ignored.
         */
        private var listener: SceneItemListener? = null

        /** 开关点击回调 */
        private fun onSwitchClick(holder: MyHolder, position: Int, v: View) {
            // The switch's current selected state is negated, so a selected switch asks for enable
            // = false.
            listener?.onSwitchChanged(!holder.switchView.isSelected, position, data!![position])
        }

        /** 行点击回调 */
        private fun onRowClick(position: Int, view: View) {
            listener?.onItemClick(data!![position])
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // Limits the shown name through NameLengthFilter with a limit of 32.
            holder.nameView.filters = arrayOf(NameLengthFilter(32))
            holder.nameView.text = data?.get(position)?.name
            when (data?.get(position)?.type) {
                1 -> holder.iconView.setImageResource(DrawableRes.telrilor_scenarios_defence_n)
                2 -> holder.iconView.setImageResource(DrawableRes.telrilor_scenarios_alarm_n)
                3 -> holder.iconView.setImageResource(DrawableRes.telrilor_scenarios_time_n)
                4 -> holder.iconView.setImageResource(DrawableRes.telrilor_scnario_control_n)
            }
            // The position is captured at bind time; updateData calls notifyDataSetChanged after
            // every change, so rows are rebound with current positions.
            holder.switchView.setOnClickListener { v -> onSwitchClick(holder, position, v) }
            // enable is unwrapped with !!, so each scene in the list needs a non-null enable
            // value.
            holder.switchView.isSelected = data?.get(position)?.enable!!
            holder.itemView.setOnClickListener { view -> onRowClick(position, view) }
        }

        override fun getItemCount(): Int {
            return data!!.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyHolder {
            // Inflated without a parent, so the row layout's own root layout params are not
            // applied.
            val view = LayoutInflater.from(context).inflate(LayoutRes.scene_list_item, null)
            return MyHolder(view)
        }

        /** 更新数据 */
        fun updateData(data: MutableList<SceneListBean>) {
            // Keeps the caller's list instance instead of a copy, so it always shows the
            // activity's current sceneList.
            this.data = data
            notifyDataSetChanged()
        }

        /** 设置点击监听 */
        fun setListener(listener: SceneItemListener) {
            this.listener = listener
        }

        /** 场景列表项 ViewHolder */
        class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder and reused on every bind.
             */
            val nameView: TextView = itemView.findViewById<TextView>(IdRes2.item_scene_name)
            val iconView: ImageView = itemView.findViewById<ImageView>(IdRes2.item_scene_iv)
            val switchView: ImageView = itemView.findViewById<ImageView>(IdRes2.item_switch_iv)
        }

        /** 场景项监听接口 */
        interface SceneItemListener {
            /**
             * The position is passed along so the ViewModel can report it back through
             * sceneUpdateLiveData.
             */
            fun onSwitchChanged(isSwitchChecked: Boolean, position: Int, sceneListBean: SceneListBean)
            fun onItemClick(sceneListBean: SceneListBean)
        }
    }

}
