package com.mm.android.phone.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import app.account.AccountService;
import app.manager.Providers;

/**
 * Shows the signed-in account (nick name, e-mail, phone) with a log-out button. Logging out
 * clears the login state and returns RESULT_OK, which the "Me" page answers by opening login.
 */
public class UserAccountInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AccountService userProvider = Providers.getUserProvider();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (userProvider != null) {
            addLine(root, userProvider.getNickName());
            addLine(root, userProvider.getAccountEmail());
            addLine(root, userProvider.getPhoneNumber());
        }
        Button logout = new Button(this);
        logout.setText(R.string.phone_account_logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void addLine(LinearLayout root, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        root.addView(line);
    }
}
