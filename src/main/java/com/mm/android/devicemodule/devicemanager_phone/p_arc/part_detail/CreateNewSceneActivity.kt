/*
 * Shows a menu of three scene types to create for an alarm part. onCreate inflates the binding,
 * sets up the title, reads the device, the part and the info from the launch bundle, and wires the
 * rows. Each row opens its scene editor with the same three objects repacked under the same keys,
 * plus flag "add". The screen closes when a "device_arc_part_create_scene" event arrives, matched
 * ignoring case.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityCreateSceneBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateNewSceneActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateSceneBinding

    private var device: DeviceEntity? = null
    private var devicePart: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar()
        // Runs after setContentView. bundle!! fails without extras, and each cast throws on a
        // missing key, so the nullable fields are non-null once it returns.
        initBundle()
        setClickListeners()
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent?) {
        if ("device_arc_part_create_scene".equals(event?.code, ignoreCase = true)) {
            finish()
        }
    }

    // --- 私有方法：跳转逻辑 ---

    private fun openDefenceDisarmLinkScene(v: View) {
        // The unused View parameter gives the (View) -> Unit shape that lets setClickListeners
        // pass the function reference as a click listener.
        val intent = Intent(this, ArcPartDefenceDisarmLinkSceneActivity::class.java).apply {
            putExtra(AppConstant.BUNDLE_KEY, buildBundle())
            putExtra("flag", "add")
        }
        goToActivity(intent)
    }

    private fun openAlarmLinkScene(v: View) {
        val intent = Intent(this, ArcPartAlarmLinkSceneActivity1::class.java).apply {
            putExtra(AppConstant.BUNDLE_KEY, buildBundle())
            putExtra("flag", "add")
        }
        goToActivity(intent)
    }

    private fun openTimeLinkScene(v: View) {
        val intent = Intent(this, ArcPartTimeLinkSceneActivity::class.java).apply {
            putExtra(AppConstant.BUNDLE_KEY, buildBundle())
            putExtra("flag", "add")
        }
        goToActivity(intent)
    }

    /**
     * Builds a fresh Bundle on each tap, using the same keys initBundle reads, so a scene editor
     * can unpack it the same way.
     */
    private fun buildBundle(): Bundle = Bundle().apply {
        putSerializable("device", device)
        putSerializable("device_part", devicePart)
        putSerializable("ArcPartInfo", arcPartInfo)
    }

    // --- 私有方法：初始化区域 ---


    // 初始化标题栏
    private fun initTitleBar() {
        binding.title.apply {
            ivMenuLeft.setImageResource(R.drawable.title_manage_back_btn)
            tvMenuCenter.text = resources.getString(R.string.create_new_scene)
            ivMenuLeft.setOnClickListener {
                finish()
            }
        }
    }

    private fun setClickListeners() {
        // Each row opens one editor: disarm link, alarm link or time link.
        binding.defenceDisarmScene.setOnClickListener(::openDefenceDisarmLinkScene)
        binding.alarmLinkScene.setOnClickListener(::openAlarmLinkScene)
        binding.timeLinkScene.setOnClickListener(::openTimeLinkScene)
    }

    // 获取传递参数
    private fun initBundle() {
        val bundle = bundle!!
        device = bundle.getSerializable("device") as DeviceEntity
        devicePart = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
    }
}
