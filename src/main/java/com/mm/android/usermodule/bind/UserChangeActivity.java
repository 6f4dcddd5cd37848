/*
 * One screen serves two flows, chosen by the request type. For ordinary types it only collects the
 * typed code and returns it, with the type and the code-stamped account info, as an activity
 * result. For the export type it builds its own account info from the signed-in user and asks the
 * cloud to send a code when it opens. On confirm it exchanges the code for an account token on a
 * background task. Errors in either cloud call only show a toast and leave the screen open.
 */
package com.mm.android.usermodule.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.thread.CloudTask;

import org.greenrobot.eventbus.EventBus;

import app.manager.Providers;

/**
 * Asks for the verification code the cloud sent to the account's email or phone, and returns it
 * (extra "code") to the screen that asked, with the request type under "type" and the account
 * info it was given, the code set, under "account_info". For the account info export it has the
 * cloud send the code to the signed-in account itself, checks it, then posts "accountInfoExport".
 */
public class UserChangeActivity extends BaseActivity {
    /**
     * Extra keys shared by the starter and the result Intent.
     */
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_INFO = "account_info";
    /** The action of the account info export's request type (CodeUtil). */
    static final int EXPORT = 7;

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
        // Bit 30 is cleared before comparing. Example: a type of (1 << 30) | 7 and a plain 7 both
        // select the export flow, while 6 does not.
        final boolean export = (getIntent().getIntExtra(EXTRA_TYPE, 0) & ~(1 << 30)) == EXPORT;
        // In the export flow any account_info extra is ignored. Elsewhere the info comes from the
        // extras and may be null.
        UniAccountUniversalInfo info = export ? exportInfo() : (UniAccountUniversalInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView account = new TextView(this);
        account.setText(getString(R.string.user_change_code_sent, info == null ? "" : info.getAccount()));
        final EditText code = new EditText(this);
        code.setHint(R.string.user_change_code_hint);
        Button confirm = new Button(this);
        confirm.setText(R.string.mobile_common_confirm);
        confirm.setOnClickListener(v -> {
            // Text that is only spaces trims to empty and is rejected, with the hint shown as a
            // toast.
            if (code.getText().toString().trim().isEmpty()) {
                showToast(R.string.user_change_code_hint);
                return;
            }
            if (export) {
                info.setValideCode(code.getText().toString().trim());
                // The code is stamped on the info before the token request, with a 30000 timeout,
                // so the cloud checks that exact code.
                CloudTask.run(() -> Providers.getSaasProvider().getAccountToken(info, 30000), (verifyId, error) -> {
                    if (error != null) {
                        showToast(UniBusinessErrorTip.getErrorTip(error, this));
                        return;
                    }
                    // Success posts the event and finishes without an activity result; the export
                    // flow's callers learn of it only through the event.
                    EventBus.getDefault().post(new BaseEvent("accountInfoExport"));
                    finish();
                });
                return;
            }
            Intent result = new Intent();
            result.putExtra("code", code.getText().toString().trim());
            // The code is returned under "code" even without account info, so callers that passed
            // none still get it.
            if (info != null) {
                info.setValideCode(code.getText().toString().trim());
                result.putExtra(EXTRA_INFO, info);
            }
            // The type is returned as received, bit 30 included.
            result.putExtra(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, 0));
            setResult(RESULT_OK, result);
            finish();
        });
        root.addView(account);
        root.addView(code);
        root.addView(confirm);
        setContentView(root);
        if (export) {
            // The code is requested as the screen opens, so the user has it by the time they type.
            // A failure only toasts and the screen stays up.
            CloudTask.run(() -> Providers.getSaasProvider().checkAccountAvailable(info, 30000), (sent, error) -> {
                if (error != null) {
                    showToast(UniBusinessErrorTip.getErrorTip(error, this));
                }
            });
        }
    }

    /** The signed-in account's email, else its phone: where the cloud sends the export's code. */
    private static UniAccountUniversalInfo exportInfo() {
        UniUserInfo user = Providers.getUserProvider().getUserInfo();
        // The phone is used only when the email is empty and a phone exists. Otherwise the email
        // is used, even when both are empty.
        if (TextUtils.isEmpty(user.getEmail()) && !TextUtils.isEmpty(user.getPhone())) {
            UniAccountUniversalInfo info = UniAccountUniversalInfo.createChangePhoneInfo(user.getPhone(), UniAccountUniversalInfo.Usage.AccountInfoExport);
            // Only the phone form needs the area code; it comes from the stored user info.
            info.setAreaCode(user.getAreaCode());
            return info;
        }
        return UniAccountUniversalInfo.createChangeEmailInfo(user.getEmail(), UniAccountUniversalInfo.Usage.AccountInfoExport);
    }
}
