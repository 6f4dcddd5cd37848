/*
 * An edit screen for a scene name. It reads the current name from the "scene_name" extra, shows it
 * in a filtered text field and returns the edited name under the same extra key. The title bar's
 * left image closes the screen and its right button saves. onCreate must set the binding before
 * initTitleBar and initData run, since both read it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View

import com.mm.android.devicemodule.databinding.ActivitySceneNameEditBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter

import app.shared.ui.resources.DrawableRes
import app.shared.ui.resources.StringRes

class SceneNameEditActivity : BaseActivity() {

    private lateinit var binding: ActivitySceneNameEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneNameEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initTitleBar()
        initData()
    }

    private fun initData() {
        // The 63-character cap applies to typed and pasted text alike, alongside the gateway-name
        // filter.
        binding.sceneNameEdit.filters = arrayOf<InputFilter>(GateWayNameInputFilter(),
            InputFilter.LengthFilter(63))
        // A missing extra yields null, and setText(null) leaves the field empty.
        val name = intent.getStringExtra("scene_name")
        binding.sceneNameEdit.setText(name)
    }

    private fun initTitleBar() {
        binding.title.run {
            mLeftImage.setImageResource(DrawableRes.title_manage_back_btn)
            mTitleText.text = resources.getString(StringRes.text_scene_name)
            mLeftImage.setOnClickListener { finishOnBack(this@SceneNameEditActivity, it) }
            mRightButton.text = resources.getString(StringRes.common_save)
            mRightButton.visibility = View.VISIBLE
            mRightButton.setOnClickListener { saveSceneName(this@SceneNameEditActivity, it) }
        }
    }

    private fun finishOnBack(activity: SceneNameEditActivity, view: View) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        activity.finish()
    }

    // Returns the trimmed scene name to the caller, refusing an empty one
    private fun saveSceneName(activity: SceneNameEditActivity, view: View) {
        // Whitespace-only input counts as empty: "  " trims to "", so the toast is shown and
        // nothing is saved.
        if (TextUtils.isEmpty(activity.binding.sceneNameEdit.text.toString().trim())) {
            activity.showToast(StringRes.device_soft_ap_step8_device_name_null, 0)
            return
        }
        val intent = Intent()
        intent.putExtra("scene_name", activity.binding.sceneNameEdit.text.toString().trim())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
