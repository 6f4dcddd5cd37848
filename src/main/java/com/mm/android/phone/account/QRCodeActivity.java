/*
 * Builds a centred, selectable text view in code and fills it with the "encodeResult" extra. When
 * that extra is absent, it falls back to the account id from the user provider.
 */
package com.mm.android.phone.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;

import app.account.AccountService;
import app.manager.Providers;

/**
 * Shows the content of a card: the exported device card passed as "encodeResult", or, without it,
 * the signed-in user's account id (the personal card).
 */
public class QRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cardView = new TextView(this);
        cardView.setGravity(Gravity.CENTER);
        cardView.setTextIsSelectable(true);
        String content = getIntent().getStringExtra("encodeResult");
        // isEmpty covers both a missing extra (null) and an empty one. With no user provider the
        // view shows an empty string.
        if (TextUtils.isEmpty(content)) {
            AccountService userProvider = Providers.getUserProvider();
            content = userProvider == null ? "" : userProvider.getAccountId();
        }
        cardView.setText(content);
        setContentView(cardView);
    }
}
