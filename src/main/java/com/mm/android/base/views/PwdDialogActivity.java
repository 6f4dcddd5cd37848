/*
 * onCreate either returns at once or builds the form in code through buildContent. The keyboard's
 * Done key and the OK button both go to checkPassword, which is the only way the shown form ends
 * with RESULT_OK. storedPassword is read once, and every attempt is compared with it.
 */
package com.mm.android.base.views;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * App-lock screen. Extras: "type" (1 = start-up lock), "password" (the stored password, null when
 * none is stored) and "isAes". The typed password is compared with the stored one: a match
 * returns RESULT_OK, a wrong one shows an error and stays, back returns RESULT_CANCELED. With no
 * stored password there is nothing to check and the screen returns RESULT_OK at once.
 */
public class PwdDialogActivity extends BaseActivity {
    private String storedPassword;
    private EditText passwordInput;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storedPassword = getIntent().getStringExtra("password");
        // An empty string counts as no stored password too, so no form is ever built.
        if (TextUtils.isEmpty(storedPassword)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        setContentView(buildContent());
    }

    private View buildContent() {
        // 24 dp in pixels; for example, a density of 2.0 gives 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.app_pwd_title);
        title.setTextSize(18);
        root.addView(title);

        passwordInput = new EditText(this);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(R.string.app_pwd_hint);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard runs the same check as the button; returning true consumes the
        // action.
        passwordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkPassword();
                return true;
            }
            return false;
        });
        root.addView(passwordInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        errorText = new TextView(this);
        errorText.setText(R.string.app_pwd_wrong);
        errorText.setTextColor(0xFFE53935);
        errorText.setVisibility(View.GONE);
        root.addView(errorText);

        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> checkPassword());
        root.addView(confirm);
        return root;
    }

    private void checkPassword() {
        // An exact, case-sensitive match against the stored text. storedPassword is non-empty here
        // because onCreate returns before building the form otherwise.
        if (storedPassword.equals(passwordInput.getText().toString())) {
            setResult(RESULT_OK);
            finish();
        } else {
            // The field is cleared so the next attempt starts empty; the error stays visible until
            // a match closes the screen.
            passwordInput.setText("");
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED explicitly so the caller can tell a refusal from a match.
        setResult(RESULT_CANCELED);
        finish();
    }
}
