/*
 * Lets the user pick arming and disarming authorities and the areas they apply to, then hands both
 * choices back to the calling screen. The presenter holds the device, the authority list and the
 * previously chosen area list. The activity mirrors the authority list in two icons and keeps area
 * choices in the adapter's items. When the rooms load, earlier choices or a default are applied to
 * them. Newly created areas come back through onActivityResult. Pressing back returns the
 * presenter's authority list and the adapter's data as the result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.button.HDButton
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.ArmingAuthorityPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.ArmingAuthorityView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArmingAuthorityPresenterImpl
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArmingAuthorityAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.CreateAllocationAreaActivity
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView

/**
 *  设置用户的布防、撤防权限及区域
 */
class ArmingAuthorityActivity<T : ArmingAuthorityPresenter>: BaseMvpActivity<T>(), ArmingAuthorityView{
    /** recyclerview */
    private lateinit var  recyclerView: RecyclerView
    /** 适配器 */
    private lateinit var  adapter: ArmingAuthorityAdapter
    /** 标题栏 */
    private lateinit var commonTitle: CommonTitle

    override fun initPresenter() {
        // The presenter is cast unchecked to T, so the activity works with whatever
        // ArmingAuthorityPresenterImpl offers through the ArmingAuthorityPresenter contract.
        mPresenter = ArmingAuthorityPresenterImpl(this, this) as T
    }

    override fun initData() {
        // The bundle is unpacked first because the next two calls read the presenter's device and
        // authority list.
        mPresenter.dispatchBundleData(bundle)
        mPresenter.queryRoomList(mPresenter.device)
        // This reads the icon views with findViewById, so the layout must already be set.
        initAuthorityStatus()
    }

    override fun initLayout() {
        setContentView(R.layout.actvity_arming_authority)

    }

