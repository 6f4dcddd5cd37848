/*
 * Edits one of the device's DDNS configs passed in the intent. Each config becomes a radio button
 * whose id is its index plus one, and checking a button fills the domain, user and password fields
 * from that config. Save copies the trimmed fields into the checked config and passes it to
 * DDNSConfigViewModel when the domain isn't empty. The view model's loading and toast LiveData
 * drive the progress dialog and messages.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns

import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel

/**
 * The DDNS services of the device (extras "device", "ddns_info"): the one to use and its domain,
 * user and password. Saving one with a domain puts it on the device and returns RESULT_OK.
 */
class DDNSConfigActivity : BaseActivity() {
    private lateinit var viewModel: DDNSConfigViewModel
    private lateinit var configs: ArrayList<DDNSConfig>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_settings_ddns)
        viewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        viewModel.showLoading.observe(this) { if (it) showProgressDialog(R.string.common_msg_wait, false) else hideProgressDialogFragment() }
        viewModel.toastTip.observe(this) { showToast(it) }
        val device = intent.getSerializableExtra("device") as Device
        configs = intent.getSerializableExtra("ddns_info") as ArrayList<DDNSConfig>
        findViewById<TextView>(R.id.title_center).setText(R.string.remote_config_third_ddns)
        findViewById<android.view.View>(R.id.title_left_image).setOnClickListener { finish() }
        val services = findViewById<RadioGroup>(R.id.ddns_services)
        configs.forEachIndexed { i, config ->
            services.addView(RadioButton(this).apply { id = i + 1; text = config.alias; isChecked = config.enable == 1 })
        }
        services.setOnCheckedChangeListener { _, id -> show(configs[id - 1]) }
        // With no enabled config, the first is shown and its button checked. check also fires the
        // listener, which shows the same config again.
        show(configs.firstOrNull { it.enable == 1 } ?: configs[0].also { services.check(1) })
        findViewById<TextView>(R.id.title_right_text).apply {
            setText(R.string.common_save)
            setOnClickListener {
                // Save relies on a button being checked: either an enabled config or the first one
                // checked at startup.
                val config = configs[services.checkedRadioButtonId - 1]
                // The fields are written into the config before the domain check, so the in-memory
                // config holds the edits even when the save is refused. Trimming means a domain of
                // only spaces counts as empty.
                config.domain = field(R.id.ddns_domain)
                config.username = field(R.id.ddns_username)
                config.password = field(R.id.ddns_password)
                if (config.domain.isEmpty()) {
                    showToast(R.string.remote_config_ddns_domain_empty)
                } else {
                    viewModel.saveDDNSConfig(device, config) { saved ->
                        if (saved) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the EditText with that id as text, trimmed of leading and trailing whitespace.
     */
    private fun field(id: Int) = findViewById<EditText>(id).text.toString().trim()

    /**
     * Overwrites all three fields, so unsaved typing for the previously checked config is
     * discarded.
     */
    private fun show(config: DDNSConfig) {
        findViewById<EditText>(R.id.ddns_domain).setText(config.domain)
        findViewById<EditText>(R.id.ddns_username).setText(config.username)
        findViewById<EditText>(R.id.ddns_password).setText(config.password)
    }
}
