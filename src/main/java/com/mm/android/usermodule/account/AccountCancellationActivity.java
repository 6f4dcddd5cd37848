/*
 * Adds the first cancellation page and waits for the code screen's result. It then calls the user
 * provider's cancelAccount, whose handler either signs the user out and closes the screen, or
 * shows the error tip for the BusinessException carried in the message.
 */
package com.mm.android.usermodule.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.manager.Providers;

/**
 * Hosts the account cancellation pages in R.id.comment, starting with AccountCancellationFragment.
 * The code typed on UserChangeActivity (request 0x21) completes the cancellation on the cloud; then
 * the user is signed out and the screen closes with RESULT_OK. A wrong code only shows its tip.
 */
public class AccountCancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.comment);
        setContentView(container);
        // On recreation the FragmentManager restores the page itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.comment, AccountCancellationFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a code screen left without confirming, change nothing.
        if (requestCode != 0x21 || resultCode != RESULT_OK) {
            return;
        }
        UniAccountUniversalInfo info = (UniAccountUniversalInfo) data.getSerializableExtra("account_info");
        Providers.getUserProvider().cancelAccount(info, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                // The provider replies with what 1 on success and what 0 with the exception in obj
                // on failure. The sign-out therefore runs only after the cloud accepted the code.
                if (message.what == 1) {
                    // Login state is cleared before the result is set, so the caller sees
                    // RESULT_OK only with no one signed in.
                    Providers.getUserProvider().clearLoginState();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj, AccountCancellationActivity.this));
                }
            }
        });
    }
}
