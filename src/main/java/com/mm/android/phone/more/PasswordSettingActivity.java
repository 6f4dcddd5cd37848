/*
 * Restores the checkbox from the stored isOpen flag, then reacts to changes. Unchecking writes
 * isOpen 0 at once. Checking opens a PasswordDialog and writes the flag and the password only when
 * the dialog confirms a matching pair. A successful enable also finishes the screen; a disable
 * leaves it open.
 */
package com.mm.android.phone.more;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.phone.main.PasswordDialog;

/**
 * App password protection: switches the start-up password on or off. Switching it on asks for the
 * password twice (PasswordDialog); both must match. Saved in the "dss_password" preferences
 * ("isOpen" 1/0, "password", "isAes" false for a plain password) that the splash screen checks;
 * a change returns RESULT_OK.
 */
public class PasswordSettingActivity extends BaseActivity {

    private static final String PREFS = "dss_password";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        final CheckBox openBox = new CheckBox(this);
        openBox.setText(R.string.phone_password_protect);
        // This runs before the listener is attached, so restoring a stored 1 does not reopen the
        // dialog; a missing key reads as 0 and leaves the box unchecked.
        openBox.setChecked(prefs.getInt("isOpen", 0) == 1);
        openBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    askPassword(prefs, openBox);
                } else {
                    // Only the flag is cleared; the stored password stays in the preferences.
                    prefs.edit().putInt("isOpen", 0).apply();
                    setResult(RESULT_OK);
                }
            }
        });
        setContentView(openBox);
    }

    private void askPassword(final SharedPreferences prefs, final CheckBox openBox) {
        final PasswordDialog dialog = new PasswordDialog(this);
        dialog.setListener(new PasswordDialog.PasswordDialogListener() {
            @Override
            public void onConfirm(String newPassword, String confirmPassword) {
                // An empty entry, or a pair such as 1234 and 1243, shows a toast and returns
                // before dismiss, so the dialog stays up for another try.
                if (TextUtils.isEmpty(newPassword) || !newPassword.equals(confirmPassword)) {
                    Toast.makeText(PasswordSettingActivity.this, R.string.phone_password_mismatch, Toast.LENGTH_SHORT).show();
                    return;
                }
                prefs.edit().putInt("isOpen", 1).putString("password", newPassword).putBoolean("isAes", false).apply();
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancel() {
                // This change fires the listener with false, so cancelling also writes isOpen 0
                // and sets RESULT_OK.
                openBox.setChecked(false);
            }
        });
        dialog.show();
    }
}