    override fun initView() {
        commonTitle = findViewById(R.id.title)
        initTitleBar()
        recyclerView = findViewById(R.id.rv_room)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar(){
        commonTitle.initView(R.drawable.mobile_common_title_back, 0, 0)
        commonTitle.setTitleTextCenter(getString(R.string.text_arc_user_arming_authority))
        commonTitle.setVisibleBottom(0)
        // The listener passes a click type, and finishWithResult acts only on type 0.
        commonTitle.setOnTitleClickListener { finishWithResult(it) }
    }

    /**
     * 当用户点击返回按钮时，先回传数据再finish
     */
    private fun finishWithResult(type: Int) {
        if (type == 0){
            var intent = Intent()
            // The result carries the presenter's list, which the icon handlers and
            // initAuthoritiesByDeviceStatus change in place.
            intent.putExtra("Arc_AuthorityStatusList", mPresenter.authorityList)
            // The adapter is lateinit, so bindEvent must have run before the user can leave this
            // way.
            intent.putExtra("Arc_AreaRoomList", adapter.datas as ArrayList<AreaRoomBean>)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 配置布撤防权限点击事件
     */
    private fun setAuthorityClickListeners(){
        var armingTv: DHBasicTextView = findViewById(R.id.dbtv_arming_authority)
        armingTv.setRightIconClickListener { view -> onArmingIconClick(view) }
        var disarmTv: DHBasicTextView = findViewById(R.id.dbtv_disarm_authority)
        disarmTv.setRightIconClickListener { view -> onDisarmIconClick(view) }
    }

    /**
     * 布防图标点击
     */
    private fun onArmingIconClick(v: View) {
        // A selected icon means this click would clear it. That is allowed only when another
        // authority is still selected, so at least one authority always stays selected.
        if (v.isSelected){
            if (!canSelectAuthority(0)){
                v.isSelected = !v.isSelected
            }

        }else{
            v.isSelected = !v.isSelected
        }

        // Entry 0 is taken as the arming authority. This matches the order that
        // initAuthoritiesByDeviceStatus builds.
        if (mPresenter.authorityList != null && mPresenter.authorityList.size > 0){
            var status = mPresenter.authorityList.get(0)
            status.isSelected = v.isSelected
        }


    }

    /**
     * 撤防图标点击
     */
    private fun onDisarmIconClick(v: View) {
        if (v.isSelected){
            if (!canSelectAuthority(1)){
                v.isSelected = !v.isSelected
            }

        }else{
            v.isSelected = !v.isSelected
        }
        // Entry 1 is taken as the disarming authority, so a list with fewer than two entries
        // leaves the model unchanged.
        if (mPresenter.authorityList != null && mPresenter.authorityList.size > 1){
            var status = mPresenter.authorityList.get(1)
            status.isSelected = v.isSelected
        }

    }

    /**
     * 除指定权限外没有其他已选中的权限时返回true（此时不允许取消选中）
     */
    private fun canSelectAuthority(type: Int):Boolean{
        // Entries are matched by their index field, not by their position in the list. For
        // example, with Arm selected and Disarm not, canSelectAuthority(0) returns true, so
        // clearing Arm is refused.
        var old_statusList = mPresenter.authorityList
        for (status in old_statusList){
            if (type != status.index){
                if (status.isSelected){
                    return false
                }
            }
        }

        return true
    }

    /**
     * 初始化为门禁用户分配的布撤防权限
     */
    private fun initAuthorityStatus(){
        //已有选中的布撤防权限时，显示其选中状态
        if (mPresenter.authorityList != null && mPresenter.authorityList.size > 0){
            var old_statusList = mPresenter.authorityList
            var new_statusList = filterSelectedAuthorities(old_statusList)
            // Selected icons are restored only when at least one entry is selected. A list whose
            // entries are all unselected is treated like an empty one and rebuilt.
            if (new_statusList.size > 0){
                var statusList = mPresenter.authorityList
                var statusList1 = filterSelectedAuthorities(statusList)
                for (status in statusList1){
                    if (status.isSelected){
                        if (status.index == 0){
                            var armingTv: DHBasicTextView = findViewById(R.id.dbtv_arming_authority)
                            armingTv.setRightIvSelect(true)
                        }else if (status.index == 1){
                            var disarmTv: DHBasicTextView = findViewById(R.id.dbtv_disarm_authority)
                            disarmTv.setRightIvSelect(true)
                        }

                    }else{
                        if (status.index == 0){
                            var armingTv: DHBasicTextView = findViewById(R.id.dbtv_arming_authority)
                            armingTv.setRightIvSelect(false)
                        }else if (status.index == 1){
                            var disarmTv: DHBasicTextView = findViewById(R.id.dbtv_disarm_authority)
                            disarmTv.setRightIvSelect(false)
                        }
                    }
                }

            }else{
                // The existing entries have no selection, so they are replaced with the defaults.
                initAuthoritiesByDeviceStatus()
            }
        }else{
            initAuthoritiesByDeviceStatus()
        }

    }

    /**
     * 设置默认的布撤防权限及选中状态
     */
    private fun initAuthoritiesByDeviceStatus(){
        // Clearing first ensures the list ends with exactly two entries, index 0 for Arm and index
        // 1 for Disarm, in that order.
        mPresenter.authorityList.clear()
        // Both authorities get the same default: both off when the presenter reports
        // default-unselected, otherwise both on.
        if (mPresenter.isDefaultUnselected()){
            var armingTv: DHBasicTextView = findViewById(R.id.dbtv_arming_authority)
            armingTv.setRightIvSelect(false)
            mPresenter.authorityList.add(AuthorityStatusBean(0, false, "Arm"))

            var disarmTv: DHBasicTextView = findViewById(R.id.dbtv_disarm_authority)
            disarmTv.setRightIvSelect(false)
            mPresenter.authorityList.add(AuthorityStatusBean(1, false, "Disarm"))
        }else{
            var armingTv: DHBasicTextView = findViewById(R.id.dbtv_arming_authority)
            armingTv.setRightIvSelect(true)
            mPresenter.authorityList.add(AuthorityStatusBean(0, true, "Arm"))

            var disarmTv: DHBasicTextView = findViewById(R.id.dbtv_disarm_authority)
            disarmTv.setRightIvSelect(true)
            mPresenter.authorityList.add(AuthorityStatusBean(1, true, "Disarm"))

        }
    }

    /**
     * 过滤被选中的权限
     */
    private fun filterSelectedAuthorities(status: List<AuthorityStatusBean>): ArrayList<AuthorityStatusBean>{
        var newSelectStatusList = ArrayList<AuthorityStatusBean>()
        for (item in status){
            if (item.isSelected){
                newSelectStatusList.add(item)
            }
        }

        return  newSelectStatusList
    }

    override fun bindEvent() {
        setAuthorityClickListeners()
        //配置recyclerview、适配器
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ArmingAuthorityAdapter(R.layout.adapter_arming_authority)
        recyclerView.adapter = adapter
        // The adapter is created here, so room results that reach onAreaRoomsLoaded before
        // bindEvent would hit an uninitialised adapter.
        adapter.setOnItemClickListener { view, position -> onAreaRoomItemClick(view, position) }
        findViewById<HDButton>(R.id.btn_create_new_area).setOnClickListener { v -> onCreateAreaClick(v) }
    }

    /**
     * 点击区域
     */
    private fun onAreaRoomItemClick(v: View, position: Int) {
        // Selecting an area is always allowed. Clearing one follows the same rule as the
        // authorities: it is refused when it is the only selected area.
        if (!(adapter.getData(position) as AreaRoomBean).isSelected){
            (adapter.getData(position) as AreaRoomBean).isSelected = !(adapter.getData(position) as AreaRoomBean).isSelected
            adapter.notifyItemChanged(position)
        }else if (!canSelectAreaRoom(position)){
            (adapter.getData(position) as AreaRoomBean).isSelected = !(adapter.getData(position) as AreaRoomBean).isSelected
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 除指定区域外没有其他已选中的区域时返回true（此时不允许取消选中）
     */
    private fun canSelectAreaRoom(position: Int):Boolean{
        var oldAreaRoomList = adapter.datas as List<AreaRoomBean>
        for (room in oldAreaRoomList){
            // Areas are compared by id. Another entry with the same id as the clicked one is
            // therefore not counted as another selection.
            if (room.id != (adapter.getData(position) as AreaRoomBean).id){
                if (room.isSelected){
                    return false
                }
            }
        }

        return true
    }


    /**
     * 点击创建分区
     */
    private fun onCreateAreaClick(v: View) {
        //初始化数据
        var bundle = Bundle()
        bundle.putSerializable("device", mPresenter.device)

        // Request code 10001 is the value that onActivityResult checks to recognise this screen's
        // return.
        goToActivityForResult(CreateAllocationAreaActivity::class.java, bundle, 10001)
    }

    /**
     *  创建分区返回后，添加新建的区域
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK){
            // The new area is expected inside the bundle stored under AppConstant.BUNDLE_KEY, with
            // the key areaRoomBean.
            var bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY)
            if (bundle != null){
                var roomBean = bundle.getSerializable("areaRoomBean") as AreaRoomBean?
                addAreaRoom(roomBean)
            }
        }
    }

    /**
     * 添加区域
     */
    private fun addAreaRoom(aroomEntity : AreaRoomBean?){
        // A newly created area starts selected, so it counts toward the at-least-one rule straight
        // away.
        aroomEntity!!.isSelected = true
        adapter.datas.add(aroomEntity)
        adapter.notifyDataSetChanged()
        // The list may have been hidden because it was empty before, so it is shown again once an
        // area is added.
        showRoomList()
    }

    /**
     * 显示区域列表
     */
    override fun onAreaRoomsLoaded(roomList: List<AreaRoomBean>?) {
        // A null or empty result hides the area section, just as onAreaRoomsEmpty does.
        if (roomList != null && roomList.size > 0){
            showRoomList()
            //检查区域是否被选中
            var selectAreaRoomList = applySelectedAreaRooms(roomList)
            //刷新列表
            adapter.refreshDatas(selectAreaRoomList)

        }else{
            hideRoomList()
        }
    }

    override fun onAreaRoomsEmpty() {
        hideRoomList()
    }

    override fun onDeviceOffline() {
        showToastInfo(R.string.mobile_common_bec_device_offline)
    }

    /**
     * 设置区域的选中状态
     */
    private fun applySelectedAreaRooms(areaRooms: List<AreaRoomBean>): List<AreaRoomBean>{
        //已有选中的区域时，选中对应的区域
        if (mPresenter.areaRoomList != null && mPresenter.areaRoomList.size > 0){
            // Earlier choices come from the presenter's area list. Only its selected entries
            // affect the loaded rooms.
            var oldAreaRoomList = mPresenter.areaRoomList
            var newRoomList = filterSelectedRooms(oldAreaRoomList)
            if (newRoomList.size > 0){
                var selectAreaList = mPresenter.areaRoomList
                //过滤选中区域
                var selectedRoomList = filterSelectedRooms(selectAreaList)
                // Loaded rooms whose id matches a previously selected area are marked selected,
                // while the rest keep the state they arrived with. For example, with earlier
                // selection {3} and loaded ids 1 and 3, room 3 becomes selected and room 1 is
                // unchanged.
                for (room in selectedRoomList){
                    //跟新状态
                    if (room.isSelected){
                        for (item in areaRooms){
                            if (room.id == item.id){
                                item.isSelected = true
                            }
                        }
                    }
                }
                // The rooms are updated in place, and the same list object is returned.
                return areaRooms

            }
        }

        //没有已选中的区域时，使用默认选中状态
        if(mPresenter.isDefaultUnselected()){
            // With no earlier selection, every room takes the presenter's default state, matching
            // the authority defaults.
            for (item in areaRooms){
                item.isSelected = false
            }
        }else{
            for (item in areaRooms){
                item.isSelected = true
            }
        }

        return areaRooms

    }

    /**
     * 过滤被选中的区域
     */
    private fun filterSelectedRooms(rooms: List<AreaRoomBean>):ArrayList<AreaRoomBean>{
        var newSelectRoomList = ArrayList<AreaRoomBean>()
        for (room in rooms){
            if (room.isSelected){
                newSelectRoomList.add(room)
            }
        }

        return newSelectRoomList
    }

    /**
     * 显示区域
     */
    private fun showRoomList(){
        // The area section is looked up on each call instead of being cached in a field.
        var room: LinearLayout = findViewById(R.id.ll_room)
        room.visibility = View.VISIBLE
    }

    /**
     * 隐藏区域
     */
    private fun hideRoomList(){
        var room: LinearLayout = findViewById(R.id.ll_room)
        room.visibility = View.GONE
    }
}
