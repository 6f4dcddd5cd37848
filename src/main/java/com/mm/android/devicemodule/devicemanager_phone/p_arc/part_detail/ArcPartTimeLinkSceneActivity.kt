/*
 * Builds or edits one scene of a part and saves it through two view models. onCreate reads the
 * hub, the part and the "flag", and hides the time rows for scene types other than the timed one.
 * When modifying, it asks loadModel for the stored scene, whose answer replaces sceneBeanInfo. The
 * name, week days and areas come back from child screens in onActivityResult, the time from a
 * TimePickerDialog, and the arm or disarm choice from two rows; each change goes into
 * sceneBeanInfo or action and is redrawn by showScene. save checks the scene and calls saveModel,
 * whose success closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityTimeLinkSceneBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene1ViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene2ViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.OperationItem
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.entity.arc.TimeInfoItem
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.EventBus

/**
 * A timed scene of a part: at a time on the chosen week days the chosen areas are armed or
 * disarmed. "flag" "add" creates one, "modify" changes the scene of "modifybean".
 */
open class ArcPartTimeLinkSceneActivity : BaseActivity() {
    /** 3: a timed scene; 1 (ArcPartDefenceDisarmLinkSceneActivity): set off by arming or disarming. */
    protected open val sceneType = 3

