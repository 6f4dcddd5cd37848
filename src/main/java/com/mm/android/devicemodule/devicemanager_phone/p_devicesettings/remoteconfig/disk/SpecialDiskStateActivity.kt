/*
 * Lists a device's storages with pull-to-refresh and lets the user format one after re-entering
 * the device password. The base activity's hooks build the screen: the layout must be set before
 * views are looked up, and bindEvent dereferences views found in initView, so it must run after
 * it. initData reads the device from the intent and asks the presenter for the storage list. The
 * presenter answers through the SolarStorageView callbacks, which either replace the adapter's
 * rows or patch a single row matched by id.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.DiskStatePresenter
import com.mm.android.devicemodule.devicemanager_base.contract.SolarStorageView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DiskStatePresenterImpl
import com.mm.android.devicemodule.devicemanager_phone.adapter.SpecialDiskStateAdapter
import com.mm.android.mobilecommon.dialog.CommonEnterPasswordDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.special_device_module_disk_state.*

class SpecialDiskStateActivity<T : DiskStatePresenter> : BaseMvpActivity<T>(), SolarStorageView,
    OnRefreshListener {

    private var titleView: CommonTitle? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SpecialDiskStateAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    // Set only in initData. requestData and the password check both read it, so neither may run
    // before initData.
    lateinit var mDevice: Device

    override fun initLayout() {
        setContentView(R.layout.special_device_module_disk_state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        // T is erased to its bound at runtime, so this cast is only checked against
        // DiskStatePresenter.
        mPresenter = DiskStatePresenterImpl(this) as T
    }

    override fun initView() {
        titleView = findViewById(R.id.title)
        // initTitle dereferences titleView, so it has to come after the lookup above.
        initTitle()
        recyclerView = findViewById(R.id.rv)
        refreshLayout = findViewById(R.id.srl)
    }

    override fun bindEvent() {
        // Only pull-down refresh is enabled, and it routes to onRefresh, which re-requests the
        // whole list; load-more stays off.
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setEnableAutoLoadMore(false)
        refreshLayout!!.setOnRefreshListener(this)
        srh_head.setBackgroundColor(resources.getColor(R.color.color_common_all_page_bg))
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // The adapter is created here, and initData relies on it when it registers the format
        // listener.
        adapter = SpecialDiskStateAdapter(this, R.layout.adapter_special_device_disk_state)
        recyclerView!!.adapter = adapter
    }

    override fun initData() {
        mDevice = intent.getSerializableExtra("device") as Device

        showProgressDialog(R.string.common_msg_wait, false)
        requestData()

        adapter!!.setOnFormatClickListener { storage ->
            showPasswordDialog(storage)
        }
    }

    private fun showPasswordDialog(storage: SolarIPCStorage) {
        CommonEnterPasswordDialog.Builder(this)
            .setMessage(R.string.device_add_input_pwd)
            .setPositiveButton(R.string.mobile_common_confirm,object : CommonEnterPasswordDialog.OnClickListener {
                override fun onEditClick(password: String) {
                    // The password is checked locally against the one stored on the device object.
                    // Only a match sends the format request; a mismatch shows a toast and sends
                    // nothing.
                    if (mDevice.passWord == password) {
                        mPresenter?.formatStorage(mDevice, storage)
                    } else {
                        showToastInfo(R.string.text_device_vto_pwd_error)
                    }
                }

                // Left empty because the work is done in onEditClick, which receives the typed
                // text.
                override fun onClick(dialog: CommonEnterPasswordDialog, which: Int) {

                }
            })
            .setNegativeButton(R.string.mobile_common_cancel)
            .setIsEditMode(true)
            .show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun initTitle() {
        titleView!!.initView(R.drawable.mobile_common_title_back, 0, 0)
        titleView!!.setTitleTextCenter(getString(R.string.remote_type_storage))
        titleView!!.setVisibleBottom(0)
        // Position 0 is the back icon set as the left image above.
        titleView!!.setOnTitleClickListener { position ->
            if (position == 0) {
                finish()
            }
        }
    }

    private fun requestData() {
        mPresenter!!.getStorageList(mDevice)
    }

    override fun showStorage(storage: SolarIPCStorage?) {
        // Copies the usage figures into the first row whose id matches and redraws only that row.
        // For rows with ids [a, b] and a storage with id b, index 1 is updated and the loop stops.
        // If nothing matches, nothing changes.
        for (i in 0 until adapter!!.datas.size) {
            if (adapter!!.getData(i).id == storage!!.id) {
                adapter!!.datas[i].usedBytes = storage.usedBytes
                adapter!!.datas[i].totalBytes = storage.totalBytes
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    override fun dismissStorageDialog() {
        finishRefresh()
    }

    override fun showStorageDetail(storage: SolarIPCStorage?) {
        // Same id lookup as showStorage, but it copies only the status field.
        for (i in 0 until adapter!!.datas.size) {
            if (adapter!!.getData(i).id == storage!!.id) {
                adapter!!.datas[i].status = storage.status
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    override fun showStorageList(list: List<SolarIPCStorage>?) {
        // The refresh spinner is stopped first, whatever the outcome.
        finishRefresh()
        if (list != null && list.size > 0) {
            hideNoData()
            adapter!!.refreshDatas(list)
        } else {
            // On a null or empty list the adapter is not refreshed, so the earlier rows stay under
            // the no-data view.
            showNoData()
        }
    }

    override fun showStorageResult(result: Boolean, msg: String?) {
        // msg is ignored; the toast depends on result alone.
        if (result) {
            showToast(getString(R.string.dev_sdcard_format_success))
        } else {
            showToast(getString(R.string.device_manager_format_fail))
        }
    }

    private fun hideNoData() {
        ll_no_data.visibility = View.GONE
    }

    private fun showNoData() {
        ll_no_data.visibility = View.VISIBLE
    }

    private fun finishRefresh() {
        // Ends the refresh animation after an 800 ms delay. The safe call makes it do nothing if
        // the layout was never found.
        refreshLayout?.finishRefresh(800)
    }
}
