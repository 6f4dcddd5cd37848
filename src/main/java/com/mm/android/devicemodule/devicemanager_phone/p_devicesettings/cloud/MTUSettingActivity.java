/*
 * Lets the user read the phone's and the device's MTU and change the device's. initData hands the
 * P2P server's address and the device to the presenter, and the results arrive through the
 * MTUSettingView callbacks. Those callbacks fill the two fields and keep the device's MTU entity.
 * save writes the typed number into that kept entity and passes it back to the presenter. The
 * outcome comes back through showSetResult or showErrorInfo.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;

/**
 * The MTU of the phone's path to the P2P server and that of the device (extra "device"), which
 * can be changed and saved.
 */
public class MTUSettingActivity extends BaseMvpActivity<MTUSettingContract> implements MTUSettingView {
    private Device device;
    /**
     * Null until showDeviceMtuEntity delivers it; save is refused until then.
     */
    private DeviceMtuEntity entity;
    private EditText deviceMtu;

    @Override
    protected void initLayout() {
        setContentView(R.layout.device_module_mtu_setting);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MTUSettingPresenter<>(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_center)).setText(R.string.device_mtu_title);
        findViewById(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn);
        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> save());
        deviceMtu = findViewById(R.id.device_mtu_edit);
    }

    @Override
    protected void initData() {
        device = (Device) getIntent().getSerializableExtra("device");
        mPresenter.getPhoneNetAndDeviceNetMtu(OEMMoudle.instance().getP2pInfo().getP2PServer(), device);
    }

    private void save() {
        String text = deviceMtu.getText().toString().trim();
        // Rejects a missing entity and anything that isn't 1 to 5 ASCII digits after trimming. So
        // "1500" passes, while "", "15a" and "123456" show the invalid toast. At most 99999 also
        // keeps parseInt from overflowing.
        if (entity == null || !text.matches("\\d{1,5}")) {
            showToastInfo(R.string.device_mtu_invalid);
            return;
        }
        // Only the MTU inside the delivered entity changes; the entity's other content goes back
        // to the presenter as it was read.
        entity.getParams().getTable().getMtuInfo().setMtu(Integer.parseInt(text));
        mPresenter.setDeviceNetMtu(device, entity);
    }

    @Override
    public void showPhoneNetMtu(int mtu) {
        ((TextView) findViewById(R.id.phone_mtu_text)).setText(String.valueOf(mtu));
    }

    @Override
    public void showDeviceNetMtu(Integer mtu) {
        // A device that gave no MTU leaves the field empty, so save then needs the user to type a
        // value.
        deviceMtu.setText(mtu == null ? "" : String.valueOf(mtu));
    }

    @Override
    public void showDeviceMtuEntity(DeviceMtuEntity entity) {
        this.entity = entity;
    }

    @Override
    public void showSetResult(boolean success) {
        showToastInfo(success ? R.string.common_msg_save_cfg_success : R.string.common_msg_save_cfg_failed);
    }

    @Override
    public void showErrorInfo(String error) {
        showToastInfo(error);
    }
}
