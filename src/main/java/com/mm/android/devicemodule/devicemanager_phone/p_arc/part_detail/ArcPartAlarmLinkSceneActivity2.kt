/*
 * Shows a screen that creates or edits an alarm-linked scene for a device part. The intent bundle
 * supplies the device, the part and the scene, and a "flag" extra chooses between edit and add
 * mode. The user sets the scene name on a separate editing screen and picks one of up to three
 * mutually exclusive options. The save button stays disabled until a name and an option are both
 * present. On save, the chosen option becomes one operation item that goes to the view model's
 * modify or add call, and the view model's live data then drives the progress dialog, error toasts
 * and closing on success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityAlarmLink2Binding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartAlarmLinkScene2ViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.OperationItem
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException

class ArcPartAlarmLinkSceneActivity2 : BaseActivity() {

    // 设备实体（含 SN、用户名、密码等）
    private lateinit var deviceEntity: DeviceEntity

    // 报警设备部件实体
    private var arcPartInfo: ArcPartInfo? = null

    // 场景变更类型标识，true 为编辑已有场景，false 为新增
    private var modifyFlag: Boolean? = null

    // 场景数据实体（含场景名称、操作项列表等）
    private var sceneBeanInfo: SceneBeanInfo = SceneBeanInfo()

    private lateinit var binding: ActivityAlarmLink2Binding

    /**
     * Assigned in initViewModel, which is the last step of onCreate; the save handler calls it, so
     * saving works only once onCreate has finished.
     */
    private lateinit var viewModel: ArcPartAlarmLinkScene2ViewModel;

    private fun showErrorToast(exception: BusinessException) {
        showToast(UniBusinessErrorTip.getErrorTip(exception, this));
    }

    /**
     * A ToastMessage opens the progress dialog with the wait text and no cancel, while
     * DialogMessage and TipMessage both close it.
     */
    private fun handleProgressState(message: ViewMessage) {
        when (message) {
            is ViewMessage.ToastMessage -> {
                showProgressDialog(R.string.common_msg_wait, false);
            }

            is ViewMessage.DialogMessage -> {
                hindProgressDialog();
            }

            is ViewMessage.TipMessage -> {
                hindProgressDialog();
            }
        }
    }

    /**
     * Save is enabled only when at least one option icon is selected and the shown name is
     * non-empty; otherwise it is disabled and drawn at half alpha.
     */
    private fun updateSaveButtonState() {
        val sceneNameTextView = (binding.sceneNameItem.getRightTvView() as TextView)

        if ((binding.firstOptionIcon.isSelected || binding.secondOptionIcon.isSelected || binding.thirdOptionIcon.isSelected)
            && !TextUtils.isEmpty(sceneNameTextView.text.toString())
        ) {
            binding.title.titleRightText.setEnabled(true)
            binding.title.titleRightText.setAlpha(1f)
        } else {
            binding.title.titleRightText.setEnabled(false)
            binding.title.titleRightText.setAlpha(0.5f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmLink2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // initBundle must run first because it fills arcPartInfo and restores the selection, and
        // initTitleBar reads both.
        initBundle()
        initTitleBar()
        initClick()
        initViewModel()
    }

    private fun initBundle() {
        // A missing bundle throws here, and each getSerializable result is cast without a null
        // check, so the caller must supply every one of these keys.
        val bundle = getBundle()!!;
        deviceEntity = bundle.getSerializable("device") as DeviceEntity
        var arcPartEntity = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        sceneBeanInfo = bundle.getSerializable("scene_bean") as SceneBeanInfo

        val flag = intent.getStringExtra("flag")
        // Any flag other than exactly "modify", including a missing extra, means add mode.
        modifyFlag = flag == "modify"

        // 如果是编辑场景，则根据场景数据设置页面UI的初始状态
        if (modifyFlag == true) {
            // 设置场景名称
            binding.sceneNameItem.setRightTvViewText(sceneBeanInfo.name)
            // 遍历场景操作项，设置对应选项的选中状态
            for (item in sceneBeanInfo.operationList!!) {
                // Action codes map to rows by index: 0 is the first row, 1 the second and 2 the
                // third, and any other code selects nothing; nothing is cleared, so actions 0 and
                // 2 leave two icons selected.
                when (item.action) {
                    0 -> binding.firstOptionIcon.setSelected(true)
                    1 -> binding.secondOptionIcon.setSelected(true)
                    2 -> binding.thirdOptionIcon.setSelected(true)
                }
            }
        }
    }

    private fun initClick() {
        //跳转名称编辑页面
        binding.sceneNameItem.setOnClickListener {
            val intent = Intent(
                this@ArcPartAlarmLinkSceneActivity2,
                SceneNameEditActivity::class.java
            )
            // Passes an empty string when no name is set, so the editing screen never receives
            // null.
            intent.putExtra("scene_name", if (!TextUtils.isEmpty(sceneBeanInfo.name)) sceneBeanInfo.name.toString() else "")
            // Request code 0x01 is the code that onActivityResult checks before it accepts the
            // returned name.
            goToActivityForResult(intent, 0x01)
        }

        //选项1，单选限制
        binding.firstOptionRow.setOnClickListener {
            // Turning this option on clears the other two, so clicks select at most one option;
            // turning it off leaves none selected, which disables save.
            binding.firstOptionIcon.setSelected(!binding.firstOptionIcon.isSelected())
            if (binding.firstOptionIcon.isSelected()) {
                binding.secondOptionIcon.setSelected(false)
                binding.thirdOptionIcon.setSelected(false)
            }
            updateSaveButtonState()
        }

        //选项2，单选限制
        binding.secondOptionRow.setOnClickListener {
            binding.secondOptionIcon.setSelected(!binding.secondOptionIcon.isSelected()
            )
            if (binding.secondOptionIcon.isSelected()) {
                binding.firstOptionIcon.setSelected(false)
                binding.thirdOptionIcon.setSelected(false)
            }
            updateSaveButtonState()
        }

        //选项3，单选限制
        binding.thirdOptionRow.setOnClickListener {
            binding.thirdOptionIcon.setSelected(!binding.thirdOptionIcon.isSelected())
            if (binding.thirdOptionIcon.isSelected()) {
                binding.secondOptionIcon.setSelected(false)
                binding.firstOptionIcon.setSelected(false)
            }
            updateSaveButtonState()
        }


    }

    private fun initTitleBar() {

        binding.title.apply {
            titleBack.setImageResource(R.drawable.title_manage_back_btn)
            // The one model compared by string here gets the scene-setting title, and every other
            // model, or a null part, gets the alarm-link title.
            titleText.text = if (arcPartInfo?.model == "ARD821-W2") {
                getResources().getString(R.string.text_scene_setting)
            } else {
                getResources().getString(R.string.alarm_link_scene)
            }
            titleBack.setOnClickListener {
                finish()
            }
            titleRightText.text = getResources().getString(R.string.common_save)
            titleRightText.visibility = View.VISIBLE
            titleRightText.setOnClickListener {
                val sceneNameITextView = binding.sceneNameItem.getRightTvView() as TextView
                // The check is trimmed, so a name of only spaces passes the untrimmed check in
                // updateSaveButtonState but is rejected here with a toast.
                if (TextUtils.isEmpty(sceneNameITextView.text.toString().trim())) {
                    showToast(R.string.device_soft_ap_step8_device_name_null, 0)
                    return@setOnClickListener
                }
                val operationItemList = sceneBeanInfo.operationList
                // The scene's operations are replaced by exactly one new item; if operationList is
                // null, both clear and add are skipped and the item is not stored.
                operationItemList?.clear()
                val operationItem = OperationItem()
                // The named model gets trigger 6 and operation 4, and every other model gets
                // trigger 4 and operation 2.
                operationItem.trigger = if (arcPartInfo?.model == "ARD821-W2") 6 else 4
                var operation = if (arcPartInfo?.model == "ARD821-W2") 4 else 2
                // Later checks overwrite earlier ones, so when several icons are selected, as
                // after restoring a scene, the highest wins; for example, first and third selected
                // gives action 2.
                if (binding.firstOptionIcon.isSelected) {
                    operationItem.action = 0
                }
                if (binding.secondOptionIcon.isSelected) {
                    operationItem.action = 1
                }
                if (binding.thirdOptionIcon.isSelected) {
                    operationItem.action = 2
                }
                sceneBeanInfo.operationList?.add(operationItem)

                // 如果是编辑场景，则调用“编辑场景”方法
                if (modifyFlag == true) {
                    // Edit mode sends only the scene, while add mode also sends the operation code
                    // and the part SN, and the !! on the SN throws if it is null.
                    viewModel!!.modifyScene(deviceEntity.getSn()!!, deviceEntity.getUserName()!!, deviceEntity.getRealPwd()!!,  sceneBeanInfo)
                } else {
                    viewModel!!.addScene(deviceEntity.getSn()!!, deviceEntity.getUserName()!!, deviceEntity.getRealPwd()!!,  sceneBeanInfo, arcPartInfo?.sn!!, operation )
                }
            }

        }
        
        //只有 ARD821-W2 显示第三个选项
        if (arcPartInfo?.model == "ARD821-W2") {
            // Only the named model shows the third row; for other models it is gone, so its icon
            // can be selected only by a restored scene.
            binding.linkTitleText.text = getResources().getString(R.string.link_relay_switch)
            binding.thirdOptionRow.visibility = View.VISIBLE
        } else {
            binding.linkTitleText.text =
                getResources().getString(R.string.alarm_link_title) + getResources().getString(
                    R.string.output_module_tv
                )
            binding.thirdOptionRow.visibility = View.GONE
        }

        // Sets the initial save state after initBundle has restored any edited name and selection.
        updateSaveButtonState()
    }

    private fun initViewModel() {
        // The view model is scoped to this activity, and the observers below follow its lifecycle.
        viewModel = ViewModelProvider(this).get(ArcPartAlarmLinkScene2ViewModel::class.java)
        viewModel!!.getSceneSavedLiveData().observe(this, Observer { bool: Boolean? -> onSceneSaved(bool) })
        viewModel!!.getErrorLiveData().observe(this, Observer { throwable: BusinessException ->
            showErrorToast(
                throwable
            )
        })
        viewModel!!.getMessageLiveData().observe(this, Observer {
            handleProgressState(it)
        } )
    }

    /**
     * 场景保存成功，返回结果并关闭页面
     */
    private fun onSceneSaved(result: Boolean?) {
        // The result value is not inspected: any emission sets RESULT_OK with add_or_modify set to
        // true and closes the screen.
        val intent = Intent()
        intent.putExtra("add_or_modify", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x01 && resultCode == RESULT_OK) {
            // If data is null, sceneName is null and that null is passed to both the label and the
            // scene.
            val sceneName = data?.getStringExtra("scene_name")
            binding.sceneNameItem.setRightTvViewText(sceneName)
            sceneBeanInfo.name = sceneName
            updateSaveButtonState()
        }
    }


}
