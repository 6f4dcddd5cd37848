/*
 * Shows one fixed tip string as the whole content and sets the screen title. It reads no extras
 * and returns no result.
 */
package com.mm.android.phone.cloudstorage;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Help page for a forgotten video encryption password: explains how to get a new one.
 */
public class EncryptionForgetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipView = new TextView(this);
        tipView.setText(R.string.phone_encryption_forget_pwd_tip);
        setContentView(tipView);
        setTitle(R.string.phone_encryption_forget_pwd_title);
    }
}
