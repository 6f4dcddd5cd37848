/*
 * Shows and edits a device's UPnP enable switch and port-mapping list through a view model chosen
 * by device id. onCreate picks the view model in initData, subscribes in observeViewModel, then
 * initView wires the UI and calls getUPnPStatus. Data comes back on one of two paths.
 * mLocalUPnPConfig gives a raw CFG_UPNP_INFO that is turned into UPnPConfig rows, followed by a
 * status query whose reply marks rows as working. mUPnPConfig gives a ready UPnPResult. Switch and
 * row edits change upnpInfo, upnpResult and upnpConfigs in place, and the save text sends all of
 * them to setUPnPEnable.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.NetSDK.CFG_UPNP_INFO
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO
import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig
import com.mm.android.mobilecommon.entity.wifi.UPnPResult
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

class UPnPConfigActivity: BaseActivity(), View.OnClickListener{

    /**
     * This is lateinit, so initData must assign it before observeViewModel or initView use it.
     */
    private lateinit var viewModel: BaseUPnPViewModel
    private var device: Device? = null
    private var upnpInfo: CFG_UPNP_INFO? = null
    private var upnpResult: UPnPResult? = null
    /**
     * Shared by both data paths, the row tap handler and save, and each new result replaces the
     * whole list.
     */
    private var upnpConfigs: List<UPnPConfig> = ArrayList()
    private val adapter by lazy { UPnPConfigAdapter() }

    /**
     * Pairs statuses with configs by index, and configs past the end of the status array are not
     * touched. For example, with 3 configs and 2 statuses only the first two are updated.
     */
    private fun updateWorkingStatus(upnpStatus: NET_GET_UPNPSTATUS_INFO, upnPConfigs: List<UPnPConfig>) {
        val configCount = upnPConfigs.size
        for (i in 0 until configCount) {
            // 还要判断状态数组是否越界
            if (i < upnpStatus.pemPortMapStatus.size) {
                val config = upnPConfigs[i]
                val status = upnpStatus.pemPortMapStatus[i]
                // upnp 状态 1 表示工作中
                config.setWorking(status == 1)
            }
        }
    }

    private fun showLoading3(bShow: Boolean) {
        if (bShow) {
            showProgressDialog(R.string.common_msg_wait,false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun observeViewModel() {
        viewModel.getShowLoading().observe(this, Observer<Boolean> { bShow -> showLoading3(bShow)})

        viewModel.getToastTip().observe(this, Observer<Int> { integer -> showToast(integer!!) })

        viewModel.mLocalUPnPConfig.observe(this,
            Observer<CFG_UPNP_INFO> { info ->
                findViewById<CommonItemView>(R.id.item_view_upnp_enable).showSwitch(true, info.bEnable)
                // The list is replaced before queryDeviceStateUpnp runs, so the reply on
                // mLocalUPnPStatus is matched against these rows.
                upnpConfigs = buildConfigList(info!!)
                viewModel.queryDeviceStateUpnp(device, info)
                // Kept so that the switch handler and save act on this same object.
                upnpInfo = info
            })

        viewModel.mLocalUPnPStatus.observe(this,
            Observer<NET_GET_UPNPSTATUS_INFO> { info ->
                updateWorkingStatus(info!!, upnpConfigs)
                adapter.refreshDatas(upnpConfigs)
            })

        viewModel.mSetUPnPEnableResult.observe(this,
            Observer<Boolean> { bResult ->
                if (bResult!!) {
                    Toast.makeText(this@UPnPConfigActivity, getString(R.string.emap_save_success), Toast.LENGTH_SHORT).show()
                    // A successful save leaves the screen, while a failure keeps the user here
                    // with the edits intact.
                    onBackPressed()
                } else {
                    Toast.makeText(this@UPnPConfigActivity, getString(R.string.emap_save_failed), Toast.LENGTH_SHORT).show()
                }
            })

        viewModel.mUPnPConfig.observe(this,
            Observer<UPnPResult> { result ->
                findViewById<CommonItemView>(R.id.item_view_upnp_enable).showSwitch(true, result.getEnable())
                upnpConfigs = result.getUpnpConfigs()!!
                adapter.refreshDatas(upnpConfigs)
                upnpResult = result
            })
    }

    /**
     * Reads nReturnTable entries but stops at the table length, so a count of 5 with a 3-entry
     * table yields 3 configs. The inner port is stored as text, and the service name bytes are
     * decoded with the platform default charset.
     */
    private fun buildConfigList(info: CFG_UPNP_INFO): ArrayList<UPnPConfig> {
        val upnpConfigs = ArrayList<UPnPConfig>()
        val portMapTables = info!!.pstuMapTable
        val configCount = info.nReturnTable
        for (i in 0 until configCount){
            // 防止 configCount 超出映射表长度
            if (i < portMapTables!!.size) {
                val upnp = UPnPConfig()
                upnp.setEnable(portMapTables[i].bEnable)
                upnp.setInnerPort(portMapTables[i].nInnerPort.toString())
                upnp.setName(String(portMapTables[i].szServiceName))
                upnp.setServiceType(portMapTables[i].emServiceType)
                upnpConfigs.add(upnp)
            }
        }
        return upnpConfigs
    }

    private fun initData() {
        device = intent.getSerializableExtra("device") as Device?
        if ((device?.id ?: -1) >= 1000000){
            viewModel = ViewModelProvider(this).get(UPnPDCouldViewModel::class.java)
        } else {
            viewModel = ViewModelProvider(this).get(UPnPLocalViewModel::class.java)
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.remote_net_setting_upnp)
        findViewById<ImageView>(R.id.title_left_image).apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener(this@UPnPConfigActivity)
        }
        findViewById<ImageView>(R.id.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title_right_text).apply {
            text = this.resources.getString(R.string.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@UPnPConfigActivity)
        }
        findViewById<CommonItemView>(R.id.item_view_upnp_enable).setOnCommonItemClickListener(
            object : CommonItemView.OnCommonItemClickListener {
                // Redraws the switch and sets both holders to the opposite of isOpen. Only the
                // holder that was filled by a data path is non-null, and nothing is sent to the
                // device until save.
                override fun onSwitchClick(isOpen: Boolean) {
                    findViewById<CommonItemView>(R.id.item_view_upnp_enable).showSwitch(true, !isOpen)
                    upnpInfo?.bEnable = !isOpen
                    upnpResult?.setEnable(!isOpen)
                }
            })
        findViewById<RecyclerView>(R.id.rv_upnp).apply {
            layoutManager = LinearLayoutManager(this@UPnPConfigActivity)
            adapter = this@UPnPConfigActivity.adapter
        }
        // Flips the enable flag of the tapped row in the shared list, so the change goes out with
        // the next save.
        adapter.setItemClickListener { view: View?, upnpConfig: UPnPConfig?, position: Int ->
            upnpConfigs[position].setEnable(!upnpConfigs[position].getEnable())
            adapter.refreshDatas(upnpConfigs)
        }
        findViewById<CommonItemView>(R.id.item_view_upnp_enable).showLoading(true)
        // Runs last, after the observers and click handlers are in place, so replies arrive at a
        // UI that is already wired.
        viewModel.getUPnPStatus(device)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upnp_config)
        initData()
        observeViewModel()
        initView()
    }

    override fun onClick(v: View?) {
        when(v?.id ?: -1) {
            R.id.title_left_image -> onBackPressed()
            R.id.title_right_text -> {
                // Both upnpInfo and upnpResult are passed, and each carries edits only if its data
                // path delivered data.
                viewModel.setUPnPEnable(device, upnpInfo, upnpConfigs, upnpResult)
            }
        }
    }
}
