/*
 * Shows the register code for a blue card and lets the user copy it. The card arrives as the
 * "blueCardInfo" intent extra and is handed to the presenter during initData. The presenter
 * answers through showRegisterCode, which fills the code text view. Tapping the copy view puts
 * that text on the clipboard. Leaving through either the system back key or the title back button
 * sets result code 1001.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.TextView

import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import app.manager.Providers

class BlueCardRegisterCodeActivity<T : BlueCardRegisterCodePresenter2> : BaseMvpActivity<T>(), BlueCardRegisterCodeView {
    lateinit var mBlueCardInfo: BlueCardInfo
    override fun initData() {
        if (intent.extras != null && intent.extras!!.containsKey("blueCardInfo")) {
            mBlueCardInfo = intent.extras!!.getParcelable<BlueCardInfo>("blueCardInfo")!!
        }
        // The code is not returned here. It arrives later through showRegisterCode.
        mPresenter.getRegisterCode(mBlueCardInfo)
    }

    override fun initLayout() {
        setContentView(R.layout.device_module_device_blue_card_register_code)
    }

    override fun initPresenter() {
        mPresenter = BlueCardRegisterCodePresenter(this) as T
    }

    override fun initView() {
        setupTitle()
    }

    override fun onBackPressed() {
        // Result code 1001 is set both here and by the title back button, so the caller sees the
        // same code for either exit. It is set before super, which finishes the screen.
        setResult(1001)
        super.onBackPressed()
        finish()
    }

    private fun setupTitle() {
        val title = findViewById<CommonTitle>(R.id.blue_card_register_code_title)
        // The white back icon is used in dark style and the normal one otherwise.
        title.setIconLeft(if (Providers.getDMSSLocalDataProvider().isDarkStyle()) R.drawable.title_btn_back_white else R.drawable.title_btn_back)
        title.setTitleCenter(R.string.device_module_blue_card_register_code)
        title.setOnTitleClickListener { i: Int ->
            // 0 is the left (back) button of the title
            if (i == 0) {
                setResult(1001)
                finish()
            }
        }
        findViewById<TextView>(R.id.copy_code_tv).setOnClickListener { copyRegisterCode() }
    }

    override fun showRegisterCode(code: String?) {
        val tvRegisterCode = findViewById<TextView>(R.id.register_code_tv)
        // A null code leaves the text view empty.
        tvRegisterCode.text = code
    }

    fun copyRegisterCode() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // This copies whatever the text view holds at the moment. Before showRegisterCode has run,
        // that is the layout's initial text.
        val clipData = ClipData.newPlainText(null, findViewById<TextView>(R.id.register_code_tv).text)
        clipboard.setPrimaryClip(clipData)
        showToast(R.string.copy_success)
    }
}
