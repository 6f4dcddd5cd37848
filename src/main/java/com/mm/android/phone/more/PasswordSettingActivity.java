package com.mm.android.phone.more;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * App password protection: switches the start-up password on or off and sets it. Saved in the
 * "dss_password" preferences ("isOpen" 1/0, "password", "isAes" false for a plain password) that
 * the splash screen checks; saving returns RESULT_OK.
 */
public class PasswordSettingActivity extends BaseActivity {

    private static final String PREFS = "dss_password";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final CheckBox openBox = new CheckBox(this);
        openBox.setText(R.string.phone_password_protect);
        openBox.setChecked(prefs.getInt("isOpen", 0) == 1);
        root.addView(openBox);
        final EditText pwdInput = passwordInput(R.string.phone_password_new);
        final EditText confirmInput = passwordInput(R.string.phone_password_confirm);
        root.addView(pwdInput);
        root.addView(confirmInput);
        Button saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!openBox.isChecked()) {
                    prefs.edit().putInt("isOpen", 0).apply();
                } else {
                    String pwd = pwdInput.getText().toString();
                    if (TextUtils.isEmpty(pwd) || !pwd.equals(confirmInput.getText().toString())) {
                        Toast.makeText(PasswordSettingActivity.this, R.string.phone_password_mismatch, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    prefs.edit().putInt("isOpen", 1).putString("password", pwd).putBoolean("isAes", false).apply();
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(saveButton);
        setContentView(root);
    }

    private EditText passwordInput(int hintRes) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(hintRes);
        return input;
    }
}
