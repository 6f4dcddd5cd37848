/*
 * Shows a log management menu with device-log and app-log entries, both opening
 * CloudDeviceLogcatDetailActivity with the same DeviceEntity and a "type" extra of "device" or
 * "app". The BaseMvpActivity hooks split setup: initData reads the entity, initLayout sets the
 * content view, and initView wires the title bar and both rows to the single onClick; no presenter
 * is created.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.R;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

/**
 * 设备日志管理
 */
public class CloudDeviceLogcatActivity extends BaseMvpActivity implements View.OnClickListener {


    private DeviceEntity deviceEntity;

    /**
     * 标题栏
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.title_center)).setText(R.string.device_settings_cloud_logcat_title);
        ImageView back = (ImageView) findViewById(R.id.title_left_image);
        back.setBackgroundResource(R.drawable.title_back_btn_s);
        findViewById(R.id.device_log).setOnClickListener(this);
        findViewById(R.id.app_log).setOnClickListener(this);
        back.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // Read from the "deviceEntity" extra and passed unchanged to the detail screen; a missing
        // extra leaves it null.
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
    }

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.device_module_device_logcat_manager);
    }

    @Override
    protected void initView() {
        initTitleBar();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * One handler dispatches by view id. A fresh Intent is built on each click but used only for
     * the two log rows.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        if (id == R.id.title_left_image) {
            finish();
        } else if (id == R.id.device_log) {
            intent.putExtra("deviceEntity", deviceEntity);
            intent.putExtra("type", "device");
            intent.setClass(this, CloudDeviceLogcatDetailActivity.class);
            CloudDeviceLogcatActivity.this.goToActivity(intent);

        } else if (id == R.id.app_log) {
            intent.putExtra("deviceEntity", deviceEntity);
            intent.putExtra("type", "app");
            intent.setClass(this, CloudDeviceLogcatDetailActivity.class);
            CloudDeviceLogcatActivity.this.goToActivity(intent);

        }


    }
}
