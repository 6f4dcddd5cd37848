/*
 * Builds a one-column form in code, with a title, two masked fields and a button, and lets a card
 * be generated only when both entries match. The device list is read once in onCreate and kept in
 * a field, so generateCard encodes whatever arrived with the launching intent, or an empty list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.buss.commonmodule.device.DeviceCardEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the password that protects an exported device card. The devices come in the
 * "allDevice" extra; on confirm they are encoded with the password, the card opens in
 * QRCodeActivity and this page closes with RESULT_OK.
 */
public class DeviceManagerDeviceCardPwdActivity extends BaseActivity {
    /**
     * Starts empty so a missing or non-list extra still leaves generateCard a list to encode
     * rather than null.
     */
    private List<Device> devices = new ArrayList<>();
    private EditText pwdEdit;
    private EditText confirmEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("allDevice");
        // Only the outer List type is checked here; the Device element type is assumed by the
        // unchecked cast below.
        if (extra instanceof List) {
            devices = (List<Device>) extra;
        }

        // Converts 16 dp to pixels, so at density 2.0 each side gets 32 px of padding.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.device_card_pwd_title);
        title.setTextSize(18);
        root.addView(title);
        pwdEdit = newPasswordEdit(R.string.device_card_pwd_hint);
        root.addView(pwdEdit);
        confirmEdit = newPasswordEdit(R.string.device_card_pwd_confirm_hint);
        root.addView(confirmEdit);
        Button okButton = new Button(this);
        okButton.setText(R.string.device_card_generate);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateCard();
            }
        });
        root.addView(okButton);
        setContentView(root);
    }

    private EditText newPasswordEdit(int hintId) {
        EditText edit = new EditText(this);
        edit.setHint(hintId);
        // Combining the text class with the password variation masks the characters as they are
        // typed.
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return edit;
    }

    private void generateCard() {
        String pwd = pwdEdit.getText().toString();
        // An empty first field is rejected before the comparison, so two empty fields never count
        // as a match.
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.device_card_pwd_empty);
            return;
        }
        if (!pwd.equals(confirmEdit.getText().toString())) {
            showToast(R.string.device_card_pwd_mismatch);
            return;
        }
        String encodeResult = DeviceCardEncoder.getInstance().encodeDevices(devices, pwd);
        Intent intent = new Intent(this, QRCodeActivity.class);
        // The encoded text travels to the QR page under the key encodeResult.
        intent.putExtra("encodeResult", encodeResult);
        goToActivity(intent);
        // The result is set before finish, so the caller sees RESULT_OK only after a card was
        // produced; failed checks return early and leave this page open.
        setResult(RESULT_OK);
        finish();
    }
}