    private lateinit var binding: ActivityTimeLinkSceneBinding
    private lateinit var loadModel: ArcPartAlarmLinkScene1ViewModel
    private lateinit var saveModel: ArcPartAlarmLinkScene2ViewModel
    private lateinit var device: DeviceEntity
    private lateinit var partInfo: ArcPartInfo
    private var isModify = false
    private var sceneBeanInfo = SceneBeanInfo()
    /** Action 0 arms the areas, 1 disarms them. */
    private var action = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeLinkSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        device = bundle!!.getSerializable("device") as DeviceEntity
        partInfo = bundle!!.getSerializable("ArcPartInfo") as ArcPartInfo
        // Any other flag, or none at all, means a new scene.
        isModify = intent.getStringExtra("flag") == "modify"
        for (row in listOf(binding.sceneName, binding.timeSelect, binding.repeatSelect)) {
            row.showRightIvView(false)
        }
        // For other scene types the time and days are hidden, yet save still gives the scene a
        // default time through timeInfo.
        if (sceneType != 3) {
            binding.timeSelect.visibility = View.GONE
            binding.repeatSelect.visibility = View.GONE
        }
        initTitleBar()
        initViewModels()
        binding.sceneName.setOnClickListener {
            // Request codes 1, 2 and 3 (name, days, areas) are matched in onActivityResult.
            goToActivityForResult(Intent(this, SceneNameEditActivity::class.java).putExtra("scene_name", sceneBeanInfo.name ?: ""), 1)
        }
        binding.repeatSelect.setOnClickListener { goToActivityForResult(Intent(this, RepeatSelectActivity::class.java), 2) }
        binding.timeSelect.setOnClickListener {
            // The picker always opens at 08:00, not at the scene's time; the choice is zero
            // padded, so 7 and 5 become "07:05".
            TimePickerDialog(this, { _, hour, minute ->
                timeInfo().time = String.format("%02d:%02d", hour, minute)
                showScene()
            }, 8, 0, true).show()
        }
        binding.timeLinkTitle.setOnClickListener {
            val intent = Intent(this, LinkAreaSelectActivity::class.java)
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
            // The area screen is told "modify" when the scene already has areas; areaInfos must
            // not be null here.
            intent.putExtra("flag", if (sceneBeanInfo.areaInfos!!.isNotEmpty()) "modify" else "add")
            intent.putExtra("modifybean", sceneBeanInfo)
            goToActivityForResult(intent, 3)
        }
        binding.areaOpen.setOnClickListener { action = 0; showScene() }
        binding.areaClose.setOnClickListener { action = 1; showScene() }
        if (isModify) {
            // Loads the stored scene by the id of the list item passed as "modifybean"; the answer
            // arrives through sceneBeanUpdatedLiveData.
            loadModel.modifyScene(device.sn, device.userName, device.realPwd, (intent.getSerializableExtra("modifybean") as SceneListBean).sceneId)
        }
        // Draws the defaults at once; a loaded scene is drawn again when it arrives.
        showScene()
    }

    private fun initTitleBar() {
        binding.title.titleLeft.setImageResource(R.drawable.title_manage_back_btn)
        binding.title.titleLeft.setOnClickListener { finish() }
        binding.title.titleCenter.text = getString(if (sceneType == 3) R.string.time_link_scene else R.string.defence_disarm_scene)
        binding.title.titleRight.text = getString(R.string.common_save)
        binding.title.titleRight.visibility = View.VISIBLE
        binding.title.titleRight.setOnClickListener { save() }
    }

    private fun initViewModels() {
        loadModel = ViewModelProvider(this)[ArcPartAlarmLinkScene1ViewModel::class.java]
        loadModel.sceneBeanUpdatedLiveData.observe(this) {
            // The loaded scene replaces the local one wholesale, dropping anything picked before
            // it came.
            sceneBeanInfo = it
            // A scene without operations shows as arming (0).
            action = it.operationList?.firstOrNull()?.action ?: 0
            showScene()
        }
        loadModel.errorLiveData.observe(this) { showToast(UniBusinessErrorTip.getErrorTip(it, this)) }
        loadModel.messageLiveData.observe(this) { showProgress(it) }
        saveModel = ViewModelProvider(this)[ArcPartAlarmLinkScene2ViewModel::class.java]
        saveModel.getSceneSavedLiveData().observe(this) {
            // Only a newly created scene posts the create event; an edit just closes.
            if (!isModify) {
                EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_create_scene"))
            }
            finish()
        }
        saveModel.getErrorLiveData().observe(this) { showToast(UniBusinessErrorTip.getErrorTip(it, this)) }
        saveModel.getMessageLiveData().observe(this) { showProgress(it) }
    }

    private fun showProgress(message: ViewMessage) {
        // A ToastMessage shows a wait dialog that cannot be cancelled, and any other message hides
        // it.
        if (message is ViewMessage.ToastMessage) {
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hindProgressDialog()
        }
    }

    private fun timeInfo(): TimeInfoItem {
        // Gives the scene the time 08:00 on first use, so showScene and save always find a time;
        // the first draw already writes this default into sceneBeanInfo.
        if (sceneBeanInfo.timeInfo == null) {
            sceneBeanInfo.timeInfo = TimeInfoItem("08:00")
        }
        return sceneBeanInfo.timeInfo!!
    }

    /** The scene's name, time, week days ("Sun Mon") and areas, and whether they are armed or disarmed. */
    private fun showScene() {
        binding.sceneName.setRightTvViewText(sceneBeanInfo.name ?: "")
        binding.timeSelect.setRightTvViewText(timeInfo().time)
        val days = resources.getStringArray(R.array.week_days)
        // Each repeat day is an index into week_days, so [0, 2] shows the first and third names
        // joined by a space; repeatDay must not be null.
        binding.repeatSelect.setRightTvViewText(timeInfo().repeatDay!!.joinToString(" ") { days[it] })
        // Only areas with available 2 count as chosen; with none, the row shows the link_area
        // prompt.
        binding.timeLinkTitle.text = sceneBeanInfo.areaInfos!!.filter { it.available == 2 }.joinToString(", ") { it.roomName ?: "" }
            .ifEmpty { getString(R.string.link_area) }
        binding.ivOpen.visibility = if (action == 0) View.VISIBLE else View.GONE
        binding.ivClose.visibility = if (action == 1) View.VISIBLE else View.GONE
    }

    private fun save() {
        if (TextUtils.isEmpty(sceneBeanInfo.name)) {
            showToast(R.string.device_soft_ap_step8_device_name_null, 0)
            return
        }
        // The same available 2 rule as in showScene; a scene without a chosen area is not sent.
        if (sceneBeanInfo.areaInfos!!.none { it.available == 2 }) {
            showToast(R.string.link_area, 0)
            return
        }
        // The operation list is rebuilt with a single item: the current action and this page's
        // sceneType.
        sceneBeanInfo.operationList!!.clear()
        sceneBeanInfo.operationList!!.add(OperationItem(action, sceneType))
        // Called for its effect: a scene that was never given a time gets 08:00 before it is sent.
        timeInfo()
        if (isModify) {
            saveModel.modifyScene(device.sn, device.userName, device.realPwd, sceneBeanInfo)
        } else {
            // Only a new scene is tied to the part's serial and the scene type; an edit sends the
            // scene alone.
            saveModel.addScene(device.sn, device.userName, device.realPwd, sceneBeanInfo, partInfo.sn, sceneType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen that was cancelled or sent no data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            1 -> sceneBeanInfo.name = data.getStringExtra("scene_name")
            2 -> {
                // The chosen day names ("Sun Mon "); the first item of the list stands for every day.
                val names = resources.getStringArray(R.array.week_days).toList()
                // Splitting the space-separated names leaves an empty item after the trailing
                // space, which the filter drops.
                val chosen = data.getStringExtra("week_selected")!!.split(" ").filter { it.isNotEmpty() }
                // Each name maps to its week_days index; a name missing from the array gives -1
                // and is dropped below, so "Mon Xyz" keeps only Mon's index.
                val days = if (chosen.contains(getString(R.string.whole_all))) names.indices.toList() else chosen.map { names.indexOf(it) }
                timeInfo().repeatDay = ArrayList(days.filter { it >= 0 })
            }
            // Only the areas are taken from the returned scene; the name, time and action stay as
            // they are here.
            3 -> sceneBeanInfo.areaInfos = (data.getSerializableExtra("modifybean") as SceneBeanInfo).areaInfos
        }
        // Redraws after any accepted result.
        showScene()
    }
}
