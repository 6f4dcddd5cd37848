package com.mm.android.usermodule.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;

/**
 * Asks for the verification code the cloud sent to the account's email or phone, and returns it
 * (extra "code") to the screen that asked, with the request type under "type" and the account
 * info it was given, the code set, under "account_info".
 */
public class UserChangeActivity extends BaseActivity {
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_INFO = "account_info";

    public static void startChangeForResult(Activity activity, int type, UniAccountUniversalInfo info, int requestCode) {
        Intent intent = new Intent(activity, UserChangeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INFO, info);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the code screen for the request type code (see CodeUtil). */
    public static void startChange(Activity activity, int type) {
        Intent intent = new Intent(activity, UserChangeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UniAccountUniversalInfo info = (UniAccountUniversalInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView account = new TextView(this);
        account.setText(getString(R.string.user_change_code_sent, info == null ? "" : info.getAccount()));
        final EditText code = new EditText(this);
        code.setHint(R.string.user_change_code_hint);
        Button confirm = new Button(this);
        confirm.setText(R.string.mobile_common_confirm);
        confirm.setOnClickListener(v -> {
            if (code.getText().toString().trim().isEmpty()) {
                showToast(R.string.user_change_code_hint);
                return;
            }
            Intent result = new Intent();
            result.putExtra("code", code.getText().toString().trim());
            if (info != null) {
                info.setValideCode(code.getText().toString().trim());
                result.putExtra(EXTRA_INFO, info);
            }
            result.putExtra(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, 0));
            setResult(RESULT_OK, result);
            finish();
        });
        root.addView(account);
        root.addView(code);
        root.addView(confirm);
        setContentView(root);
    }
}
