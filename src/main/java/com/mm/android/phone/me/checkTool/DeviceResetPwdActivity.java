/*
 * Builds a form in code with fields for the MAC, the security code and the new password, plus a
 * submit button. On submit it hands the filled request to ResetPwdPresenter and writes whichever
 * ResetPwdView callback comes back into one outcome line. The presenter is created in
 * initPresenter and is read only when the button is tapped; initView and initData do nothing.
 * Every callback overwrites the same TextView, so only the latest outcome is shown.
 */
package com.mm.android.phone.me.checkTool;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ResetPwdView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ResetPwdPresenter;
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

/**
 * Resets the password of a device on the LAN with the security code the device shows: its MAC
 * address, that code and the new password go to ResetPwdPresenter, whose outcome shows below.
 */
public class DeviceResetPwdActivity extends BaseMvpActivity<ResetPwdPresenter<DeviceResetPwdActivity>> implements ResetPwdView {
    private EditText mac;
    private EditText securityCode;
    private EditText password;
    /**
     * Assigned in initLayout; the ResetPwdView callbacks write here, so they rely on the layout
     * having been built first.
     */
    private TextView outcome;

    @Override
    protected void initLayout() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        mac = field(page, R.id.reset_pwd_mac, R.string.reset_pwd_mac);
        securityCode = field(page, R.id.reset_pwd_security_code, R.string.reset_pwd_security_code);
        password = field(page, R.id.reset_pwd_new, R.string.device_password_new);
        // Masks the new password while it is typed; the other two fields stay plain text.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button reset = new Button(this);
        reset.setId(R.id.reset_pwd_submit);
        reset.setText(R.string.reset_pwd_submit);
        reset.setOnClickListener(v -> {
            NetSDKResetDevicePwdBean device = new NetSDKResetDevicePwdBean();
            // The MAC and the security code are trimmed of surrounding spaces, while the password
            // is sent exactly as typed, so its spaces count.
            device.setDeviceMac(mac.getText().toString().trim());
            device.setSecurityCode(securityCode.getText().toString().trim());
            device.setSzCellPhone("");
            showProgressDialog();
            mPresenter.resetPasswordWithCode(device, password.getText().toString());
        });
        page.addView(reset);
        outcome = new TextView(this);
        outcome.setId(R.id.reset_pwd_outcome);
        page.addView(outcome);
        setContentView(page);
    }

    /**
     * Adds a single-line EditText with a fixed id to page and uses the hint as its only label; the
     * order of the calls sets the order on screen.
     */
    private EditText field(LinearLayout page, int id, int hint) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        field.setSingleLine();
        page.addView(field);
        return field;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResetPwdPresenter<>(this, this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /** The presenter's answer when the device took the new password (msg). */
    @Override
    public void showResetError(String msg) {
        outcome.setText(getString(R.string.reset_pwd_done, msg));
    }

    @Override
    public void showResetFailure() {
        outcome.setText(R.string.reset_pwd_refused);
    }

    @Override
    public void showResetResult(NetSDKResetDevicePwdBean resetBean, String msg) {
        // Example: MAC 00:11 and msg ok fill the two placeholders of reset_pwd_result in that
        // order.
        outcome.setText(getString(R.string.reset_pwd_result, resetBean.getDeviceMac(), msg));
    }

    @Override
    public void showResetSuccess() {
        outcome.setText(R.string.more_reset_request_success);
    }
}
