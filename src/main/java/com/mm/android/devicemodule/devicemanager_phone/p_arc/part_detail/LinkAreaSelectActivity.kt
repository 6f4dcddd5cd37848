/*
 * Lets the user pick which areas a scene links to, then hands the edited SceneBeanInfo back to the
 * caller. In modify mode the scene comes in the launching intent. Otherwise
 * LinkAreaSelectViewModel fetches it on resume, and its LiveData passes the result to
 * onAreaListChanged. AreaLinkAdapter is given the scene's own areaInfos list, so row taps and the
 * select-all toggle change sceneBeanInfo in place. The confirm button returns that object under
 * "modifybean". Each item's available value drives its row: 0 is disabled, 2 is selected, and
 * anything else is unselected.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.devicemodule.databinding.ActivityLinkAreaBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.LinkAreaSelectViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaInfosItem
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class LinkAreaSelectActivity : BaseActivity() {

    private var deviceEntity: DeviceEntity? = null  //获取当前选择的设备
    /**
     * Part whose sn goes to the scene query; this and deviceEntity are read only outside modify
     * mode.
     */
    private var arcPartInfo: ArcPartInfo? = null

    private lateinit var adapter: AreaLinkAdapter
    private lateinit var viewModel: LinkAreaSelectViewModel
    /**
     * Set by initBundle from the "flag" extra. onResume dereferences it with !!, so initBundle
     * must run before it, which onCreate ensures.
     */
    private var isModify: Boolean? = null             //是否修改
    /**
     * Scene being edited. The adapter's rows are its areaInfos list, so this is the object confirm
     * returns.
     */
    private var sceneBeanInfo = SceneBeanInfo()
    private lateinit var binding: ActivityLinkAreaBinding

    /**
     * Reads the caller's extras and casts the bundle values without null checks. isModify is true
     * only when "flag" is exactly "modify". A missing extra gives false, because Kotlin's equals
     * on a nullable String handles null.
     */
    private fun initBundle() {
        val bundle = bundle
        bundle.let {
            deviceEntity = it.getSerializable("device") as DeviceEntity
            val alarmPartEntity = it.getSerializable("device_part") as AlarmPartEntity
            arcPartInfo = it.getSerializable("ArcPartInfo") as ArcPartInfo
        }
        isModify = intent.getStringExtra("flag").equals("modify")
        if (isModify!!) {
            // Only modify mode brings its own scene. Otherwise the default empty SceneBeanInfo
            // stays until a query result replaces it.
            sceneBeanInfo = intent.getSerializableExtra("modifybean") as SceneBeanInfo
        }
    }

    private fun initData() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.areaRv.layoutManager = layoutManager
        // The adapter starts with an empty list, and that empty list is what onResume's isNotEmpty
        // check sees before the first load.
        adapter = AreaLinkAdapter(this)
        binding.areaRv.adapter = adapter
    }


    /**
     * The observers are tied to this activity's lifecycle, so results are delivered only while it
     * is started.
     */
    private fun initViewModel() {
        //防区分类数据
        viewModel =
            ViewModelProvider(this)[LinkAreaSelectViewModel::class.java]
        viewModel.getSceneInfoLiveData().observe(this, Observer { onAreaListChanged(it) })
        viewModel.getErrorLiveData().observe(this, Observer { onErrorTip(it) })
        viewModel.getMessageLiveData().observe(this, Observer { onLoadingChanged(it) })
    }

    /**
     * Only the first scene of the result is used. If its area list is empty, the method returns
     * and both the current scene and the rows stay as they were. Otherwise that scene replaces
     * sceneBeanInfo and its list becomes the adapter's items, so later edits land on it.
     */
    private fun onAreaListChanged(sceneBeanInfos: ArrayList<SceneBeanInfo>) {
        if (sceneBeanInfos[0].areaInfos?.size == 0) {
            return;
        }
        sceneBeanInfo = sceneBeanInfos[0]
        adapter.setItems(sceneBeanInfo.areaInfos!!)
    }

    private fun onErrorTip(it: BusinessException) {
        showToast(UniBusinessErrorTip.getErrorTip(it, this))
    }

    /**
     * Maps view-model messages to the progress dialog: ToastMessage shows the wait dialog, while
     * DialogMessage and TipMessage both hide it.
     */
    private fun onLoadingChanged(viewMessage: ViewMessage) {
        when (viewMessage) {
            is ViewMessage.ToastMessage -> {
                showProgressDialog(StringRes.common_msg_wait, false)
            }
            is ViewMessage.DialogMessage -> {
                hindProgressDialog()
            }
            is ViewMessage.TipMessage -> {
                hindProgressDialog()
            }
        }
    }


    /**
     * initData creates the adapter that the observers and the title's select-all handler use.
     * initBundle must run before onResume reads isModify and sceneBeanInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkAreaBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        initViewModel()
        initBundle()
        initTitle()
        setListeners()
    }

    private fun initTitle() {
        val title = binding.title;
        title.titleLeft.setImageResource(DrawableRes.title_manage_back_btn)
        title.titleCenter.text = getResources().getString(StringRes.link_area)
        title.titleLeft.setOnClickListener {
            finish()
        }

        //全选
        title.titleRight.text = getResources().getString(StringRes.fav_select_all)
        title.titleRight.visibility = View.VISIBLE
        // The label itself records the mode. While it reads select-all, a tap marks every item not
        // at 0 as 2 and switches the label to clear; otherwise it marks them 1 and switches back.
        // Items at 0 are never touched. Example: values [0,1,2] become [0,2,2] on select-all and
        // [0,1,1] on clear.
        title.titleRight.setOnClickListener {
            if (TextUtils.equals(getResources().getString(StringRes.fav_select_all), title.titleRight.text)) {
                for (item in adapter.getItems()) {
                    val available = item.available
                    if (available != null && available == 0) {
                        continue
                    }
                    item.available = 2
                }
                title.titleRight.text = getResources().getString(StringRes.subscribe_clear)
            } else {
                for (item in adapter.getItems()) {
                    val available = item.available
                    if (available != null && available == 0) {
                        continue
                    }
                    item.available = 1
                }
                title.titleRight.setText(getResources().getString(StringRes.fav_select_all))
            }
            // The loops change item data only, so every row is rebound to show it.
            adapter.notifyDataSetChanged()
        }
    }

    private fun setListeners() {
        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            // sceneBeanInfo already carries the row choices, because the adapter edits its
            // areaInfos items in place.
            intent.putExtra("modifybean", sceneBeanInfo)

            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Modify mode: the label starts as clear and switches to select-all as soon as an item at
        // 1 is found, skipping items at 0. Example: [0,2,1] shows select-all and [0,2,2] shows
        // clear. The rows then come from the passed scene, and no query is made.
        if (isModify!!) {
            binding.title.titleRight.setText(getResources().getString(StringRes.subscribe_clear))
            for (item in sceneBeanInfo.areaInfos!!) {
                var available = item.available
                if (available != null && available == 0) {
                    continue
                }

                available = item.available

                if (available != null && available == 1) {
                    binding.title.titleRight.setText(getResources().getString(StringRes.fav_select_all))
                    break
                }
            }
            adapter.setItems(sceneBeanInfo.areaInfos!!)
            return
        }
        // Once rows are loaded, a later resume does not query again.
        if (adapter.getItems().isNotEmpty()) {
            return
        }
        //获取选中的数据
        val deviceSn: String = deviceEntity!!.sn
        val deviceUserName: String = deviceEntity!!.userName
        val deviceRealPwd: String = deviceEntity!!.realPwd
        val sn = arcPartInfo!!.sn
        // Outside modify mode this runs on resume until the list has items. The result reaches
        // the list through onAreaListChanged.
        viewModel.querySceneInfos(
            deviceSn, deviceUserName, deviceRealPwd,
            sn, 1
        )
    }


    /**
     * Lists AreaInfosItem rows and keeps each item's available value in step with its checkmark
     * view.
     */
    class AreaLinkAdapter(
        private val context: Context,
        private var items: ArrayList<AreaInfosItem> = ArrayList()
    ) : RecyclerView.Adapter<AreaLinkAdapter.MyViewHolder>() {


        class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(IdRes2.item_name)
            val selectView: ImageView = itemView.findViewById(IdRes2.item_select)
        }


        /**
         * Returns the live list, not a copy, so callers that edit it must call
         * notifyDataSetChanged.
         */
        fun getItems(): ArrayList<AreaInfosItem> {
            return items
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.nameView.setText(items.get(position).roomName)
            // A tap flips the view's selected state and writes 2 or 1 into the item, so the data
            // matches what is shown without a rebind.
            holder.selectView.setOnClickListener {
                holder.selectView.setSelected(!holder.selectView.isSelected)
                if (holder.selectView.isSelected()) {
                    items[position].available = 2
                } else {
                    items[position].available = 1
                }
            }
            val available = items[position].available

            // Any other value, null included, shows the row enabled and unselected.
            if (available != null && available == 0) {
                holder.selectView.setEnabled(false)
                holder.itemView.setAlpha(0.5f)
                holder.selectView.setSelected(false)
            } else if (available != null && available == 2) {
                holder.selectView.setEnabled(true)
                holder.itemView.setAlpha(1.0f)
                holder.selectView.setSelected(true)
            } else {
                holder.selectView.setEnabled(true)
                holder.itemView.setAlpha(1.0f)
                holder.selectView.setSelected(false)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate = LayoutInflater.from(context).inflate(LayoutRes.layout_select_item, null)
            return MyViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Keeps the passed list reference rather than copying it, so the adapter and the caller
         * share the same items.
         */
        fun setItems(items: ArrayList<AreaInfosItem>) {
            this.items = items
            notifyDataSetChanged()
        }
    }

}
