/*
 * Lays out everything in code: three plain lines from the user provider, a row per account screen,
 * and a log-out button. Each row starts its screen with startActivityForResult and request code 1.
 * onActivityResult closes this page with RESULT_OK whenever any of those screens returns
 * RESULT_OK. The log-out button clears the login state itself and ends with the same result, so
 * the caller sees one outcome for both paths.
 */
package com.mm.android.phone.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.usermodule.account.AccountCancellationActivity;
import com.mm.android.usermodule.account.AccountInfoExportActivity;
import com.mm.android.usermodule.bind.AccountBindThirdAccountActivity;
import com.mm.android.usermodule.bind.ThirdAccountBindActivity;

import app.account.AccountService;
import app.manager.Providers;

/**
 * Shows the signed-in account (nick name, e-mail, phone), its account screens and a log-out button:
 * binding an email or phone and the linked third-party accounts for an account signed in with a
 * third party only, the info export and the cancellation. Logging out, or a finished cancellation,
 * clears the login state and returns RESULT_OK, which the "Me" page answers by opening login.
 */
public class UserAccountInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AccountService userProvider = Providers.getUserProvider();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Without a user provider no account lines are shown, but the entries and the log-out
        // button still appear.
        if (userProvider != null) {
            addLine(root, userProvider.getNickName());
            addLine(root, userProvider.getAccountEmail());
            addLine(root, userProvider.getPhoneNumber());
        }
        if (ThirdLoginExtKt.isThirdAccount()) {
            addEntry(root, R.string.third_account_login_bind_phone_email, ThirdAccountBindActivity.class);
            addEntry(root, R.string.my_module_third_account_login, AccountBindThirdAccountActivity.class);
        }
        // The order of the addEntry calls is the order of the rows on screen.
        addEntry(root, R.string.user_account_info_export, AccountInfoExportActivity.class);
        addEntry(root, R.string.user_account_cancellation, AccountCancellationActivity.class);
        Button logout = new Button(this);
        logout.setText(R.string.phone_account_logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no provider there is no state to clear, but the page still closes with
                // RESULT_OK.
                if (userProvider != null) {
                    userProvider.clearLoginState();
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(logout);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished cancellation answers RESULT_OK: the account is gone.
        if (resultCode == RESULT_OK) {
            // requestCode is not checked. RESULT_OK from any entry's screen ends this page the
            // same way logging out does.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void addLine(LinearLayout root, String text) {
        TextView line = new TextView(this);
        // A null text, such as an account with no phone number, leaves an empty line.
        line.setText(text);
        root.addView(line);
    }

    private void addEntry(LinearLayout root, int label, final Class<?> screen) {
        TextView entry = new TextView(this);
        entry.setText(label);
        // Every entry uses request code 1, and onActivityResult reacts to the result code alone.
        entry.setOnClickListener(v -> startActivityForResult(new Intent(this, screen), 1));
        root.addView(entry);
    }
}
